// Stand-in for an obfuscated merged class parked in Glide's manager package: type 9 is the app updater's state.
package com.bumptech.glide.manager;

import java.io.File;

public class oOoOo0o0OoO0Oo0o_2 {
    public final int type;
    public boolean oOoO0OoO0oOo0oOo;
    public Object oOoOoO0oOoO0OoOo;
    public Object oOoOoOo0oO0oO0o0;
    public volatile int progress;
    public volatile File file;
    public volatile Exception error;

    public oOoOo0o0OoO0Oo0o_2(int type, char c) {
        this.type = type;
    }
}
