/*
 * Shows or hides the subtitle view according to enabled and applies the user's default caption
 * style only when it is shown; view must be set first.
 */
package subtitle;

import android.content.Context;
import android.view.View;

import androidx.media3.ui.SubtitleView;

public class SubtitleStyler
{
	public SubtitleView view;
	public boolean enabled;

	public void apply(Context context)
	{
		view.setVisibility(enabled ? View.VISIBLE : View.GONE);
		if (enabled) view.setUserDefaultStyle();
	}
}
