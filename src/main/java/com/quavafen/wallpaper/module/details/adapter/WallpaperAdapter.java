/*
 * Shows wallpaper records as pages in a RecyclerView. Each record's type picks a dynamic or static
 * item layout. The view holder finds the WallpaperPageItem inside that layout, and binding hands
 * the record and the adapter's display mode to that view. setItems replaces the whole list and
 * redraws every row.
 */
package com.quavafen.wallpaper.module.details.adapter;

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

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {
    private static final int TYPE_STATIC = 1;
    private static final int TYPE_DYNAMIC = 2;
    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before setItems is called.
     */
    private List<WallPaperSourceBean.RecordsBean> items = new ArrayList<>();
    /**
     * Passed unchanged to every item's bindData.
     */
    private int displayMode;

    public WallpaperAdapter(Context context, int mode) {
        this.context = context;
        this.displayMode = mode;
    }

    public void setItems(List<WallPaperSourceBean.RecordsBean> list) {
        // Keeps the caller's list reference, so later changes to that list show up without a
        // notify call, and a null list makes getItemCount throw.
        this.items = list;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
        // If the item layout had no matching WallpaperPageItem id, the row is left unbound instead
        // of throwing.
        if (holder.wallpaperView == null) {
            return;
        }
        WallPaperSourceBean.RecordsBean item = items.get(position);
        holder.wallpaperView.bindData(item, displayMode);
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any viewType other than TYPE_DYNAMIC, including the default 0, gets the static layout.
        if (viewType == TYPE_DYNAMIC) {
            view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_dynamic, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_static, parent, false);
        }
        return new WallpaperViewHolder(view, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WallpaperViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Types are mapped inversely to the constants' values: record type 1 yields TYPE_DYNAMIC
        // (2) and record type 2 yields TYPE_STATIC (1).
        WallPaperSourceBean.RecordsBean records = items.get(position);
        if (records.getType() == 1) {
            return TYPE_DYNAMIC;
        } else if (records.getType() == 2) {
            return TYPE_STATIC;
        }
        // Any other record type falls to the base class, which returns 0 and is then rendered with
        // the static layout.
        return super.getItemViewType(position);
    }

    static class WallpaperViewHolder extends RecyclerView.ViewHolder {

        /**
         * May be null when the inflated layout lacks the expected id, which onBindViewHolder
         * checks for.
         */
        private final WallpaperPageItem wallpaperView;

        public WallpaperViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // Every view type other than TYPE_DYNAMIC, including 0, looks up staticWallpaperView,
            // as onCreateViewHolder inflates the static layout for it.
            if (viewType != TYPE_DYNAMIC) {
                this.wallpaperView = itemView.findViewById(R.id.staticWallpaperView);
            } else {
                this.wallpaperView = itemView.findViewById(R.id.dynamicWallpaperView);
            }
        }
    }
}
