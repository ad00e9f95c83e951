// Stand-in for an obfuscated merged class parked in Glide's manager package: type 9 is the app updater's state.
package com.bumptech.glide.manager;

import java.io.File;

public class oOoOo0o0OoO0Oo0o_2 {
    public final int type;
    public boolean forceUpdate;
    public Object binding;
    public Object dialog;
    public volatile int progress;
    public volatile File file;
    public volatile Exception error;

    public oOoOo0o0OoO0Oo0o_2(int type, char c) {
        this.type = type;
    }
}
