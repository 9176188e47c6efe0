package com.quavafen.launch;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.base.network.NetParams;
import com.quavafen.base.ui.WebActivity;
import com.quavafen.wallpaper.R;

import unnamed.AgreementConfig;

/**
 * Base of the launcher: before anything else the user must accept the user agreement and the
 * privacy policy. The prompt shows on every launch until accepted; refusing closes the app.
 */
public abstract class BaseLaunchActivity extends AppCompatActivity {

    /**
     * Goes on with onPrivacyResult once the user has accepted, now or on an earlier launch.
     */
    protected void checkPrivacy() {
        if (AgreementConfig.isAgreed()) {
            onPrivacyResult(false);
            return;
        }
        Dialog dialog = new Dialog(this, R.style.common_dialog_with_dim);
        dialog.setContentView(R.layout.dialog_privacy);
        dialog.setCancelable(false);
        TextView content = dialog.findViewById(R.id.tv_content);
        SpannableString text = new SpannableString(getString(R.string.privacy_content));
        linkPage(text, getString(R.string.privacy_agreement), "web/agreement.html");
        linkPage(text, getString(R.string.privacy_policy), "web/privacy.html");
        content.setText(text);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            AgreementConfig.setAgreed(true);
            onPrivacyResult(false);
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /** Makes the title of a page, as it stands in the text, open that page. */
    private void linkPage(SpannableString text, String title, String path) {
        int start = text.toString().indexOf(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(BaseLaunchActivity.this, WebActivity.class);
                intent.putExtra("title", title.substring(1, title.length() - 1));
                intent.putExtra("htmlUrl", NetParams.getWebUrl(path));
                startActivity(intent);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * @param isUserGoSetting whether the user was sent to the system settings on the way; the
     *                        prompt here never does that.
     */
    protected abstract void onPrivacyResult(boolean isUserGoSetting);

    protected abstract void onStartupFinished();
}
