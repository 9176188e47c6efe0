package com.quavafen.wallpaper.module.wxshow.vm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

import unnamed.WallpaperRepository;

public class WxShowViewModel extends ViewModel {

    private WallpaperRepository repository;

    public MutableLiveData<List<WallPaperSourceBean.RecordsBean>> wallpapers = new MutableLiveData<>();

    /**
     * There is no no-argument constructor, so the default ViewModel factory can't build this and
     * the Context must come from a custom factory.
     */
    public WxShowViewModel(Context context) {
        repository = new WallpaperRepository(context);
    }
}
