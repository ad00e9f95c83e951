/*
 * Tagged wrapper over Android Log whose debug method writes each message at debug level under the
 * fixed tag.
 */
package app.common;

import android.util.Log;

public final class Logger {
    public final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }
}
