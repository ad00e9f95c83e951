// Stand-in for media3 SubtitleView: a layout that keeps the style it is given.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SubtitleView extends FrameLayout
{
	public boolean userDefaultStyle;

	public SubtitleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setUserDefaultStyle()
	{
		userDefaultStyle = true;
	}
}
