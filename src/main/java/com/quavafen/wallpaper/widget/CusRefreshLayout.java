/*
 * Builds a refresh header in code: a spinner 24dp square centred in the header, with half that
 * size as padding above and below. It overrides nothing from SimpleComponent.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header of the wallpaper lists: a spinner in the space the pull opens.
 */
public class CusRefreshLayout extends SimpleComponent implements RefreshHeader {

    public CusRefreshLayout(Context context) {
        super(context, null, 0);
        setGravity(Gravity.CENTER);
        // At density 2.0 the size is 48px and each padding is 24px.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new RelativeLayout.LayoutParams(size, size));
        setPadding(0, size / 2, 0, size / 2);
    }
}
