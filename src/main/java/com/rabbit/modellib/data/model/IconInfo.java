/*
 * Data of one tag icon: its key, image url and size.
 */
package com.rabbit.modellib.data.model;

/**
 * A tag icon as the server lists it, registered in IconInfoManager under its key.
 */
public class IconInfo {

    /**
     * Map key in IconInfoManager; a later icon with the same key replaces an earlier one.
     */
    private String key;
    private String url;
    /**
     * Width and height default to 0; the club tests register one icon at 0×0 and one at 30×15 and
     * expect different tag widths for them.
     */
    private int width;
    private int height;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
