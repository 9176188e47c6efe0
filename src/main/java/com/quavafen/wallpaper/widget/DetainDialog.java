/*
 * Shows a dialog whose rows come from setPosters. Each row shows a poster's title, text and
 * background image. A tap on a row reports the click, routes to the poster's protocol URI through
 * ARouter and closes the dialog. The close button also reports a click before dismissing. The list
 * and its adapter are created with the dialog and refilled in place by setPosters.
 */
package com.quavafen.wallpaper.widget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.DialogDetainBinding;
import com.quavafen.wallpaper.databinding.DialogDetainItemBinding;
import com.quavafen.wallpaper.module.realpage.bean.HomePosterBean;
import com.tools.base.utils.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The "猜你喜欢" popup shown on leaving the app: the exit posters from the server; a tap opens the
 * poster's page.
 */
public class DetainDialog extends Dialog {

    /**
     * Analytics name shared by the show event and both click events of this dialog.
     */
    private static final String POP_TITLE = "猜你喜欢_挽留弹窗";

    /**
     * Owned by the dialog: setPosters copies the caller's list into it, so later changes to that
     * list do not reach the rows.
     */
    private final List<HomePosterBean> posters = new ArrayList<>();
    private final RecyclerView.Adapter<PosterHolder> adapter = new RecyclerView.Adapter<PosterHolder>() {
        @NonNull
        @Override
        public PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PosterHolder(DialogDetainItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PosterHolder holder, int position) {
            HomePosterBean poster = posters.get(position);
            holder.binding.tvTitle.setText(poster.getTitle());
            holder.binding.tvDesc.setText(poster.getText());
            Glide.with(getContext()).load(poster.getBackGround()).into(holder.binding.ivChangeFace);
            // The listener captures this row's poster, so a reused row opens the poster it
            // currently shows.
            holder.binding.rlFirstItem.setOnClickListener(v -> {
                AnalyticsTracker.trackPopClick(POP_TITLE, poster.getTitle());
                // Parses the poster's protocol string as a URI and hands it to ARouter as the
                // destination; the dialog closes right after navigation starts.
                ARouter.getInstance().build(Uri.parse(poster.getProtocol())).navigation();
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return posters.size();
        }
    };

    public DetainDialog(@NonNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        DialogDetainBinding binding = DialogDetainBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(v -> {
            AnalyticsTracker.trackPopClick(POP_TITLE, "关闭");
            dismiss();
        });
        // Reported in the constructor, once per dialog instance, whether or not show() is called
        // later.
        AnalyticsTracker.trackPopShow(POP_TITLE);
    }

    public void setPosters(List<HomePosterBean> list) {
        posters.clear();
        // A null list throws here, and an empty one leaves the dialog with no rows.
        posters.addAll(list);
        // Uses a full refresh because the whole list has been replaced.
        adapter.notifyDataSetChanged();
    }

    private static class PosterHolder extends RecyclerView.ViewHolder {
        final DialogDetainItemBinding binding;

        PosterHolder(DialogDetainItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
