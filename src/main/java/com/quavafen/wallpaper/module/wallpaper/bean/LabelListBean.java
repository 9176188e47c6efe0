/*
 * Holds one label's title and whether it is selected, as a plain serializable value with getters
 * and setters and no other logic.
 */
package com.quavafen.wallpaper.module.wallpaper.bean;

import java.io.Serializable;

public class LabelListBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;

    public void setTitle(String title) {
        this.title = title;
    }
}
