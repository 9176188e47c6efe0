/*
 * Shows wallpaper records as thumbnails loaded with Glide. Tapping one logs an analytics click,
 * stores the whole list in PosterCache and routes to the preview screen. The route carries the
 * tapped position along with the paperId and pageNumber last passed to updateData.
 */
package com.quavafen.wallpaper.module.wxshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.PosterCache;
import com.tools.base.utils.AnalyticsTracker;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LazyWxShowListAdapter extends RecyclerView.Adapter<LazyWxShowListAdapter.ImageViewHolder> {
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
    private final Context context;
    /**
     * Stored only so it can be forwarded to the preview route, where it is sent as a string.
     */
    private int paperId;
    private int pageNumber;

    public LazyWxShowListAdapter(final Context context) {
        this.context = context;
    }

    /**
     * Records, paperId and pageNumber are replaced together so the extras sent on a tap always
     * match the list on screen.
     */
    public void updateData(List<WallPaperSourceBean.RecordsBean> records, int paperId, int pageNumber) {
        this.records = records;
        this.paperId = paperId;
        this.pageNumber = pageNumber;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ImageViewHolder holder, int position) {
        WallPaperSourceBean.RecordsBean recordsBean = records.get(position);
        // Loads the small source image, with the same loading icon used both while it loads and
        // when it fails.
        Glide.with(context).load(recordsBean.getSourceUrlSmall())
                .placeholder(R.drawable.icon_lazy_home_loading).error(R.drawable.icon_lazy_home_loading).into(holder.imageView);
        // A new listener is set on each bind, replacing the one on a recycled holder. The captured
        // position therefore matches the item currently bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackClickWithWallpaperEntry("微信来电秀首页", "壁纸封面", recordsBean.getType(), recordsBean.getCategoryName(), recordsBean.getId(), recordsBean.getTitle(), "微信来电秀");
                WallPaperSourceBean.RecordsBean bean = records.get(position);
                // The full list is cached, not just the tapped record, and the tapped index is
                // sent as lastPagePosition alongside it.
                PosterCache.saveRecords(records);
                // Besides the tapped index, paperId and pageNumber, the route carries fixed values
                // for pushType, listType and pageType.
                ARouter.getInstance().build("/wallpaper/wxShowPreview")
                        .withInt("pushType", 23).withInt("lastPagePosition", position).withInt("listType", 1).withString("paperId", "" + paperId)
                        .withInt("pageType", 2)
                        .withInt("pageNumber", pageNumber)
                        .navigation();
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_wx_show_list, parent, false);
        return new ImageViewHolder(inflate, viewType);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView imageView;

        public ImageViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_img);
        }
    }
}
