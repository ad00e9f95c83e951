/*
 * Site record whose key is settable; searchable and changeable are boxed Integers, so they can be
 * null and unboxing them would then throw.
 */
package com.fongmi.android.tv.bean;

public class Site {
    private String key;
    private Integer searchable;
    private Integer changeable;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getSearchable() {
        return searchable;
    }

    public Integer getChangeable() {
        return changeable;
    }
}
