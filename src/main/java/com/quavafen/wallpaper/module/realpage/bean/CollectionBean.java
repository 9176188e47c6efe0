/*
 * Holds one collection as plain fields with getters and setters. It is Serializable so it can be
 * put in a Bundle or Intent, and its preview wallpapers are WallPaperSourceBean.RecordsBean
 * records.
 */
package com.quavafen.wallpaper.module.realpage.bean;

import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;

import java.io.Serializable;
import java.util.List;

/**
 * A collection (合辑): its title, description, background image, category id and a few preview
 * records.
 */
public class CollectionBean implements Serializable {

    private String title;
    private String text;
    private String backGround;
    /**
     * Reads 0 when never set.
     */
    private int categoryId;
    /**
     * Null until set, because nothing initialises it; the getter returns the stored list itself
     * rather than a copy.
     */
    private List<WallPaperSourceBean.RecordsBean> wallpaperInfoDtos;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getBackGround() {
        return backGround;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<WallPaperSourceBean.RecordsBean> getWallpaperInfoDtos() {
        return wallpaperInfoDtos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setWallpaperInfoDtos(List<WallPaperSourceBean.RecordsBean> wallpaperInfoDtos) {
        this.wallpaperInfoDtos = wallpaperInfoDtos;
    }
}
