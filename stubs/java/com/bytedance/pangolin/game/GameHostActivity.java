/*
 * Part of the mini-game SDK stand-in (com.bytedance.pangolin.game): the small host screen that
 * openFromSchema opens in place of the game runtime. It shows the schema it was given and does
 * the host's part: without a signed-in user it asks the app's AppbrandProvider to sign in
 * (provider.a, result through handleActivityLoginResult); once signed in it asks the provider to
 * load the user's avatar; its two buttons report a rewarded-video show and a click on the video's
 * bar (with the configured video id) through the app's AdVideoEventCallback.
 */
package com.bytedance.pangolin.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.pangolin.game.appbrand.AppbrandProvider;

import java.util.HashMap;

import unnamed.ie;

public class GameHostActivity extends Activity {
    static final String EXTRA_SCHEMA = "schema";

    private ImageView avatarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PangrowthGameConfig config = PangrowthGameSDK.config;
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(config != null && config.hostAppName != null ? config.hostAppName : "");
        root.addView(title);

        TextView schemaView = new TextView(this);
        schemaView.setText(getIntent().getStringExtra(EXTRA_SCHEMA));
        root.addView(schemaView);

        int size = pad * 6;
        avatarView = new ImageView(this);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(avatarView, new LinearLayout.LayoutParams(size, size));

        Button adButton = new Button(this);
        adButton.setText("激励视频");
        adButton.setOnClickListener(v -> {
            if (config != null && config.adVideoEventCallback != null) {
                config.adVideoEventCallback.onAdShow(config.excitingVideoId);
            }
        });
        root.addView(adButton);

        Button adBarButton = new Button(this);
        adBarButton.setText("视频详情");
        adBarButton.setOnClickListener(v -> {
            if (config != null && config.adVideoEventCallback != null) {
                config.adVideoEventCallback.onAdVideoBarClick(config.excitingVideoId);
            }
        });
        root.addView(adBarButton);

        setContentView(root);

        AppbrandProvider provider = config != null ? config.appbrandProvider : null;
        if (provider == null) {
            return;
        }
        if (isSignedIn()) {
            loadAvatar(provider);
        } else {
            provider.a(this, new HashMap<>());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PangrowthGameConfig config = PangrowthGameSDK.config;
        AppbrandProvider provider = config != null ? config.appbrandProvider : null;
        if (provider != null && provider.handleActivityLoginResult(requestCode, resultCode, data)
                && resultCode == RESULT_OK && isSignedIn()) {
            loadAvatar(provider);
        }
    }

    private boolean isSignedIn() {
        return PangrowthGameSDK.userInfo != null && PangrowthGameSDK.userInfo.isLogin;
    }

    private void loadAvatar(AppbrandProvider provider) {
        String url = PangrowthGameSDK.userInfo.avatarUrl;
        if (!TextUtils.isEmpty(url)) {
            provider.loadImage(this, new ie(url, avatarView));
        }
    }
}
