package com.quavafen.wallpaper.module.realpage.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.utils.JsonUtils
import com.quavafen.wallpaper.utils.ToastUtils
import unnamed.SearchRepository

class LazySearchViewModel(application: Application) : AndroidViewModel(application) {
    private val searchRepository = SearchRepository(getApplication<Application>().applicationContext)

    private var searchLiveData = MutableLiveData<List<WallPaperSourceBean.RecordsBean>>()
    val searchResults: MutableLiveData<List<WallPaperSourceBean.RecordsBean>> = searchLiveData
    var pageNum = 1
    val pageSize = 20
    /**
     * Holds the scroll id returned by the last response.
     */
    var keyword = ""
    private var noMore = false

    fun isNoMore(): Boolean {
        return noMore
    }

    fun setNoMore(noMore: Boolean) {
        this.noMore = noMore
    }

    fun loadSearchPage(tag: String, type: Int) {
        // the first page is requested without a scroll id
        if (pageNum == 1) {
            keyword = ""
        }
        searchRepository.fetchSearch(pageNum, keyword, tag, type, pageSize, {
            val list = JsonUtils.parseObjectList(
                it.records,
                WallPaperSourceBean.RecordsBean::class.java
            )
            searchResults.postValue(list)
            // The next request reuses the page number and scroll id from this response. Set
            // pageNum back to 1 to restart.
            pageNum = it.pageNum
            keyword = it.scrollId
            // When page is 0, noMore is always true. Otherwise it is true only while page equals
            // pageNum: page 3 with pageNum 3 gives true, and with pageNum 2 it gives false.
            noMore = if (it.page == 0) {
                true
            } else {
                it.page == it.pageNum
            }
        }, {
            // pageNum, keyword and noMore stay unchanged, so a retry repeats the same request.
            searchResults.postValue(ArrayList())
            ToastUtils.showPlainToast(it)
        })
    }
}
