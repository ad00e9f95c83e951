/*
 * Handler that reacts only to message 5. It replaces items with the parser's fresh output and then
 * runs any pending PrepareTask, which marks the loop ready and notifies the callback. parser must
 * be set before a message 5 arrives, and all of this runs on the Looper passed in.
 */
package danmakudraw;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import danmakuconfig.DisplayContext;
import danmakuparse.BaseParser;
import danmakutask.PrepareTask;
import danmakutime.DrawTimer;

public class DrawLoop extends Handler
{
	public interface Callback
	{
		void prepared();
	}

	public final List<String> items = new ArrayList<>();
	public DisplayContext config;
	public BaseParser parser;
	public DrawTimer timer = new DrawTimer();
	public Callback callback;
	public boolean ready;
	public boolean paused;
	public PrepareTask prepareTask;

	public DrawLoop(Looper looper)
	{
		super(looper);
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what != 5) return;
		// Cleared before refilling, so items holds only the latest parse and never keeps
		// duplicates from earlier runs.
		items.clear();
		items.addAll(parser.parse());
		if (prepareTask != null) prepareTask.run();
	}
}
