package com.quavafen.base.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.permissionx.guolindev.PermissionX;
import com.quavafen.wallpaper.R;

import java.util.List;

/**
 * A see-through screen over the caller that tells why permissions are needed while the system
 * asks for them, then reports the answer to the caller's Callback and closes.
 */
public class PermissionGuideActivity extends AppCompatActivity {

    public interface Callback {
        /**
         * @param isUserGoSetting whether the user was sent to the system settings; this screen
         *                        never does that.
         */
        void onResult(boolean isUserGoSetting, List<String> allGranted, List<String> denied);
    }

    private static final String EXTRA_TIPS = "tips";
    private static final String EXTRA_PERMISSIONS = "permissions";

    /** The caller's callback, waiting for this screen's answer. */
    private static Callback pendingCallback;

    public static void request(Activity activity, String tips, Callback callback, String... permissions) {
        pendingCallback = callback;
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_TIPS, tips);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        TextView tips = findViewById(R.id.tv_tips);
        tips.setText(getIntent().getStringExtra(EXTRA_TIPS));
        PermissionX.init(this)
                .permissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS))
                .request((allGranted, grantedList, deniedList) -> {
                    Callback callback = pendingCallback;
                    pendingCallback = null;
                    finish();
                    overridePendingTransition(0, 0);
                    if (callback != null) {
                        callback.onResult(false, grantedList, deniedList);
                    }
                });
    }
}
