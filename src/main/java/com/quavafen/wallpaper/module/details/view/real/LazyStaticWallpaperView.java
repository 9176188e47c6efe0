/*
 * Shows one still-image wallpaper page. bindData loads the full source URL into wallpaperImage
 * with a loading drawable as placeholder and error image, reads the favorite state through the
 * database and applies the display mode. Favorite, save and guide handling follow
 * LazyDynamicWallpaperView. Setting the wallpaper first opens a mode dialog and passes the picked
 * type on to applyLocalWallpaper.
 */
package com.quavafen.wallpaper.module.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.base.utils.HashUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewStaticWallpaperLazyBinding;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.DialogUtils;
import com.quavafen.wallpaper.utils.FavoriteManager;
import com.quavafen.wallpaper.utils.WallpaperDownloadHelper;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.db.Db;
import com.tools.base.db.InfoDao;

import unnamed.DetailActions;
import unnamed.VoiceModeListener;
import unnamed.WallpaperSetCallback;

public class LazyStaticWallpaperView extends ConstraintLayout implements WallpaperPageItem {

    private int displayMode;
    private WallPaperSourceBean.RecordsBean wallpaperData;

    private ViewStaticWallpaperLazyBinding binding;
    public LazyStaticWallpaperView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LazyStaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyStaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 查询收藏数据
     */
    private void bindFavorite() {
        // runSync returns the row found by queryFavorite; null means not a favorite, and the icon
        // is set without animation.
        FavoriteInfo favoriteInfo =  Db.Companion.runSync(this::queryFavorite);
        binding.controlView.setFavorite(favoriteInfo != null ? true : false);
    }

    private void initView(Context context) {
        View root = ViewGroup.inflate(context, R.layout.view_static_wallpaper_lazy, this);
        binding = ViewStaticWallpaperLazyBinding.bind(root);
    }

    /**
     * 查询本地收藏数据
     */
    private FavoriteInfo queryFavorite(InfoDao infoDao) {
        // The key is a hash of the full source URL, so it matches the entry saved for that same
        // URL.
        return infoDao.queryFavoriteByGenId(HashUtils.hash(wallpaperData.getSourceUrl()));
    }


    /**
     * 根据状态更新收藏按钮
     */
    private void updateFavorite(boolean isFavorite) {
        binding.controlView.setFavoriteAnimated(isFavorite);
    }

    public void onFavoriteClicked() {
        DetailActions.onActionClick();
    }

    @Override
    public void showPreviewImage() {
        // A still page has no separate preview image, so only the tool panel is closed.
        binding.controlView.hideToolPanel();
    }

    /**
     * 保存当前壁纸
     */
    @Override
    public void applyWallpaper(WallpaperSetCallback wallpaperCallback, boolean isShowToast) {
        // Saves through downloadWithStoragePermission with MODE_SAVE, unlike the cache download
        // the video page uses.
        WallpaperDownloadHelper.getInstance()
                .downloadWithStoragePermission(wallpaperData, wallpaperCallback,isShowToast,WallpaperDownloadHelper.MODE_SAVE);
    }

    /**
     * 状态发生变化
     */
    @Override
    public void onStateChanged(int status) {
        // Mode 2 hides the favorite and download controls; other modes change nothing and do not
        // restore them.
        if(status == 2){
            binding.controlView.hideActionButtons();
        }
    }

    @Override
    public int getViewType() {
        // 2 marks the still-image page; the video page returns 1.
        return 2;
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return wallpaperData;
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean wallpaperData, int displayMode) {
        this.wallpaperData = wallpaperData;
        this.displayMode = displayMode;

        // The same loading drawable serves as placeholder and error image, so a failed load leaves
        // the loading background in place.
        Glide.with(getContext())
                .load(wallpaperData.getSourceUrl())
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.wallpaperImage);

        bindFavorite();
        // Called after bindFavorite, so mode 2 hides the favorite icon after its state has been
        // set.
        onStateChanged(displayMode);
    }

    /**
     * 收藏/取消收藏
     *
     * @param isFavorite 是否收藏
     */
    @Override
    public void toggleFavorite(boolean isFavorite) {
        // FavoriteManager's result drives setFavoriteAnimated, which plays the animation only for
        // true.
        FavoriteManager.getInstance().toggleFavorite(wallpaperData, isFavorite, success -> updateFavorite(success));
    }

    @Override
    public void setActionsEnabled(boolean enabled) {
        // Only records with a source URL starting with "http" can start the guide.
        if(getData().getSourceUrl().startsWith("http")) {
            binding.controlView.showUserGuide(enabled);
        }
    }

    /**
     * Marked for API level N and above, so callers must only reach it on that level or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void openSetWallpaper(WallpaperSetCallback wallpaperCallback, boolean isShowToast, int jumpFrom) {
        if (getContext() == null) {
            return;
        }
        // The dialog receives this page, 2 and jumpFrom; the user's choice comes back through
        // onModeSelected.
        DialogUtils.showSettingModeDialog(getContext(), this, 2, jumpFrom,new VoiceModeListener() {
            @Override
            public void onModeSelected(int type, boolean appeared) {
                // Types 1, 2 and 3 are passed unchanged as the last argument of
                // applyLocalWallpaper, each time with getContext() cast to Activity; any other
                // type does nothing.
                if (type == 1) {
                    WallpaperDownloadHelper.getInstance().applyLocalWallpaper(
                            (Activity) getContext(), wallpaperData, jumpFrom, wallpaperCallback, isShowToast, 1
                    );
                } else if (type == 2) {
                    WallpaperDownloadHelper.getInstance().applyLocalWallpaper(
                            (Activity) getContext(), wallpaperData, jumpFrom, wallpaperCallback, isShowToast, 2
                    );
                } else if (type == 3) {
                    WallpaperDownloadHelper.getInstance().applyLocalWallpaper(
                            (Activity) getContext(), wallpaperData, jumpFrom, wallpaperCallback, isShowToast, 3
                    );
                }
            }
        });
    }
}
