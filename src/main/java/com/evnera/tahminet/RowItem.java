package com.evnera.tahminet;

/**
 * One row of the question list: the row picture, "N. Soru", the answer or "CEVAPLANMADI", and the
 * play icon (desc holds that icon's drawable id).
 */
public class RowItem {
    private int imageId;
    private String title;
    private String subtitle;
    private int desc;

    public RowItem(int imageId, String title, String subtitle, int desc) {
        this.imageId = imageId;
        this.title = title;
        this.subtitle = subtitle;
        this.desc = desc;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getDesc() {
        return desc;
    }
}
