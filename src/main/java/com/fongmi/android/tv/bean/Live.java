/*
 * Live source settings: a name and boot flag that can be read and set, and a pass flag that is
 * readable only and defaults to false.
 */
package com.fongmi.android.tv.bean;

public class Live {
    private String name;
    private boolean boot;
    private boolean pass;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBoot() {
        return boot;
    }

    public void setBoot(boolean boot) {
        this.boot = boot;
    }

    public boolean isPass() {
        return pass;
    }
}
