/*
 * Read-only description of a media track that combines numeric ids and a type code with a key, a
 * display name and selected and adaptive flags. Only getters are declared, so every int reads 0,
 * strings null and flags false until set.
 */
package com.fongmi.android.tv.bean;

public class Track {
    private int id;
    private int type;
    private int group;
    private int track;
    private int player;
    private String key;
    private String name;
    private boolean selected;
    private boolean adaptive;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public int getTrack() {
        return track;
    }

    public int getPlayer() {
        return player;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isAdaptive() {
        return adaptive;
    }
}
