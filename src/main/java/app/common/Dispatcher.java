package app.common;

import android.os.Handler;
import android.widget.EditText;

import app.audio.AudioRendererListener;

public final class Dispatcher {
    public final int kind;
    public final Object target;
    public final AudioRendererListener listener;

    public Dispatcher(EditText editText) {
        this.kind = 0;
        this.target = editText;
        this.listener = null;
    }

    public Dispatcher(Handler handler, AudioRendererListener listener) {
        this.kind = 1;
        this.target = handler;
        this.listener = listener;
    }
}
