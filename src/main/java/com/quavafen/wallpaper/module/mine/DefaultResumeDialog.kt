/*
 * Modal dialog for confirming a wallpaper restore. Its two buttons report to ResumeDialogListener
 * and then dismiss, and its checkbox writes the WALLPAPER_RESTORE_ALERT flag to MMVK.
 */
package com.quavafen.wallpaper.module.mine

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.quavafen.wallpaper.R
import com.tools.base.utils.MMVK

class DefaultResumeDialog(context: Context) : Dialog(context, R.style.common_dialog_with_dim) {
    /**
     * 弹窗监听
     */
    var listener: ResumeDialogListener? = null
    /**
     * Empty leaves the layout's own text in place. Only the three-argument constructor fills
     * these, before onCreate reads them on first show.
     */
    private var title = ""
    private var desc = ""

    fun setResumeListener(listener: ResumeDialogListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so it ends only through a button, and
        // each button calls the listener once.
        setCancelable(false)
        setContentView(R.layout.dialog_default_resume)
        if (title.length > 0) {
            (findViewById<View>(R.id.tv_title) as TextView).text = title
        }
        if (desc.length > 0) {
            (findViewById<View>(R.id.tv_desc) as TextView).text = desc
        }

        /**
         * 不接管
         */
        findViewById<TextView>(R.id.tv_nor).setOnClickListener { v ->
            listener?.onCancel()
            dismiss()
        }

        /**
         * 确定
         */
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { v ->
            listener?.onConfirm()
            dismiss()
        }


        /**
         * 勾选
         */
        val cb_check = findViewById<CheckBox>(R.id.cb_check)
        cb_check.setOnCheckedChangeListener(RestoreAlertListener())

    }

    /**
     * Saves on every toggle, not on confirm, so ticking the box and then pressing tv_nor still
     * stores true.
     */
    class RestoreAlertListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            MMVK.instance.putBoolean("WALLPAPER_RESTORE_ALERT", isChecked)
        }
    }

    /**
     * The listener is optional; with none set, both buttons only dismiss.
     */
    interface ResumeDialogListener {
        fun onCancel()
        fun onConfirm()
    }

    constructor(context: Context, title: String, desc: String) : this(context) {
        this.title = title
        this.desc = desc
    }
}
