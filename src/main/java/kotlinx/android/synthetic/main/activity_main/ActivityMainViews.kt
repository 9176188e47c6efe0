package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.main.view.MainTabView
import com.quavafen.wallpaper.module.main.view.NoSlideViewPager

// The views of layout activity_main that MainActivity names, as the Kotlin Android Extensions
// give them: found by id in the activity's content.

val Activity.error_view: View
    get() = findViewById(R.id.error_view)

val Activity.loading_view: View
    get() = findViewById(R.id.loading_view)

val Activity.tab_view: MainTabView
    get() = findViewById(R.id.tab_view)

val Activity.view_pager: NoSlideViewPager
    get() = findViewById(R.id.view_pager)
