/*
 * Gives each item in a two-column grid a top gap of offset. The horizontal gap is split so the
 * outer edges get the full offset and the two sides meeting in the middle each get half.
 */
package com.quavafen.wallpaper.module.wxshow.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class ItemDecorationx2 extends RecyclerView.ItemDecoration {
    int offset;

    public ItemDecorationx2(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = offset;
        // Even adapter positions are treated as the left column and odd ones as the right. With
        // offset 20, an even item gets left 20 and right 10, and an odd item gets left 10 and
        // right 20. The middle gap therefore adds up to 20, the same as the outer edges.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = offset;
            outRect.right = offset / 2;
        } else {
            outRect.right = offset;
            outRect.left = offset / 2;
        }
    }
}
