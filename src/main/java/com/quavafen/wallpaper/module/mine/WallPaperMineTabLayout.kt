/*
 * Reads the normal and selected tab colors from resources when constructed, then goes through the
 * tab positions 0 to 2.
 */
package com.quavafen.wallpaper.module.mine

import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.quavafen.wallpaper.R

class WallPaperMineTabLayout : TabLayout {
    /**
     * Property initializers run before the constructor body, so both colors are already set when
     * initTabs is called.
     */
    private val normalColor = resources.getColor(R.color.main_tab_color_normal)
    private val selectedColor = resources.getColor(R.color.main_tab_color_selected)
    constructor(context: Context) : super(context) {
        initTabs()
    }
    private fun initTabs() {
        for (i in 0..2) {
            // getTabAt returns null for any index that has no tab yet, which is why tab is
            // nullable.
            val tab: Tab? = getTabAt(i)
        }
    }
}
