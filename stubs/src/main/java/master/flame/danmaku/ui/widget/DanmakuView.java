// Stand-in for DanmakuFlameMaster's DanmakuView: a plain view holding its draw handler and callback.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import danmakudraw.DrawLoop;

public class DanmakuView extends View
{
	public DrawLoop oOoOoO0oOoO0OoOo;
	public DrawLoop.Callback oOo0oO0o0O0O0Oo0;

	public DanmakuView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void oOoOoOo0O0O0oO0o()
	{
		if (oOoOoO0oOoO0OoOo == null) oOoOoO0oOoO0OoOo = new DrawLoop(Looper.getMainLooper());
	}
}
