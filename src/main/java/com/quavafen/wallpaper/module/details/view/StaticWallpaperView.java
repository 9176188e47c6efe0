/*
 * Wallpaper page item for still images: it loads the full-size image, shows the shared control bar
 * and applies the record through WallpaperDownloadHelper. bindData stores the record, loads it
 * with Glide, reads its favorite state from the database and hides the actions in mode 2, so the
 * other methods expect bindData to have run. openSetWallpaper either applies the image directly or
 * first asks for a mode in a dialog.
 */
package com.quavafen.wallpaper.module.details.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.base.utils.IdUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewStaticWallpaperBinding;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.DialogUtils;
import com.quavafen.wallpaper.utils.FavoriteManager;
import com.quavafen.wallpaper.utils.WallpaperDownloadHelper;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.db.Db;
import com.tools.base.db.InfoDao;

import unnamed.AppLaunchHelper;
import unnamed.ControlActions;
import unnamed.VoiceModeListener;
import unnamed.WallpaperSetCallback;

public class StaticWallpaperView extends ConstraintLayout implements WallpaperPageItem {
    private ViewStaticWallpaperBinding binding;
    private WallPaperSourceBean.RecordsBean wallpaperData;
    private int displayMode;

    public StaticWallpaperView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public StaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public int getViewType() {
        // 2 marks this page as the static kind, against 1 for DynamicWallpaperView.
        return 2;
    }

    public StaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Keyed by an id generated from the source URL, the same way as for dynamic pages, so a
     * favorite saved from either page type is found here.
     */
    private FavoriteInfo queryFavorite(InfoDao dao) {
        String genId = IdUtils.genId(wallpaperData.getSourceUrl());
        return dao.queryFavoriteByGenId(genId);
    }

    private void refreshFavoriteState() {
        // Synchronous lookup; the result is posted to the control bar without animation, and a
        // null row means not a favorite.
        FavoriteInfo favoriteInfo = Db.Companion.runSync(this::queryFavorite);
        binding.controlView.setFavoriteSelectedLater(favoriteInfo != null);
    }

    private void initViews(Context context) {
        binding = ViewStaticWallpaperBinding.bind(ViewGroup.inflate(context, R.layout.view_static_wallpaper, this));
    }

    public void resetControls() {
        ControlActions.reset();
    }

    @Override
    public void showPreviewImage() {
        // There is no separate preview here, so only the control bar is reset.
        binding.controlView.reset();
    }

    @Override
    public void applyWallpaper(WallpaperSetCallback callback, boolean needFavorite) {
        // Uses downloadWithStoragePermission rather than the cache download used by dynamic pages,
        // with MODE_SAVE.
        WallpaperDownloadHelper.getInstance().downloadWithStoragePermission(wallpaperData, callback, needFavorite, WallpaperDownloadHelper.MODE_SAVE);
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 2) {
            binding.controlView.hideActions();
        }
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return wallpaperData;
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean data, int displayMode) {
        this.wallpaperData = data;
        this.displayMode = displayMode;
        // Loads the full source URL, not the small one the dynamic page uses for its preview.
        Glide.with(getContext()).load(data.getSourceUrl()).into(binding.staticImage);
        refreshFavoriteState();
        onStateChanged(displayMode);
    }

    @Override
    public void toggleFavorite(boolean isMySelf) {
        FavoriteManager.getInstance().toggleFavorite(this.wallpaperData, isMySelf, this::updateFavoriteView);
    }

    private void updateFavoriteView(boolean selected) {
        binding.controlView.setFavoriteSelectedAsync(selected);
    }

    @Override
    public void setActionsEnabled(boolean enable) {
        // The flag is forwarded to the control bar as a favorite state.
        binding.controlView.onFavoriteStateChanged(enable);
    }

    @RequiresApi(api = 24)
    @Override
    public void openSetWallpaper(WallpaperSetCallback callback, boolean isComeFromFavorite, final int position) {
        if (getContext() == null) {
            return;
        }
        // When AppLaunchHelper.skipModeDialog() is true, no dialog appears and mode 3 is applied.
        // Otherwise the dialog's selected mode 1, 2 or 3 is passed straight to
        // applyLocalWallpaper, and any other value applies nothing. The casts require an Activity
        // context.
        if (AppLaunchHelper.skipModeDialog()) {
            WallpaperDownloadHelper.getInstance()
                    .applyLocalWallpaper((Activity) getContext(), wallpaperData, position, callback, isComeFromFavorite, 3);
        } else {
            DialogUtils.showSettingModeDialog(getContext(), this, 2, position, new VoiceModeListener() {
                @Override
                public void onModeSelected(int mode, boolean onAllHomeScreensOnly) {
                    if (mode == 1) {
                        WallpaperDownloadHelper.getInstance().applyLocalWallpaper((Activity) getContext(), wallpaperData, position, callback, isComeFromFavorite, 1);
                    } else if (mode == 2) {
                        WallpaperDownloadHelper.getInstance().applyLocalWallpaper((Activity) getContext(), wallpaperData, position, callback, isComeFromFavorite, 2);
                    } else if (mode == 3) {
                        WallpaperDownloadHelper.getInstance().applyLocalWallpaper((Activity) getContext(), wallpaperData, position, callback, isComeFromFavorite, 3);
                    }
                }
            });
        }
    }
}
