package com.quavafen.wallpaper.utils;

import com.alibaba.fastjson.JSON;
import com.quavafen.wallpaper.module.realpage.bean.HomePosterBean;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.tools.base.utils.MMVK;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands data from one screen to the next: the record list a detail screen pages through, the
 * exit posters, the two category ids of the old ranking page, and the record chosen for the call
 * show (kept in MMVK, since the accessibility service reads it later).
 */
public class PosterCache {
    private static final String CALL_SHOW_RECORD = "CALL_SHOW_RECORD";

    private static List<RecordsBean> records = new ArrayList<>();
    private static List<HomePosterBean> posters = new ArrayList<>();
    private static int firstCategoryId;
    private static int secondCategoryId;

    /**
     * Stores a copy, so the detail screen's changes to its list do not reach the caller's list.
     */
    public static void saveRecords(List<RecordsBean> list) {
        records = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static void setWallpaperList(List<RecordsBean> list) {
        saveRecords(list);
    }

    public static void cacheList(List<RecordsBean> list) {
        saveRecords(list);
    }

    public static List<RecordsBean> getRecords() {
        return records;
    }

    public static void cache(List<HomePosterBean> list) {
        posters = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static List<HomePosterBean> getPosters() {
        return posters;
    }

    public static void setFirstCategoryId(int id) {
        firstCategoryId = id;
    }

    public static int getFavoriteCategoryId() {
        return firstCategoryId;
    }

    public static void setSecondCategoryId(int id) {
        secondCategoryId = id;
    }

    public static int getSettingCategoryId() {
        return secondCategoryId;
    }

    public static void save(RecordsBean record) {
        MMVK.cache.putString(CALL_SHOW_RECORD, JSON.toJSONString(record));
    }

    /**
     * Null until a record was saved.
     */
    public static RecordsBean getCallShowRecord() {
        String json = MMVK.cache.getString(CALL_SHOW_RECORD);
        return json == null ? null : JSON.parseObject(json, RecordsBean.class);
    }
}
