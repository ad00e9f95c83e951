/*
 * Pairs an event target, either an EditText or a Handler, with an audio listener.
 */
package app.common;

import android.os.Handler;
import android.widget.EditText;

import app.audio.AudioRendererListener;

public final class Dispatcher {
    public final Object target;
    public final AudioRendererListener listener;

    public Dispatcher(EditText editText) {
        this.target = editText;
        // An instance built from an EditText has no listener, so the audio tasks, which call
        // listener directly, need an instance from the Handler constructor.
        this.listener = null;
    }

    public Dispatcher(Handler handler, AudioRendererListener listener) {
        this.target = handler;
        this.listener = listener;
    }
}
