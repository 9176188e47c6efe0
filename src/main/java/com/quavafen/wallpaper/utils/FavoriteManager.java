/*
 * Keeps favorite wallpapers in the local database, keyed by a hash of each record's source URL.
 * toggleFavorite looks the key up inside a Db.execute block: it inserts a copy of the record if
 * absent and deletes the row if present, then notifies the listener. getFavorites reads rows of
 * one type synchronously and converts them back to records.
 */
package com.quavafen.wallpaper.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavafen.base.utils.HashUtils;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.db.Db;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.FavoriteListener;

public class FavoriteManager {
    public static FavoriteManager instance;
    /**
     * Lazily creates the shared instance, checking again inside the class lock so that racing
     * first calls create only one.
     */
    public static FavoriteManager getInstance() {
        if (instance == null) {
            synchronized (FavoriteManager.class) {
                if (instance == null) {
                    instance = new FavoriteManager();
                }
            }
        }
        return instance;
    }

    /**
     * 切换收藏状态
     */
    public void toggleFavorite(RecordsBean data, boolean isToast, @NotNull FavoriteListener onFavoriteListener) {
        // A null record or empty source URL only shows a warning toast; the listener is not
        // called.
        if (data == null || TextUtils.isEmpty(data.getSourceUrl())) {
            ToastUtils.showWarningToast("收藏失败");
            return;
        }
        Db.Companion.execute(dao -> {
            // The key depends only on the source URL, so two records with the same URL count as
            // the same favorite.
            String favoriteId = HashUtils.hash(data.getSourceUrl());
            FavoriteInfo favoriteInfo = dao.queryFavoriteByGenId(favoriteId);
            if (favoriteInfo == null) {
                // The JSON round trip copies every field whose name matches between the record and
                // FavoriteInfo.
                favoriteInfo = JSON.parseObject(JSON.toJSONString(data), FavoriteInfo.class);
                favoriteInfo.setGenId(favoriteId);
                dao.insertFavorite(favoriteInfo);
                // The listener and toasts run inside the Db.execute block, on whatever thread that
                // block runs.
                onFavoriteListener.onFavoriteChanged(true);
                if (isToast) {
                    ToastUtils.showSuccessToast("收藏成功");
                }
            } else {
                dao.deleteFavorite(favoriteInfo);
                onFavoriteListener.onFavoriteChanged(false);
                if (isToast) {
                    ToastUtils.showSuccessToast("取消收藏");
                }
            }
            return favoriteInfo;
        });
    }

    /**
     * 获取收藏列表
     */
    public List<RecordsBean> getFavorites(int type) {
        // Runs the query synchronously; a null or empty result gives a new empty list, never null.
        List<FavoriteInfo> list = Db.Companion.runSync(infoDao -> infoDao.queryFavoritesByType(type));
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        return JsonUtils.parseObjectList(list, RecordsBean.class);
    }
}
