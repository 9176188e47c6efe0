/*
 * Stand-in for the mini-app runtime's launch screen (com.tt.miniapp.view.LaunchLoadingView): a title
 * bar with the capsule (more, divider, back), and the content: the default loading layout, or the
 * custom one with the app's background image, name and description and the ready mark. The timer
 * counts from the view's creation.
 */
package com.tt.miniapp.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tt.miniapp.R;
import com.tt.miniapphost.entity.AppInfoEntity;

public class LaunchLoadingView extends FrameLayout {
    final LinearLayout titleBar;
    final FrameLayout contentLayout;
    final LinearLayout defaultLoadingLayout;
    final FrameLayout customLoadingLayout;
    final ImageView backgroundImage;
    final TextView appNameText;
    final TextView descText;
    final View readyView;
    final LaunchTimer launchTimer = new LaunchTimer();
    boolean defaultLoading = true;

    static final class LaunchTimer {
        private final long start = SystemClock.elapsedRealtime();

        long getElapsedMillis() {
            return SystemClock.elapsedRealtime() - start;
        }
    }

    public LaunchLoadingView(Context context) {
        super(context);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

        contentLayout = new FrameLayout(context);
        addView(contentLayout, new LayoutParams(match, match));

        defaultLoadingLayout = new LinearLayout(context);
        defaultLoadingLayout.setGravity(Gravity.CENTER);
        defaultLoadingLayout.addView(new ProgressBar(context));
        contentLayout.addView(defaultLoadingLayout, new LayoutParams(match, match));

        customLoadingLayout = new FrameLayout(context);
        customLoadingLayout.setVisibility(GONE);
        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setVisibility(INVISIBLE);
        customLoadingLayout.addView(backgroundImage, new LayoutParams(match, match));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        appNameText = new TextView(context);
        descText = new TextView(context);
        readyView = new ProgressBar(context);
        readyView.setVisibility(INVISIBLE);
        texts.addView(appNameText);
        texts.addView(descText);
        texts.addView(readyView);
        customLoadingLayout.addView(texts, new LayoutParams(match, match));
        contentLayout.addView(customLoadingLayout, new LayoutParams(match, match));

        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LinearLayout capsule = new LinearLayout(context);
        capsule.setId(R.id.microapp_m_titlebar_capsule);
        capsule.setGravity(Gravity.CENTER_VERTICAL);
        ImageView more = new ImageView(context);
        more.setId(R.id.microapp_m_titlebar_capsule_more);
        View divider = new View(context);
        divider.setId(R.id.microapp_m_titlebar_capsule_divider);
        ImageView back = new ImageView(context);
        back.setId(R.id.microapp_m_titlebar_capsule_back);
        int icon = (int) (24 * context.getResources().getDisplayMetrics().density);
        capsule.addView(more, new LinearLayout.LayoutParams(icon, icon));
        capsule.addView(divider, new LinearLayout.LayoutParams(1, icon));
        capsule.addView(back, new LinearLayout.LayoutParams(icon, icon));
        titleBar.addView(capsule, new LinearLayout.LayoutParams(wrap, wrap));
        addView(titleBar, new LayoutParams(match, wrap, Gravity.TOP));
    }

    void bindAppInfo(AppInfoEntity appInfo) {
        if (appInfo != null) {
            appNameText.setText(appInfo.appName);
        }
    }
}
