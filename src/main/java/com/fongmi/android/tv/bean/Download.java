/*
 * Read-only download record for a video, holding its picture, name, url, a header string and
 * creation time, exposed through getters only.
 */
package com.fongmi.android.tv.bean;

public class Download {
    private String id;
    private String vodPic;
    private String vodName;
    private String url;
    private String header;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getVodName() {
        return vodName;
    }

    public String getUrl() {
        return url;
    }

    public String getHeader() {
        return header;
    }

    public long getCreateTime() {
        return createTime;
    }
}
