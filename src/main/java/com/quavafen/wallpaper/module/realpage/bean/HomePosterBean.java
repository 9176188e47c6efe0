/*
 * Holds one poster entry as eight private fields, each with a plain getter and setter and no
 * validation. Because it implements Serializable, an instance can go through Java serialization,
 * for example as an Intent or Bundle extra.
 */
package com.quavafen.wallpaper.module.realpage.bean;

import java.io.Serializable;

public class HomePosterBean implements Serializable {

    private String backGround;
    /**
     * This is a primitive int, so an unset id reads as 0, while the String fields read as null.
     */
    private int id;
    private String markUrl;
    private String orders;
    private String protocol;
    private String text;
    private String title;
    private String type;


    public String getBackGround() {
        return backGround;
    }

    public int getId() {
        return id;
    }

    public String getMarkUrl() {
        return markUrl;
    }

    public String getOrders() {
        return orders;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarkUrl(String markUrl) {
        this.markUrl = markUrl;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, with string values in single quotes; a null
        // string prints as null inside the quotes.
        return "HomePosterBean{" +
                "backGround='" + backGround + '\'' +
                ", id=" + id +
                ", markUrl='" + markUrl + '\'' +
                ", orders='" + orders + '\'' +
                ", protocol='" + protocol + '\'' +
                ", text='" + text + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
