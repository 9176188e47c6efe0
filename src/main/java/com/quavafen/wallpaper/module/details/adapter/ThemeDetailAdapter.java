/*
 * RecyclerView adapter that shows a list of ThemeItem images, one item_act_theme_detail_static row
 * per entry. The list starts empty and setItems replaces it and redraws every row. Each bind loads
 * the item's image into the row's image view through Glide and attaches a click listener to the
 * download icon that only reports the click to the Sensors analytics helper.
 */
package com.quavafen.wallpaper.module.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ThemeItem;

public class ThemeDetailAdapter extends RecyclerView.Adapter<ThemeDetailAdapter.ItemViewHolder> {

    /**
     * 数据集
     */
    private List<ThemeItem> items;

    /**
     * Context
     */
    private Context context;

    /**
     * Starting with an empty list means getItemCount returns 0 and nothing is drawn until setItems
     * is called.
     */
    public ThemeDetailAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @NonNull
    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // There is one row layout, so viewType is ignored; the view is not attached because
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_act_theme_detail_static,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemViewHolder holder, int position) {
        ThemeItem item = items.get(position);
        Glide.with(context)
            .load(item.getImage())
            .into(holder.ivStaticImage);
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position; its only action is recording the click for analytics.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 设置数据
     */
    public void setItems(List<ThemeItem> items) {
        // Keeps the caller's list reference rather than a copy, so later edits to that list appear
        // only after another notify; the list must be non-null because getItemCount calls size()
        // on it.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the static image and the download icon once per created row so binding does not
     * search the view tree again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivStaticImage;
        private ImageView downloadButton;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivStaticImage = itemView.findViewById(R.id.iv_static_image);
            downloadButton = itemView.findViewById(R.id.iv_download);
        }


    }
}
