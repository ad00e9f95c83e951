// Stand-in for DanmakuFlameMaster's DanmakuView: a plain view holding its draw handler and callback.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import danmakudraw.DrawLoop;

public class DanmakuView extends View
{
	public DrawLoop drawHandler;
	public DrawLoop.Callback callback;

	public DanmakuView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void prepare()
	{
		if (drawHandler == null) drawHandler = new DrawLoop(Looper.getMainLooper());
	}
}
