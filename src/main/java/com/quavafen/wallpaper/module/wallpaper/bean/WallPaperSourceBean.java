package com.quavafen.wallpaper.module.wallpaper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of wallpaper records as the server sends it: the records, the page number and the
 * page count.
 */
public class WallPaperSourceBean implements Serializable {

    private int current;
    private int pages;
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One wallpaper. type 1 is a video (live) wallpaper, 2 an image. adType marks the ad rows the
     * lists insert between records; they are not wallpapers.
     */
    public static class RecordsBean implements Serializable {

        private long id;
        private int type;
        private String title;
        private String categoryName;
        private String sourceUrl;
        private String sourceUrlSmall;
        private String wpEntry;
        /**
         * Length in milliseconds, set only for local videos.
         */
        private Long duration;
        private boolean adType;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public String getWpEntry() {
            return wpEntry;
        }

        public Long getDuration() {
            return duration;
        }

        /**
         * Both isAdType and getAdType exist: Kotlin reads the flag as isAdType and writes it as
         * adType.
         */
        public boolean isAdType() {
            return adType;
        }

        public boolean getAdType() {
            return adType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public void setWpEntry(String wpEntry) {
            this.wpEntry = wpEntry;
        }

        public void setDuration(Long duration) {
            this.duration = duration;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }
    }
}
