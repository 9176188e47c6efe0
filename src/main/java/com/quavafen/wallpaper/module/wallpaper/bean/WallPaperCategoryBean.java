package com.quavafen.wallpaper.module.wallpaper.bean;

import java.io.Serializable;

/**
 * A wallpaper category. select is only the label lists' selection state; the server does not
 * send it.
 */
public class WallPaperCategoryBean implements Serializable {

    private int id;
    private String name;
    private int type;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
