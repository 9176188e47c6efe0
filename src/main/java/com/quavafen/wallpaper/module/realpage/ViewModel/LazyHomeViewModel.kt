/*
 * Loads three poster lists and a set of wallpaper categories for a home screen, each through its
 * own repository call and LiveData. loadBanner, loadDetain and loadInterest all use fetchBanners
 * and differ only in the number passed and the LiveData they fill. The four loads do not depend on
 * each other and can be called in any order. On failure the poster loads publish an empty list and
 * the category load publishes null.
 */
package com.quavafen.wallpaper.module.realpage.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quavafen.base.utils.ToastHelper
import com.quavafen.wallpaper.module.realpage.bean.HomePosterBean
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.utils.PosterCache
import unnamed.HomeNetModel

class LazyHomeViewModel(application: Application) : AndroidViewModel(application) {
    var repository = HomeNetModel(getApplication<Application>().applicationContext)
    private var bannerLiveData = MutableLiveData<List<HomePosterBean>>()
    val banner: MutableLiveData<List<HomePosterBean>> = bannerLiveData
    private var detainLiveData = MutableLiveData<List<HomePosterBean>>()
    val detain: MutableLiveData<List<HomePosterBean>> = detainLiveData
    private var interestLiveData = MutableLiveData<List<HomePosterBean>>()
    val interest: MutableLiveData<List<HomePosterBean>> = interestLiveData
    /**
     * This field is nullable and public. If it is set to null, the ?. posts below are skipped. On
     * failure, observers receive null rather than an empty list.
     */
    var wallPaperCategories: MutableLiveData<List<WallPaperCategoryBean>>? = MutableLiveData()

    fun loadBanner() {
        repository.fetchBanners(1, {
            bannerLiveData.postValue(it)
        }, {
            bannerLiveData.postValue(emptyList())
            ToastHelper.showToast(it)
        })
    }

    fun loadDetain() {
        repository.fetchBanners(3, {
            detainLiveData.postValue(it)
            // The detain list is also handed to PosterCache. On failure the cache receives an
            // empty list, and unlike the other loads no toast is shown.
            PosterCache.cache(it)
        }, {
            detainLiveData.postValue(emptyList())
            PosterCache.cache(emptyList())
        })
    }

    fun loadInterest() {
        repository.fetchBanners(2, {
            interestLiveData.postValue(it)
        }, {
            interestLiveData.postValue(emptyList())
            ToastHelper.showToast(it)
        })
    }

    fun loadWallPaperCategories(type: Int) {
        repository.fetchCategories(type, {
            wallPaperCategories?.postValue(it)
        }, {
            wallPaperCategories?.postValue(null)
            ToastHelper.showToast(it)
        })
    }
}
