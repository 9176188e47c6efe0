/*
 * Stand-in for the scene-ad SDK's confirm dialog (com.obraren.sceneadsdk.adcore.ad.view.CommonConfirmDialog):
 * title, text, cancel and confirm buttons, shown as a platform AlertDialog. The buttons call the
 * listener; the caller dismisses.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.app.AlertDialog;
import android.content.Context;

public class CommonConfirmDialog {
    private final Context context;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private OnButtonClickListener listener;
    private AlertDialog dialog;

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    public CommonConfirmDialog(Context context) {
        this.context = context;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setContentText(String content) {
        this.content = content;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton(confirmText, (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
