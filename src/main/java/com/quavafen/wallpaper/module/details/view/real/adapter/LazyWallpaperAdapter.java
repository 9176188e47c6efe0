/*
 * Feeds a RecyclerView of wallpaper details, choosing a dynamic or static item layout for each
 * record from its type and handing each record, together with the adapter's fixed mode, to the
 * item's WallpaperPageItem. The record type picks the view type, the view type picks the layout in
 * onCreateViewHolder, and the holder then looks up the matching view id, so these three places
 * must agree.
 */
package com.quavafen.wallpaper.module.details.view.real.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;

import java.util.ArrayList;
import java.util.List;

public class LazyWallpaperAdapter extends RecyclerView.Adapter<LazyWallpaperAdapter.WallpaperViewHolder> {

    private static final int TYPE_STATIC = 1;
    private static final int TYPE_DYNAMIC = 2;


    /**
     * Starts empty so getItemCount is 0 before setRecords; setRecords stores the caller's list
     * reference, not a copy.
     */
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
    private final Context context;

    /**
     * Passed unchanged to every bindData call.
     */
    private int mode;

    public LazyWallpaperAdapter(final Context context, final int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setRecords(final List<WallPaperSourceBean.RecordsBean> records) {
        this.records = records;
        // Rebinds every item, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final LazyWallpaperAdapter.WallpaperViewHolder holder, final int position) {
        // findViewById returns null when the inflated layout lacks the expected id, and such a
        // holder is left unbound.
        if (holder.wallpaperView == null) {
            return;
        }

        final WallPaperSourceBean.RecordsBean dataBean = records.get(position);
        holder.wallpaperView.bindData(dataBean, mode);
    }

    @NonNull
    @Override
    public LazyWallpaperAdapter.WallpaperViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View itemView = null;
        // Any view type other than TYPE_DYNAMIC, including TYPE_STATIC and the default 0, gets the
        // static layout.
        if (viewType == TYPE_DYNAMIC) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_dynamic_lazy, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_static_lazy, parent, false);
        }
        final WallpaperViewHolder viewHolder = new WallpaperViewHolder(itemView, viewType);
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final LazyWallpaperAdapter.WallpaperViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(final int position) {
        final WallPaperSourceBean.RecordsBean data = records.get(position);
        // Record type and view type are numbered the other way round: record type 1 returns
        // TYPE_DYNAMIC (2), and record type 2 returns TYPE_STATIC (1).
        if (data.getType() == 1) {
            // 动态桌面
            return TYPE_DYNAMIC;
        }
        if (data.getType() == 2) {
            // 静态桌面
            return TYPE_STATIC;
        }
        // The default type is 0, which matches neither constant. onCreateViewHolder then inflates
        // the static layout and the holder looks up staticWallpaperView.
        return super.getItemViewType(position);
    }

    static class WallpaperViewHolder extends RecyclerView.ViewHolder {

        private final WallpaperPageItem wallpaperView;

        public WallpaperViewHolder(@NonNull final View itemView, final int viewType) {
            super(itemView);

            // Mirrors the layout choice in onCreateViewHolder, so each holder looks for the view
            // id that its layout has.
            if (viewType != TYPE_DYNAMIC) {
                wallpaperView = itemView.findViewById(R.id.staticWallpaperView);
            } else {
                wallpaperView = itemView.findViewById(R.id.dynamicWallpaperView);
            }

        }
    }

}
