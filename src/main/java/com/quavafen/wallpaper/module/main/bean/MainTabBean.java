package com.quavafen.wallpaper.module.main.bean;

import java.io.Serializable;

/**
 * One bottom tab as the server describes it. type 1 is a native page chosen by id, types 2 and 4
 * are web pages at url; index orders the tabs. textColor is a colour int. The first tab's
 * bgImage, textColor and aroundStyle style the whole bar.
 */
public class MainTabBean implements Serializable {

    private int id;
    private int type;
    private int index;
    private String title;
    private String url;
    private String iconSelected;
    private String iconUnSelect;
    private boolean center;
    private int textColor;
    private String bgImage;
    private int aroundStyle;
    private boolean showRedPoint;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public boolean isCenter() {
        return center;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public int getAroundStyle() {
        return aroundStyle;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    /**
     * The red point is shown until its tab is first selected.
     */
    public void clearRedPoint() {
        showRedPoint = false;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
