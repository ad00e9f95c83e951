package appstate;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();
    public volatile Object value = new WeakReference<Context>(null);
}
