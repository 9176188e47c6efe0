/*
 * Splash-only screen opened by ARouter path. It shows StartupView's splash at once, without the
 * launch checks. When the splash ends it closes, first opening MainActivity with the jumpProtocol
 * extra, but only if the starting Intent carried one. Back presses are swallowed while it is
 * shown.
 */
package com.quavafen.wallpaper.module.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.base.utils.ScreenUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.launch.widgets.StartupView;
import com.quavafen.wallpaper.module.main.MainActivity;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {

    StartupView startupView;
    Context activityContext;
    /**
     * Stays empty unless the Intent has the extra; it is only used to pass that value on.
     */
    String jumpProtocol = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        activityContext = this;
        ScreenUtils.setStatusBarLight(this, false);
        startupView = findViewById(R.id.startupview);
        startupView.setOnFinishListener(new StartupView.OnFinishListener() {
            @Override
            public void onFinish() {
                // Without the extra, this screen just finishes, returning to the Activity below
                // it.
                if (getIntent() != null && getIntent().hasExtra("jumpProtocol")) {
                    jumpProtocol = getIntent().getStringExtra("jumpProtocol");
                    Intent intent = new Intent();
                    intent.setClass(activityContext, MainActivity.class);
                    intent.putExtra("jumpProtocol", jumpProtocol);
                    startActivity(intent);
                }
                finish();
            }
        });
        startupView.showSplashDirectly();

    }

    /**
     * Empty on purpose: back does nothing, so the splash can only end through its finish listener.
     */
    @Override
    public void onBackPressed() {
    }

}
