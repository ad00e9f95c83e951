/*
 * Base class whose subclasses implement process, which takes a Parse, an input string and a last
 * flag and may throw, and onFinished.
 */
package app.update.ui;

import com.fongmi.android.tv.bean.Parse;

import callback.RequestListener;

public abstract class ParseRunner {
    public RequestListener listener;

    public abstract void process(Parse parse, String input, boolean last) throws Exception;

    public abstract void onFinished();
}
