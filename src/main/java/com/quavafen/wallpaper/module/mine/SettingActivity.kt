/*
 * Settings screen wired up in initView: two checkboxes for restore-default and wallpaper sound,
 * plus rows that open web pages, the about page and the SDK logout page. Both checkbox states live
 * in MMVK under fixed keys. They are read into the checkboxes before the listeners are attached,
 * so the initial setChecked calls write nothing. Turning restore-default on resets the wallpaper
 * at once when WALLPAPER_RESTORE_ALERT is set, and otherwise asks first through
 * DefaultResumeDialog.
 */
package com.quavafen.wallpaper.module.mine

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.quavafen.base.network.NetParams
import com.quavafen.base.ui.BaseActivity
import com.quavafen.base.ui.WebActivity
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.aboutus.AboutusActivity
import com.tools.base.utils.MMVK
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import unnamed.AppLaunchHelper
import unnamed.AppUrls
import unnamed.TaskRunner
import unnamed.WallpaperHelper

class SettingActivity : BaseActivity() {
    /**
     * Created once in initView with the one-argument constructor, so it shows the layout's default
     * title and text.
     */
    var resumeDialog: DefaultResumeDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        val rl_logout: RelativeLayout = findViewById(R.id.rl_logout)
        // The row stays hidden unless the helper allows it, but its click listener below is
        // attached either way.
        if (AppLaunchHelper.shouldShowLogout()) {
            rl_logout.visibility = View.VISIBLE
        }
        resumeDialog = DefaultResumeDialog(this)
        resumeDialog?.listener = object : DefaultResumeDialog.ResumeDialogListener {
            override fun onCancel() {
                // 还原
                val cb_check_default = findViewById<CheckBox>(R.id.cb_check_default)
                cb_check_default.isChecked = false
            }

            override fun onConfirm() {
                // 确定
                clearWallpaper()
                WallpaperHelper.resetToDefault(this@SettingActivity)
                MMVK.instance.putBoolean("WALLPAPER_RESTORE_DEFAULT", true)
            }

        }
        // 静态默认
        val cb_check_default = findViewById<CheckBox>(R.id.cb_check_default)
        cb_check_default.setChecked(MMVK.instance.getBoolean("WALLPAPER_RESTORE_DEFAULT"))
        cb_check_default.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Set once the user has ticked the dialog's checkbox, whichever button they then
                // pressed, and from then on it skips the dialog.
                if (MMVK.instance.getBoolean("WALLPAPER_RESTORE_ALERT")) {
                    MMVK.instance.putBoolean("WALLPAPER_RESTORE_DEFAULT", true)
                    TaskRunner.execute {
                        clearWallpaper()
                        WallpaperHelper.resetToDefault(this@SettingActivity)
                    }
                } else {
                    // Until a button is pressed, the checkbox already shows checked but nothing is
                    // stored yet.
                    if (resumeDialog != null) {
                        resumeDialog!!.show()
                    }
                }
            } else {
                MMVK.instance.putBoolean("WALLPAPER_RESTORE_DEFAULT", false)
            }

        }
        val cb_wallpaper_voice = findViewById<CheckBox>(R.id.cb_wallpaper_voice)
        cb_wallpaper_voice.setChecked(MMVK.instance.getBoolean("WALLPAPER_VOICE"))
        cb_wallpaper_voice.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Checked means sound on, so the mute argument is the inverse of isChecked.
                WallpaperHelper.setWallpaperMute(false, this@SettingActivity)
                MMVK.instance.putBoolean("WALLPAPER_VOICE", true)
            } else {
                WallpaperHelper.setWallpaperMute(true, this@SettingActivity)
                MMVK.instance.putBoolean("WALLPAPER_VOICE", false)
            }

        }
        val rl_feedback = findViewById<RelativeLayout>(R.id.rl_feedback)
        rl_feedback.setOnClickListener {
            var htmlUrl = NetParams.getWebUrl("huyi_frontend_service/common?funid=11&appid=1")
            // All three web rows pass the same two extras, "title" and "htmlUrl", to
            // WebActivity.
            val intent = Intent(this@SettingActivity, WebActivity::class.java)
            intent.putExtra("title", "意见反馈")
            intent.putExtra("htmlUrl", htmlUrl)
            startActivity(intent)
        }
        val rl_user_Agreement = findViewById<RelativeLayout>(R.id.rl_user_Agreement)
        rl_user_Agreement.setOnClickListener {
            /**
             * 用户协议跳转webView
             */
            var htmlUrl = AppUrls.USER_AGREEMENT_URL
            val intent = Intent(this@SettingActivity, WebActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("htmlUrl", htmlUrl)
            startActivity(intent)
        }
        val rl_privacyPolicy = findViewById<RelativeLayout>(R.id.rl_privacyPolicy)
        rl_privacyPolicy.setOnClickListener {
            /**
             * 隐私政策
             */
            var htmlUrl = AppUrls.PRIVACY_POLICY_URL
            val intent = Intent(this@SettingActivity, WebActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("htmlUrl", htmlUrl)
            startActivity(intent)
        }
        val rl_about_us = findViewById<RelativeLayout>(R.id.rl_about_us)
        rl_about_us.setOnClickListener {
            /**
             * 关于我们
             */
            val intent = Intent(this@SettingActivity, AboutusActivity::class.java)
            startActivity(intent)
        }
        // Logout is handed to SceneAdSdk; nothing here changes the local settings.
        rl_logout.setOnClickListener {
            SceneAdSdk.openLogoutPage(this@SettingActivity)
        }
        val imgBack = findViewById<LinearLayout>(R.id.img_back)
        // Leaving saves nothing extra, because each toggle has already written its own value.
        imgBack.setOnClickListener { finish() }
    }

    override fun initData() {}
}
