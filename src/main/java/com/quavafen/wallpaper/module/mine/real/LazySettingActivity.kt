/*
 * A settings screen that binds each switch to a boolean in MMVK storage and applies its side
 * effects; it also opens web pages, the about page, the logout page and a cache-clearing dialog.
 * Every switch is first set from its stored value and only then given a listener, so the initial
 * assignment writes nothing. Two switches ask for confirmation through LazyDefaultResumeDialog
 * when turned off, unless a stored "don't remind" flag skips the dialog. The dialog's negative
 * button re-checks the box, which re-runs the listener on its checked branch.
 */
package com.quavafen.wallpaper.module.mine.real

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.quavafen.base.network.NetParams
import com.quavafen.base.ui.BaseActivity
import com.quavafen.base.ui.WebActivity
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.aboutus.AboutusActivity
import com.quavafen.wallpaper.utils.CacheUtils
import com.quavafen.wallpaper.widget.NormalDialog
import com.tools.base.utils.MMVK
import com.tools.base.utils.AnalyticsTracker
import com.tools.base.view.CommonTitleBar
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk

import unnamed.TaskRunner
import unnamed.AppLaunchHelper
import unnamed.AdActionListener
import unnamed.WallpaperHelper
import unnamed.AppUrls

class LazySettingActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting_real
    }

    override fun initData() {
    }

    override fun initView() {
        AnalyticsTracker.trackPageView("设置页")
        // Only the row's visibility depends on this check; its click handler is attached further
        // down in any case.
        if (AppLaunchHelper.shouldShowLogout()) {
            findViewById<RelativeLayout>(R.id.rl_logout).visibility = View.VISIBLE
        }

        // The stored flag is inverted: the switch shows checked while WALLPAPER_RESTORE_DEFAULT is
        // false.
        findViewById<CheckBox>(R.id.cb_check_default).isChecked =
            !MMVK.instance.getBoolean("WALLPAPER_RESTORE_DEFAULT")
        findViewById<CheckBox>(R.id.cb_check_default).setOnCheckedChangeListener { _, isChecked ->
            AnalyticsTracker.trackClick("设置页", "恢复默认")
            if (isChecked) {
                MMVK.instance.putBoolean("WALLPAPER_RESTORE_DEFAULT", false)
            } else {
                // WALLPAPER_RESTORE_ALERT holds the dialog checkbox from an earlier confirmation;
                // when it is true, the reset runs at once without asking.
                if (MMVK.instance.getBoolean("WALLPAPER_RESTORE_ALERT")) {
                    MMVK.instance.putBoolean("WALLPAPER_RESTORE_DEFAULT", true)
                    // Here the reset goes to a background task, unlike the dialog path below,
                    // which runs it inside the button-click callback.
                    TaskRunner.runInBackground {
                        clearWallpaper()
                        WallpaperHelper.resetToDefault(this@LazySettingActivity)
                    }
                } else {
                    AnalyticsTracker.trackPopShow("恢复默认壁纸弹窗")
                    // No text setters are called on this dialog, so it shows the layout's own
                    // strings.
                    val dialog = LazyDefaultResumeDialog(this)
                    dialog.setListener(object : LazyDefaultResumeDialog.ResumeDialogListener {
                        override fun onNegative(isChecked: Boolean) {
                            // Re-checking fires this switch's listener again with isChecked true,
                            // which stores WALLPAPER_RESTORE_DEFAULT as false.
                            findViewById<CheckBox>(R.id.cb_check_default).isChecked = true
                            AnalyticsTracker.trackPopClick("恢复默认壁纸弹窗", "不了")
                        }

                        override fun onPositive(isChecked: Boolean) {
                            clearWallpaper()
                            WallpaperHelper.resetToDefault(this@LazySettingActivity)
                            MMVK.instance.putBoolean("WALLPAPER_RESTORE_DEFAULT", true)
                            // Stores the dialog checkbox so that later turn-offs take the branch
                            // above and skip the dialog.
                            MMVK.instance.putBoolean("WALLPAPER_RESTORE_ALERT", isChecked)
                            AnalyticsTracker.trackPopClick("恢复默认壁纸弹窗", "确定")
                            if (isChecked){
                                AnalyticsTracker.trackPopClick("恢复默认壁纸弹窗", "不再提醒")
                            }
                        }
                    })
                    dialog.show()
                }
            }
        }

        findViewById<CheckBox>(R.id.cb_wallpaper_voice).isChecked =
            MMVK.instance.getBoolean("WALLPAPER_VOICE")
        findViewById<CheckBox>(R.id.cb_wallpaper_voice).setOnCheckedChangeListener { _, isChecked ->
            AnalyticsTracker.trackClick("设置页", "壁纸声音")
            // Checked means sound on: checked stores true and unmutes, unchecked stores false and
            // mutes.
            if (isChecked) {
                WallpaperHelper.setWallpaperMute(false, this)
                MMVK.instance.putBoolean("WALLPAPER_VOICE", true)
            } else {
                WallpaperHelper.setWallpaperMute(true, this)
                MMVK.instance.putBoolean("WALLPAPER_VOICE", false)
            }
        }

        findViewById<RelativeLayout>(R.id.rl_feedback).setOnClickListener {
            AnalyticsTracker.trackClick("设置页", "意见反馈")
            // NetParams.getWebUrl turns the feedback page path into a full address; WebActivity
            // reads the title and htmlUrl extras, which the two rows below also pass.
            val webUrl = NetParams.getWebUrl("huyi_frontend_service/common?funid=11&appid=1")
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "意见反馈")
            intent.putExtra("htmlUrl", webUrl)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rl_user_Agreement).setOnClickListener {
            AnalyticsTracker.trackClick("设置页", "用户协议")
            val url = AppUrls.USER_AGREEMENT_URL
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("htmlUrl", url)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rl_privacyPolicy).setOnClickListener {
            AnalyticsTracker.trackClick("设置页", "隐私政策")
            val url = AppUrls.PRIVACY_POLICY_URL
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("htmlUrl", url)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rl_about_us).setOnClickListener {
            AnalyticsTracker.trackClick("设置页", "关于我们")
            startActivity(Intent(this, AboutusActivity::class.java))
        }

        findViewById<RelativeLayout>(R.id.rl_logout).setOnClickListener {
            SceneAdSdk.openLogoutPage(this)
        }

        findViewById<CommonTitleBar>(R.id.common_title_bar).setBackClickListener {
            finish()
        }

        findViewById<CheckBox>(R.id.cb_lockscreen_voice).isChecked =
            MMVK.instance.getBoolean("WALLPAPER_LOCKSCREEN_VOICE")
        findViewById<CheckBox>(R.id.cb_lockscreen_voice).setOnCheckedChangeListener { _, isChecked ->
            AnalyticsTracker.trackClick("设置页", "锁屏声音")
            // Uses the same pattern as the wallpaper sound switch, applied to the lock screen.
            if (isChecked) {
                WallpaperHelper.setLockScreenMute(false, this)
                MMVK.instance.putBoolean("WALLPAPER_LOCKSCREEN_VOICE", true)
            } else {
                WallpaperHelper.setLockScreenMute(true, this)
                MMVK.instance.putBoolean("WALLPAPER_LOCKSCREEN_VOICE", false)
            }
        }

        // The label is computed once here and is only refreshed by the clear action below.
        findViewById<TextView>(R.id.tv_cache).text = CacheUtils.getInstance().getCacheSize(this)
        findViewById<RelativeLayout>(R.id.rl_cache).setOnClickListener {
            AnalyticsTracker.trackClick("设置页", "清除缓存")
            val normalDialog = NormalDialog(this)
            normalDialog.setTitleText("确定要清除缓存吗？")
            normalDialog.setCancelText("取消")
            normalDialog.setConfirmText("确定")
            normalDialog.setListener(object : AdActionListener {
                override fun onCancel() {
                    AnalyticsTracker.trackPopClick("清除缓存弹窗", "取消")
                }

                override fun onConfirm() {
                    // Disk cache must be cleared off the main thread; the label is updated back on it
                    TaskRunner.runInBackground {
                        Glide.get(this@LazySettingActivity).clearDiskCache()
                        TaskRunner.runOnUiThread {
                            // Shows a fixed "0MB" instead of recomputing the size through
                            // CacheUtils.
                            findViewById<TextView>(R.id.tv_cache).text = "0MB"
                        }
                    }
                    // This click is logged right away, before the background clear finishes.
                    AnalyticsTracker.trackPopClick("清除缓存弹窗", "确定")
                }

                override fun onDismiss() {
                }
            })
            normalDialog.show()
            AnalyticsTracker.trackPopShow("清除缓存弹窗")
        }

        findViewById<CheckBox>(R.id.cb_wx_call_show).isChecked = MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW")
        findViewById<CheckBox>(R.id.cb_wx_call_show).setOnCheckedChangeListener { _, isChecked ->
            AnalyticsTracker.trackClick("设置页", "微信来电秀开关")
            if (isChecked) {
                MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", true)
            } else {
                // SWITCH_WEIXIN_CALL_SHOW_CHECK is the stored dialog checkbox; when it is true,
                // turning the switch off is saved without confirmation.
                if (MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW_CHECK")) {
                    MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", false)
                } else {
                    // Avoids showing a dialog on a finishing activity; the switch then stays
                    // unchecked with nothing stored.
                    if (isFinishing) return@setOnCheckedChangeListener
                    val dialog = LazyDefaultResumeDialog(this)
                    dialog.setListener(object : LazyDefaultResumeDialog.ResumeDialogListener {
                        override fun onNegative(isChecked: Boolean) {
                            // Re-checking re-runs this listener on its checked branch, which
                            // stores true.
                            findViewById<CheckBox>(R.id.cb_wx_call_show).isChecked = true
                        }

                        override fun onPositive(isChecked: Boolean) {
                            MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", false)
                            // Like WALLPAPER_RESTORE_ALERT, this stores whether later turn-offs
                            // skip the dialog.
                            MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW_CHECK", isChecked)
                        }
                    })
                    dialog.show()
                    // The texts are set after show() because the setters look up views that are
                    // only inflated in the dialog's onCreate.
                    dialog.setTitleText("确定要关闭微信来电效果吗？")
                    dialog.setContentText("选择后，微信来电效果将消失")
                    dialog.setConfirmText("确定")
                    dialog.setNegativeText("不了")
                }
            }
        }
    }

}
