/*
 * Shows the main tab screen. It reads routing extras, asks MainViewModel for the tab list, and
 * once the list arrives builds one fragment per tab, wires them into view_pager and tab_view, then
 * selects the page whose key_tab_id matches tabId. While the list loads, loading_view shows; an
 * empty list shows error_view instead. Page selection tracks currentIndex for back handling and,
 * for returning users, loads a one-time ad on tab ids 11 and 3, gated by MMVK flags that onCreate
 * resets. A back press goes to the current fragment first, then to a poster dialog at most once
 * per day.
 */
package com.quavafen.wallpaper.module.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.permissionx.guolindev.PermissionX
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.main.adapter.MainSectionsPagerAdapter
import com.quavafen.wallpaper.module.main.bean.JumpOutSideBean
import com.quavafen.wallpaper.module.main.bean.MainTabBean
import com.quavafen.wallpaper.module.realpage.ViewModel.LazyHomeViewModel
import com.quavafen.wallpaper.utils.AbValueManager
import com.quavafen.wallpaper.utils.ImageObserver
import com.quavafen.wallpaper.utils.PosterCache
import com.quavafen.wallpaper.utils.VideoObserver
import com.quavafen.wallpaper.widget.DetainDialog
import com.tools.base.utils.MMVK
import com.obraren.sceneadsdk.adcore.core.IAdListener
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.obraren.sceneadsdk.adcore.core.o
import com.obraren.sceneadsdk.csjgame.CSJGameSDK
import kotlinx.android.synthetic.main.activity_main.*
import unnamed.AdLoader
import unnamed.AppLaunchHelper
import unnamed.StatisticsHelper
import unnamed.TaskRunner

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {
    private var pagerAdapter: MainSectionsPagerAdapter? = null
    /**
     * Empty until the tab list arrives, then holds the pages in pager order; getFragmentAt reads
     * it by position.
     */
    private var fragments: List<BaseFragment>? = null

    /**
     * Position of the selected page, kept by onPageSelected, so onBackPressed asks the visible
     * fragment first.
     */
    private var currentIndex: Int = 0

    private var currentTabId: Int = 0;

    var ad: o? = null

    private var videoObserver: VideoObserver? = null
    private var imageObserver: ImageObserver? = null
    private var viewModel: MainViewModel? = null
    private val lazyViewModel: Lazy<LazyHomeViewModel> =
        viewModels()

    /**
     * Filled from the "tabId" extra by the generated injector, keeping its old value when the
     * extra is absent; -1 matches no tab, so no page is chosen.
     */
    @Autowired(name = "tabId")
    @JvmField
    var tabId = -1

    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex = -1

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Reads tabId before initData, whose tab observer selects the page by it.
        ARouter.getInstance().inject(this)

        if (!AppLaunchHelper.isReviewMode() && !AppLaunchHelper.isRestrictedChannel()) {
            CSJGameSDK.preloadProcess()
        }

        if (intent != null) {
            handleJumpProtocol(intent)
        }

        // initView must run before initData so loading_view is shown and the page listener added
        // before any tab list can arrive.
        initView();
        initData();

        registerMediaObservers()
        // Clearing both flags lets each tab's ad load once again per creation of this activity.
        resetTabAdFlags()
    }

    private fun resetTabAdFlags() {
        val mmvk = MMVK
        mmvk.putBoolean("MINE_TAB_AD_SHOWED", false)
        mmvk.putBoolean("KUAISHOU_TAB_AD_SHOWED", false)
    }

    private fun getCurrentFragment(): BaseFragment? {
        return getFragmentAt(currentIndex)
    }

    /**
     * Returns null when the list is null or empty or index is outside 0..size-1; for example,
     * index 3 with three fragments gives null.
     */
    private fun getFragmentAt(index: Int): BaseFragment? {
        if (fragments.isNullOrEmpty()) {
            return null
        }
        if (index < 0 || index > fragments!!.size - 1) {
            return null
        }
        return fragments?.get(index)
    }

    private fun registerMediaObservers() {
        // Observers are only registered with this permission, and onDestroy unregisters only those
        // that were created.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val handler = MainHandler()
            videoObserver = VideoObserver(handler)
            imageObserver = ImageObserver(handler)
            contentResolver.registerContentObserver(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                false,
                videoObserver!!
            )
            contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                false,
                imageObserver!!
            )
        }
    }

    /**
     * 跳转协议处理
     */
    private fun handleJumpProtocol(intent: Intent?) {
        if (intent != null && intent.hasExtra("jumpProtocol")) {
            try {
                val jumpOutSideBean: JumpOutSideBean = JSON.parseObject(
                    intent.getStringExtra("jumpProtocol"),
                    JumpOutSideBean::class.java
                )
                // Type 1 routes the jump URL inside the app through ARouter; any other type passes
                // the URL to the launch call with the application context. Any exception from
                // parsing or navigation is caught and printed, so a bad extra does not stop
                // onCreate or onNewIntent.
                if (jumpOutSideBean.getJumpType() == 1) {
                    //端内页面跳转
                    ARouter.getInstance().build(Uri.parse(jumpOutSideBean.getJumpUrl())).navigation()
                } else {
                    SceneAdSdk.launch(Utils.getApp(), jumpOutSideBean.getJumpUrl())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun selectTabById(tabId: Int) {
        // Before the tab list arrives there is no adapter, so nothing happens; the tab observer
        // calls this again once the pager is built.
        val adapter = pagerAdapter ?: return
        val count = adapter.getCount()
        for (i in 0 until count) {
            val fragment = adapter.getItem(i)
            val args = fragment.getArguments()
            // The first page whose arguments carry a matching key_tab_id is chosen; if none match,
            // as with tabId -1, the current page stays.
            if (args != null && args.getInt("key_tab_id") == tabId) {
                view_pager.setCurrentItem(i, true)
                break
            }
        }
    }

    private fun getHomeViewModel(): LazyHomeViewModel {
        return lazyViewModel.value
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first because the injector reads getIntent(); without it tabId would
        // be read from the old intent. A new intent without the extra keeps the previous tabId.
        setIntent(intent)
        // Autowired 注入
        ARouter.getInstance().inject(this);
        selectTabById(tabId)

        if (intent != null) {
            handleJumpProtocol(intent)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val currFrag = getCurrentFragment()
        // A fragment that returns true has handled the press, so neither the dialog nor the
        // default close runs.
        if (currFrag != null && currFrag.onBackPressed()) {
            return
        }
        val mmvk = MMVK

        //是否有先退弹窗
        if (mmvk.getLong("APP_FIRST_BACK", 0L) != null && AbValueManager.getInstance().isExitPopupEnabled) {
            val firstBackTime = mmvk.getLong("APP_FIRST_BACK", 0L)!!
            // The dialog shows when no time is stored (default 0) or more than 86,400,000 ms have
            // passed; if it was stored at 1,000 ms, a press at 86,401,001 ms shows it again. The
            // time is stored only when posters exist, so an empty cache does not use up the day.
            if (System.currentTimeMillis() - firstBackTime > 24 * 60 * 60 * 1000 || firstBackTime <= 0) {
                val posterCache = PosterCache.getPosters()
                if (posterCache != null && posterCache.size > 0) {
                    mmvk.putLong("APP_FIRST_BACK", System.currentTimeMillis())
                    val dialog = DetainDialog(this)
                    dialog.show()
                    dialog.setPosters(posterCache)
                    return
                }
            }
        }
        super.onBackPressed()
    }

    private fun initData() {
        viewModel = MainViewModel(applicationContext)
        viewModel?.let { model ->
            model.tabsLiveData.observe(this, object : Observer<List<MainTabBean>> {
                override fun onChanged(bottomNavBeans: List<MainTabBean>) {
                    // An empty list hides loading and shows error_view, whose retry view calls
                    // loadTabs again.
                    if (bottomNavBeans.isEmpty()) {
                        error_view!!.visibility = View.VISIBLE
                        loading_view.visibility = View.GONE
                    } else {
                        error_view!!.visibility = View.GONE
                        loading_view.visibility = View.GONE
                        tab_view.preloadIcons(bottomNavBeans)

                        fragments = model.createFragments(bottomNavBeans)
                        // The tab beans in the pager's order, without the tabs no page was made for
                        val tabBeans = fragments!!.map { fragment ->
                            bottomNavBeans.first { it.id == fragment.arguments!!.getInt("key_tab_id") }
                        }
                        pagerAdapter = MainSectionsPagerAdapter(supportFragmentManager)
                        pagerAdapter!!.setFragments(fragments)
                        tab_view.setPagerAdapter(pagerAdapter)
                        view_pager!!.setAdapter(pagerAdapter)
                        // A limit equal to the page count keeps every page's fragment alive while
                        // switching tabs.
                        view_pager!!.setOffscreenPageLimit(fragments!!.size)
                        pagerAdapter!!.notifyDataSetChanged()
                        tab_view.setTabs(tabBeans)
                        // Runs after the adapter is set so selectTabById can find the page for
                        // tabId.
                        selectTabById(tabId)
                    }
                }
            })
            model.loadTabs()
        }

        AbValueManager.getInstance().fetchAbValues()
        getHomeViewModel().loadDetain()
    }

    private fun initView() {
        StatisticsHelper.appStatistic("进入应用首页", true)
        error_view!!.visibility = View.GONE
        loading_view.visibility = View.VISIBLE

        fragments = ArrayList()
        tab_view.setupWithViewPager(view_pager)
        view_pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                if (tab_view == null) return
                val mainTabBean = tab_view.getTabBean(position)

                // Updated before the new-user check so back handling follows the visible page even
                // in the first session.
                currentIndex = position
                val mmvk = MMVK

                // APP_IS_NOT_NEW_USER is set only in onDestroy, so no tab ad loads during the
                // first session.
                if (!mmvk.getBoolean("APP_IS_NOT_NEW_USER")) {
                    return
                }

                if (mainTabBean != null) {
                    currentTabId = mainTabBean.id
                    if (currentTabId == 11) {
                        if (!mmvk.getBoolean("KUAISHOU_TAB_AD_SHOWED")) {
                            var adWorker: o? = null
                            adWorker = AdLoader.loadAd(this@MainActivity, "3011", object : IAdListener {
                                override fun onAdClicked() {
                                }

                                override fun onAdClosed() {
                                }

                                override fun onAdFailed(msg: String?) {
                                }

                                override fun onAdLoaded() {
                                    // The flag is set only once the ad loads, so a failed load
                                    // leaves it false and the next selection of this tab tries
                                    // again.
                                    MMVK.putBoolean("KUAISHOU_TAB_AD_SHOWED", true)
                                    adWorker?.G0(this@MainActivity)
                                }

                                override fun onAdShowFailed() {
                                }

                                override fun onAdShowed() {
                                }

                                override fun onRewardFinish() {
                                }

                                override fun onSkippedVideo() {
                                }

                                override fun onStimulateSuccess() {
                                }

                                override fun onVideoFinish() {
                                }
                            })
                            adWorker?.q0()
                        }
                    } else if (currentTabId == 3) {
                        if (!mmvk.getBoolean("MINE_TAB_AD_SHOWED")) {
                            var adWorker: o? = null
                            adWorker = AdLoader.loadAd(this@MainActivity, "3013", object : IAdListener {
                                override fun onAdClicked() {
                                }

                                override fun onAdClosed() {
                                }

                                override fun onAdFailed(msg: String?) {
                                }

                                override fun onAdLoaded() {
                                    // Same rule as the other tab: only a loaded ad marks this
                                    // tab's ad as shown.
                                    MMVK.putBoolean("MINE_TAB_AD_SHOWED", true)
                                    adWorker?.G0(this@MainActivity)
                                }

                                override fun onAdShowFailed() {
                                }

                                override fun onAdShowed() {
                                }

                                override fun onRewardFinish() {
                                }

                                override fun onSkippedVideo() {
                                }

                                override fun onStimulateSuccess() {
                                }

                                override fun onVideoFinish() {
                                }
                            })

                            adWorker?.q0()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        error_view.findViewById<View>(R.id.no_network_retry_view)
            .setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // Reloads the tab list; the observer in initData then rebuilds the pager or
                    // shows the error view again.
                    viewModel?.loadTabs()
                }
            })

        // The preload reads media lists, so it only runs with storage write permission.
        if (PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            TaskRunner.execute(PreloadTask)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoObserver?.let { contentResolver.unregisterContentObserver(it) }
        imageObserver?.let { contentResolver.unregisterContentObserver(it) }
        videoObserver = null
        imageObserver = null
        val mmvk = MMVK

        // Marking the user as returning here lets onPageSelected load tab ads from the next
        // creation on.
        if (!mmvk.getBoolean("APP_IS_NOT_NEW_USER")) {
            mmvk.putBoolean("APP_IS_NOT_NEW_USER", true)
        }
    }

    private class MainHandler() : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
        }
    }


}
