/*
 * Callback that receives a Typeface.
 */
package font;

import android.graphics.Typeface;

public interface TypefaceReceiver
{
	void accept(Typeface typeface);
}
