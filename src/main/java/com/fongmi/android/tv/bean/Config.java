package com.fongmi.android.tv.bean;

public class Config {
    private int id;
    private int type;
    private long time;
    private String url;
    private String json;
    private String name;
    private String logo;
    private String home;
    private String parse;

    public static final java.util.List<Config> items = new java.util.ArrayList<>();

    public static Config find(String url, int type) {
        for (Config item : items) if (item.type == type && java.util.Objects.equals(item.url, url)) return item;
        Config config = new Config();
        config.url = url;
        config.type = type;
        items.add(config);
        return config;
    }

    public void update() {
        time = System.currentTimeMillis();
    }

    public static Config find(String url, String name, int type) {
        Config config = find(url, type);
        config.name = name;
        return config;
    }

    public static void delete(String url, int type) {
        items.removeIf(item -> item.type == type && java.util.Objects.equals(item.url, url));
    }

    public static Config vod() {
        Config vod = null;
        for (Config item : items) if (item.type == 0 && (vod == null || item.time > vod.time)) vod = item;
        return vod != null ? vod : find("", 0);
    }

    public Config url(String url) {
        this.url = url;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getParse() {
        return parse;
    }

    public void setParse(String parse) {
        this.parse = parse;
    }
}
