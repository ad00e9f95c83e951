/*
 * Read-only playback history entry that combines what identifies the video and episode with the
 * state needed to resume it: timings, speed, player choice and scale. No setters are declared
 * here, so numeric fields read 0, booleans false and strings null until set. Timings are kept as
 * longs and speed as a float.
 */
package com.fongmi.android.tv.bean;

public class History {
    private String key;
    private String vodPic;
    private String vodName;
    private String vodFlag;
    private String vodRemarks;
    private String episodeUrl;
    private boolean revSort;
    private boolean revPlay;
    private long createTime;
    private long opening;
    private long ending;
    private long position;
    private long duration;
    /**
     * Speed is a float field, so an unset entry reads 0, not 1.
     */
    private float speed;
    private int player;
    private int scale;
    private int cid;

    public String getKey() {
        return key;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodFlag() {
        return vodFlag;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }

    public String getEpisodeUrl() {
        return episodeUrl;
    }

    public boolean isRevSort() {
        return revSort;
    }

    public boolean isRevPlay() {
        return revPlay;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getOpening() {
        return opening;
    }

    public long getEnding() {
        return ending;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public float getSpeed() {
        return speed;
    }

    public int getPlayer() {
        return player;
    }

    public int getScale() {
        return scale;
    }

    public int getCid() {
        return cid;
    }
}
