/*
 * Settings screen for the call-show effect, whose on/off state is stored in MMVK under
 * SWITCH_WEIXIN_CALL_SHOW. Turning the switch on stores true at once. Turning it off stores false
 * directly only if the dialog's checkbox was ticked earlier; otherwise a confirmation dialog
 * opens. Confirming writes false plus the checkbox state, and cancelling turns the switch back on.
 * A separate row opens the permission screen through ARouter.
 */
package com.quavafen.wallpaper.module.wxshow.activity

import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.base.ui.BaseActivity
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.mine.real.LazyDefaultResumeDialog
import com.tools.base.utils.AnalyticsTracker
import com.tools.base.utils.MMVK
import com.tools.base.view.CommonTitleBar

class LazyWxShowSettingActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_wx_show_setting
    }

    override fun initData() {}

    override fun initView() {
        AnalyticsTracker.trackPageView("微信来电秀设置页")
        findViewById<CommonTitleBar>(R.id.common_title_bar).setBackClickListener { finish() }
        val dlg = LazyDefaultResumeDialog(this)
        dlg.setListener(object : LazyDefaultResumeDialog.ResumeDialogListener {
            override fun onNegative(isCheck: Boolean) {
                // Setting the check back re-enters the change listener with isChecked true, which
                // stores true again, so cancelling leaves the effect on.
                findViewById<SwitchCompat>(R.id.switch_effect).isChecked = true
                AnalyticsTracker.trackPopClick("微信来电秀设置页", "不了")
            }

            override fun onPositive(isCheck: Boolean) {
                MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", false)
                MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW_CHECK", isCheck)
                AnalyticsTracker.trackPopClick("微信来电秀设置页", "确定")
                if (isCheck) {
                    AnalyticsTracker.trackPopClick("微信来电秀设置页", "不再提醒")
                }
            }

        })
        // The stored state is applied before the listener is attached, so restoring it neither
        // writes to MMVK nor opens the dialog.
        findViewById<SwitchCompat>(R.id.switch_effect).isChecked = MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW")
        findViewById<SwitchCompat>(R.id.switch_effect).setOnCheckedChangeListener { _, isChecked ->
            AnalyticsTracker.trackClick("微信来电秀设置页", "效果开关")
            if (isChecked) {
                MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", true)
            } else {
                // This key holds the dialog's checkbox choice saved by onPositive; once it is
                // true, later switch-offs skip the dialog.
                if (MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW_CHECK")) {
                    MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", false)
                } else {
                    if (!isFinishing) {
                        dlg.show()
                        dlg.setTitleText("确定要关闭微信来电效果吗？")
                        dlg.setContentText("选择后，微信来电效果将消失")
                        dlg.setConfirmText("确定")
                        dlg.setNegativeText("不了")
                    }
                }
            }
        }
        findViewById<LinearLayout>(R.id.ll_wx_call_show).setOnClickListener {
            AnalyticsTracker.trackClick("微信来电秀设置页", "权限检查")
            ARouter.getInstance().build("/wallpaper/wxShowPermission").navigation()
        }

    }

}
