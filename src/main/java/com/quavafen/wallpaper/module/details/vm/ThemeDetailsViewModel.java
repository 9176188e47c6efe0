package com.quavafen.wallpaper.module.details.vm;

import android.content.Context;

import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.PosterCache;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeItem;

/**
 * The pages of the theme details screen: the images of the wallpaper list handed over by the
 * screen that opened it (PosterCache).
 */
public class ThemeDetailsViewModel {

    public ThemeDetailsViewModel(Context context) {
    }

    public List<ThemeItem> getThemeItems(int themeId) {
        List<ThemeItem> items = new ArrayList<>();
        for (WallPaperSourceBean.RecordsBean record : PosterCache.getRecords()) {
            if (record.getType() == 2) {
                items.add(new ThemeItem(record.getSourceUrl()));
            }
        }
        return items;
    }
}
