/*
 * Read-only saved-item record with a static delete that removes, in place, every item whose key
 * appears in a given key list.
 */
package com.fongmi.android.tv.bean;

public class Keep {
    private String key;
    private String siteName;
    private String vodName;
    private String vodPic;
    private long createTime;
    private int type;
    private int cid;

    public static void delete(java.util.List<Keep> items, java.util.List<String> keys) {
        // removeIf changes the passed list; keys.contains scans linearly, so n items against m
        // keys cost up to n times m comparisons, and a null key matches a null entry in keys.
        items.removeIf(item -> keys.contains(item.key));
    }

    public String getKey() {
        return key;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public int getCid() {
        return cid;
    }
}
