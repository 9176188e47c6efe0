/*
 * Binds each wallpaper record to a LazyWallpaperDisplayView inflated from a holder layout, one
 * item per record. setRecords swaps in the caller's list and redraws every item.
 */
package com.quavafen.wallpaper.module.wxshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LazyWxShowAdapter extends RecyclerView.Adapter<LazyWxShowAdapter.DisplayViewHolder> {
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
    private final Context context;

    public LazyWxShowAdapter(final Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear on the next
     * bind. A null list would make getItemCount throw.
     */
    public void setRecords(List<WallPaperSourceBean.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DisplayViewHolder holder, int position) {
        // If the inflated layout has no display view, binding is skipped and the item stays empty.
        if (holder.displayView == null) {
            return;
        }
        WallPaperSourceBean.RecordsBean recordsBean = records.get(position);
        holder.displayView.setData(recordsBean);
    }

    @NonNull
    @NotNull
    @Override
    public DisplayViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_display_wallpaper_holder, parent, false);
        return new DisplayViewHolder(inflate, viewType);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Looks up the display view once at creation so every later bind reuses it; viewType is not
     * used.
     */
    static class DisplayViewHolder extends RecyclerView.ViewHolder {
        private LazyWallpaperDisplayView displayView;

        public DisplayViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            displayView = itemView.findViewById(R.id.wallpaper_display_view);
        }
    }
}
