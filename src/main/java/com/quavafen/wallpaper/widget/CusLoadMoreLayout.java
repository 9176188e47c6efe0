/*
 * Builds a load-more footer in code: a centred spinner 24dp square, with half that size as top and
 * bottom padding. It hides or shows that spinner when the refresh layout reports whether more data
 * exists.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Load-more footer of the wallpaper lists: a spinner while the next page loads, nothing once
 * there is no more data.
 */
public class CusLoadMoreLayout extends SimpleComponent implements RefreshFooter {
    private final ProgressBar progressBar;

    public CusLoadMoreLayout(Context context) {
        super(context, null, 0);
        setGravity(Gravity.CENTER);
        // Converts 24dp to pixels: at density 3.0 the spinner is 72px, with 36px of padding above
        // and below.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        addView(progressBar, new RelativeLayout.LayoutParams(size, size));
        setPadding(0, size / 2, 0, size / 2);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        progressBar.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        // Returning true reports that this footer supports the no-more-data state.
        return true;
    }
}
