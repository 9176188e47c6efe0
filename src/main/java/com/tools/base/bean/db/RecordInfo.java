/*
 * Base of the Room entities. Its private fields become each subclass table's columns, read and
 * written by Room through the public getters and setters, so renaming a field renames the column.
 */
package com.tools.base.bean.db;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

/**
 * The columns every table of the wallpaper database shares: the row key, the lookup key (hash of
 * sourceUrl) and the wallpaper record's own fields, copied in and out by a JSON round trip.
 */
public class RecordInfo {
    /**
     * Row key assigned by Room: with autoGenerate, an insert whose eid is 0 gets the next free
     * key, so new records should leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int eid;
    private String genId;
    /**
     * Kept apart from eid, so the table's own key does not depend on this value.
     */
    private long id;
    private int type;
    private String title;
    private String sourceUrl;
    private String sourceUrlSmall;
    private String wpEntry;
    /**
     * Boxed Long so the column can hold null, unlike the primitive id and type.
     */
    private Long duration;
    /**
     * Makes the column NOT NULL; the empty-string default keeps a new object insertable before
     * setCategoryName is called.
     */
    @NonNull
    private String categoryName = "";

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getGenId() {
        return genId;
    }

    public void setGenId(String genId) {
        this.genId = genId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrlSmall() {
        return sourceUrlSmall;
    }

    public void setSourceUrlSmall(String sourceUrlSmall) {
        this.sourceUrlSmall = sourceUrlSmall;
    }

    public String getWpEntry() {
        return wpEntry;
    }

    public void setWpEntry(String wpEntry) {
        this.wpEntry = wpEntry;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    @NonNull
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Null is not checked here, but Room's insert would fail on it because the column is NOT NULL.
     */
    public void setCategoryName(@NonNull String categoryName) {
        this.categoryName = categoryName;
    }
}
