/*
 * Publishes lists of wallpaper records into the `records` LiveData and supplies the spacing for
 * the grid that displays them. `loadRecords` uses the page type to pick the source: favorites for
 * 0, download records for 1 and live wallpapers for 2. The tab position then picks which list of
 * that source is posted. Observers of `records` get each result through `postValue`, so callers
 * may load from any thread.
 */
package com.quavafen.wallpaper.module.mine.viewmodel

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.utils.FavoriteManager
import com.quavafen.wallpaper.utils.LiveWallPaperHelper
import com.quavafen.wallpaper.utils.WallpaperDownloadHelper

class WallPaperMineCommonInnerViewModel(context: Context) : ViewModel() {

    /**
     * Only read by `getItemDecoration` to resolve a dimension resource.
     */
    var context: Context = context

    private val downloadType = 1
    /**
     * Compared with `mType` to select the favorites branch in `loadRecords`.
     */
    private var collectType = 0

    private val localType = 2

    var records: MutableLiveData<List<WallPaperSourceBean.RecordsBean>> = MutableLiveData()

    /**
     * The spacing is the `base_dp_8` dimension truncated to whole pixels. Each item gets the full
     * space above it and half of it on each side, so two neighbouring items together leave one
     * full space between them. For example, 16px gives top 16, left 8 and right 8, which makes a
     * 16px gap between columns.
     */
    fun getItemDecoration(): RecyclerView.ItemDecoration {
        val space = context.resources.getDimension(R.dimen.base_dp_8).toInt()
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = space
                outRect.left = space / 2
                outRect.right = space / 2
            }
        }
    }

    /**
     * A trace: type 0 with position 1 posts `getFavorites(2)`. For types 0 and 1, a position other
     * than 0 or 1 posts nothing and leaves the previous value. For type 2, every position other
     * than 0 falls through to the local live wallpapers. An unknown type also posts nothing.
     */
    fun loadRecords(mType: Int, mPosition: Int) {
        if (mType == collectType) {
            when (mPosition) {
                0 -> {
                    records.postValue(
                        FavoriteManager.getInstance()
                            .getFavorites(1)
                    )
                }
                1 -> {
                    records.postValue(
                        FavoriteManager.getInstance()
                            .getFavorites(2)
                    )
                }
            }
        } else if (mType == downloadType) {
            when (mPosition) {
                0 -> {
                    records.postValue(
                        WallpaperDownloadHelper.getInstance()
                            .getDownloadRecords(1)
                    )
                }
                1 -> {
                    records.postValue(
                        WallpaperDownloadHelper.getInstance()
                            .getDownloadRecords(2)
                    )
                }
            }
        }else if(mType == localType){
            if(mPosition == 0){
                records.postValue(
                    LiveWallPaperHelper.getSetLiveWallpapers()
                )
            }else{
                records.postValue(
                    LiveWallPaperHelper.getLocalLiveWallpapers()
                )
            }
        }
    }
}
