/*
 * Holds the wallpaper categories for the screen's observers. loadWallPaperCategory asks the
 * repository for one type. On success it posts the list to categories; on failure it posts null
 * and shows the error message as a toast.
 */
package com.quavafen.wallpaper.module.wallpaper.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.base.utils.ToastHelper
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean
import unnamed.WallPaperCategoryRepository

class DawdlerHomeViewModel constructor(context: Context) : ViewModel() {

    var repository: WallPaperCategoryRepository = WallPaperCategoryRepository(context)
    var categories: MutableLiveData<List<WallPaperCategoryBean>?>? = MutableLiveData()

    fun loadWallPaperCategory(type: Int) {
        repository.getWallPaperCategory(type, {
            categories?.postValue(it)
        }, {
            categories?.postValue(null)
            ToastHelper.show(it)
        })
    }
}
