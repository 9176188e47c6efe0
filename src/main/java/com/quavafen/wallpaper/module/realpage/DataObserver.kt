/*
 * Hides the loading indicator on every emission, but only replaces the adapter's data when the
 * list is non-empty, so an empty result keeps the rows already shown.
 */
package com.quavafen.wallpaper.module.realpage

import androidx.lifecycle.Observer

import com.quavafen.wallpaper.module.realpage.bean.CollectionBean
import com.quavafen.wallpaper.utils.LoadingHelper

internal class DataObserver(private val adapter: LazyCollectionActivity.LazyCollectionAdapter) :
    Observer<List<CollectionBean>> {
    override fun onChanged(t: List<CollectionBean>) {
        LoadingHelper.dismissLoading()
        if (t.isNotEmpty()) {
            adapter.setData(t)
        }
    }
}
