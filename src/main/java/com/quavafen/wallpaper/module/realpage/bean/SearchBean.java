/*
 * Holds one page of search output: paging numbers, a scroll id, a total count, a type string, and
 * two lists of nested DataDtoDTO and RecordsDTO entries. All three classes are plain getter and
 * setter holders that implement Serializable. A whole SearchBean, lists included, can therefore be
 * written through Java serialization as long as the list implementations allow it. Every number is
 * a boxed Integer, so any of them may be null.
 */
package com.quavafen.wallpaper.module.realpage.bean;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {

    /**
     * Getters return, and setters store, the list reference itself, so changes made through a
     * returned list show up in this bean.
     */
    private List<DataDtoDTO> dataDto;
    /**
     * Integer rather than int: an unset value is null, and auto-unboxing it into an int throws
     * NullPointerException, so check it before doing arithmetic.
     */
    private Integer page;
    private Integer pageNum;
    private Integer pageSize;
    private List<RecordsDTO> records;
    private String scrollId;
    private Integer totalCount;
    private String type;

    public List<DataDtoDTO> getDataDto() {
        return dataDto;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public String getScrollId() {
        return scrollId;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public String getType() {
        return type;
    }

    public void setDataDto(List<DataDtoDTO> dataDto) {
        this.dataDto = dataDto;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setType(String type) {
        this.type = type;
    }
   /**
    * Static nested, so an instance can be built without an outer SearchBean. It implements
    * Serializable because a non-serializable element in dataDto would make serializing the parent
    * fail.
    */
   public static class DataDtoDTO implements Serializable{

        private String prdId;
        private Integer sourceId;
        private String status;
        private String tag;
        private String type;

        public String getPrdId() {
            return prdId;
        }

        public Integer getSourceId() {
            return sourceId;
        }

        public String getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        public void setPrdId(String prdId) {
            this.prdId = prdId;
        }

        public void setSourceId(Integer sourceId) {
            this.sourceId = sourceId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Static and Serializable for the same reason as DataDtoDTO, since records is serialized
     * together with the parent bean.
     */
    public static class RecordsDTO implements Serializable {

        private Integer addType;
        private Integer categoryId;
        /**
         * ctime and utime are held as raw strings; nothing here parses them.
         */
        private String ctime;
        private Integer id;
        private String relationId;
        private String source;
        private String sourceUrl;
        private String sourceUrlSmall;
        private Integer status;
        private String tag;
        private String title;
        /**
         * type is an Integer here but a String in SearchBean and DataDtoDTO, so values of one type
         * field cannot be compared with the other directly.
         */
        private Integer type;
        private String utime;

        public Integer getAddType() {
            return addType;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public String getCtime() {
            return ctime;
        }

        public Integer getId() {
            return id;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getSource() {
            return source;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public Integer getType() {
            return type;
        }

        public String getUtime() {
            return utime;
        }

        public void setAddType(Integer addType) {
            this.addType = addType;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
