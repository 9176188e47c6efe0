/*
 * Lays out wallpaper pages in a line and uses a PagerSnapHelper so scrolling settles on one page
 * at a time. When attached to a RecyclerView it also registers itself for child attach and detach
 * events. From those events it tracks which page is current and reports it to a
 * WallpaperPageListener. The first child ever attached is reported as selected. After that, a
 * detach of any page other than the most recently attached one makes that latest page selected and
 * the detached page released.
 */
package com.quavafen.wallpaper.module.details.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;

public class WallpaperLayoutManager extends LinearLayoutManager
        implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper;
    /**
     * Set false after the first attach and never reset, so only the very first attached child
     * triggers the initial selection.
     */
    private boolean isFirstAttach = true;

    /**
     * Updated on the first attach and on each qualifying detach, always to the page just reported
     * as selected.
     */
    private int attachedPosition = -1;  //记录item选择的index
    private int lastPosition = -1;      //记录最近attach的item的index
    /**
     * Holds the dx or dy passed to the most recent scroll call, whatever the orientation.
     */
    private int scrollOffset;           //记录item滑动偏移
    private WallpaperPageListener pageListener;     //item状态监听器

    public interface WallpaperPageListener {
        void onItemSelected(WallpaperPageItem view, int position);
        void onItemReleased(WallpaperPageItem view, int position);
    }

    public WallpaperLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        snapHelper = new PagerSnapHelper();
    }

    public void setPageListener(WallpaperPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps the listener registered once even if this manager is
        // attached to a window more than once.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // The child's adapter position, used as the page index in every callback.
        int position = getPosition(view);
        LogUtils2.d("Zxm", "============== onChildViewAttachedToWindow, position = " + position);
        if (isFirstAttach) {
            attachedPosition = position;
            isFirstAttach = false;
            if (pageListener != null) {
                WallpaperPageItem pageItem = (WallpaperPageItem) findViewByPosition(position);
                pageListener.onItemSelected(pageItem, attachedPosition);
            }
        }
        // Updated on every attach, so it always names the newest page to come on screen.
        lastPosition = position;
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        int position = getPosition(view);
        // Example: swiping from page 2 to 3 attaches 3 (lastPosition 3), then detaches 2, so 3 is
        // selected and 2 released; if page 3 then detaches again after a swipe back, its position
        // equals lastPosition and nothing is reported.
        if (lastPosition != position) {
            attachedPosition = lastPosition;
            WallpaperPageItem pageItem = (WallpaperPageItem) findViewByPosition(attachedPosition);
            if (pageListener != null) {
                pageListener.onItemSelected(pageItem, attachedPosition);
                LogUtils2.d("zxm", "============== onChildViewDetachedFromWindow, is detach = " + position);
                LogUtils2.d("zxm", "============== onChildViewDetachedFromWindow, is attach = " + attachedPosition);

                View detachView = findViewByPosition(position);

                // The release callback is skipped when the detached position no longer maps to a
                // view.
                if(detachView != null){
                    pageListener.onItemReleased(((WallpaperPageItem)detachView), position);
                }
            }

            // Runs even without a listener; a null or non-WallpaperPageItem view makes the call
            // throw, and the exception is swallowed.
            try {
                ((WallpaperPageItem)findViewByPosition(position)).showPreviewImage();
            } catch (Exception e){
                // the detached item may already be gone
            }

        }
    }



    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the requested delta, not the distance the superclass actually scrolls, which is
        // what this method returns.
        this.scrollOffset = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same as the horizontal case, for vertical layouts.
        this.scrollOffset = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
