/*
 * Loads pages of wallpaper records through WallpaperService and publishes each page's records
 * through records, or null on failure. The three fetch methods share pages and currentPage.
 * fetchPage and fetchCategoryRecords add one to currentPage after each success, while
 * fetchCurrentPage takes the page number the response reports. fetchCategoryRecords also tags each
 * record with the category name and marks the category in MMVK after its first successful load.
 */
package com.quavafen.wallpaper.module.wallpaper.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quavafen.base.network.CommonServerError
import com.quavafen.base.network.NetworkResultHelper
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.tools.base.utils.MMVK
import org.json.JSONException
import unnamed.WallpaperService

class WallPaperCommonViewModel constructor(application: Application) : AndroidViewModel(application) {

    var repository: WallpaperService = WallpaperService(application.applicationContext)
    var records = MutableLiveData<List<WallPaperSourceBean.RecordsBean>>()
    /**
     * Page counter moved only by the success callbacks; it starts at 1 and is not tied to the
     * pageNum a caller passes in.
     */
    var currentPage = 1
    /**
     * Total page count from the last successful response; 0 until one arrives.
     */
    var pages = 0

    private var loadingData = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = loadingData

    fun fetchPage(id: Int, pageNum: Int, type: Int) {
        repository.loadPage(
            id,
            pageNum,
            type,
            object : NetworkResultHelper<WallPaperSourceBean>() {
                override fun onSuccess(data: WallPaperSourceBean?) {
                    pages = data!!.pages
                    currentPage ++
                    records.postValue(data.records)
                }

                // A failure posts null; pages and currentPage keep their previous values.
                override fun onFail(error: CommonServerError?) {
                    records.postValue(null)
                }
            }
        )
    }

    @Throws(JSONException::class)
    fun fetchCurrentPage(id: Int, type: Int) {
        repository.loadCurrentPage(
            id,
            type,
            object : NetworkResultHelper<WallPaperSourceBean>() {
                override fun onSuccess(data: WallPaperSourceBean?) {
                    pages = data!!.pages
                    // Unlike the other fetches, the counter is replaced rather than incremented,
                    // e.g. a response with current 3 leaves currentPage at 3 whatever it held
                    // before.
                    currentPage = data.current
                    records.postValue(data.records)
                }

                override fun onFail(error: CommonServerError?) {
                    records.postValue(null)
                }
            }
        )
    }

    fun fetchCategoryRecords(categoryId: Int, pageNum: Int, pageSize: Int, type: Int, categoryName: String, pageType: Int) {
        // true until the first successful request for this category has been recorded
        val isNewUser = !MMVK.instance.getBoolean("NEW_USER_FIRST_REQUEST_CATEGORY_$categoryId")
        repository.loadCategoryRecords(isNewUser, categoryId.toString(), pageNum, type, pageType, pageSize,
            object : NetworkResultHelper<WallPaperSourceBean>() {
                override fun onSuccess(data: WallPaperSourceBean?) {
                    if (isNewUser) {
                        // The flag is written only on success, so a failed first request leaves
                        // isNewUser true for the next call.
                        MMVK.instance.putBoolean("NEW_USER_FIRST_REQUEST_CATEGORY_$categoryId", true)
                    }
                    pages = data!!.pages
                    currentPage ++
                    data.records.forEach {
                        // Records are tagged before posting, so observers receive them already
                        // carrying the category name.
                        it.setCategoryName(categoryName)
                    }
                    records.postValue(data.records)
                }

                // A failure posts null, so the lists stop their refresh and load-more spinners.
                override fun onFail(error: CommonServerError?) {
                    records.postValue(null)
                }
            }
        )
    }

}
