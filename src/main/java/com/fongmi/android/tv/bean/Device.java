/*
 * Read-only device record exposed only through getters, with a boxed id that can be null and an
 * int type that reads 0 until set.
 */
package com.fongmi.android.tv.bean;

public class Device {
    private Integer id;
    private String uuid;
    private String name;
    private String ip;
    private int type;

    public Integer getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public int getType() {
        return type;
    }
}
