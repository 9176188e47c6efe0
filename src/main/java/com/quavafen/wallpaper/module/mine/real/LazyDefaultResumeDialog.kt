/*
 * A confirmation dialog that cannot be cancelled and has confirm and negative buttons plus a
 * checkbox. When either button closes it, the dialog reports the checkbox state to a
 * ResumeDialogListener. The layout is inflated in onCreate, so the text setters only work after
 * show() has run. The caller sets the listener beforehand and reads the choice from the callback.
 */
package com.quavafen.wallpaper.module.mine.real

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.widget.CusCheckBox

class LazyDefaultResumeDialog(context: Context) :
    AppCompatDialog(context, R.style.common_dialog_with_dim) {

    var mListener: ResumeDialogListener? = null
        private set
    /**
     * Mirrors the checkbox as the user toggles it. It starts false and is handed to whichever
     * callback fires.
     */
    var isChecked: Boolean = false

    /**
     * The non-null assertion throws if this is called before onCreate, because findViewById
     * returns null until the layout is set; the other text setters behave the same way.
     */
    fun setTitleText(title: String) {
        findViewById<TextView>(R.id.tv_title)!!.text = title
    }

    fun setConfirmText(confirm: String) {
        findViewById<TextView>(R.id.tv_confirm)!!.text = confirm
    }

    fun setNegativeText(negative: String) {
        findViewById<TextView>(R.id.tv_nor)!!.text = negative
    }

    fun setContentText(content: String) {
        findViewById<TextView>(R.id.tv_content)!!.text = content
    }

    fun setListener(listener: ResumeDialogListener?) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(R.layout.dialog_normal)
        findViewById<TextView>(R.id.tv_nor)!!.setOnClickListener {
            mListener?.onNegative(isChecked)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            mListener?.onPositive(isChecked)
            dismiss()
        }

        findViewById<CusCheckBox>(R.id.cb_check)!!.setCheckListener { box, isChecked ->
            this.isChecked = isChecked
        }
    }

    interface ResumeDialogListener{
        fun onNegative(isChecked: Boolean)
        fun onPositive(isChecked: Boolean)
    }
}
