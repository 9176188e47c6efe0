/*
 * Supplies grid spacing for a list and loads wallpaper records into a single LiveData. loadRecords
 * picks favorites, download records, setting records, or static or live records from helper
 * singletons according to its two arguments, then posts the list to records. getItemDecoration
 * reads its spacing through the context stored at construction.
 */
package com.quavafen.wallpaper.module.realpage.ViewModel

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

class LazyMineSecInnerViewModel(context: Context) : ViewModel() {
    var context: Context = context
    var records = MutableLiveData<List<WallPaperSourceBean.RecordsBean>>()

    fun getItemDecoration(): RecyclerView.ItemDecoration {
        // getDimension returns pixels as a Float, and toInt truncates it, so 20.5 becomes 20.
        val space = context.resources.getDimension(R.dimen.base_dp_8).toInt()
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = space
                // Each side gets half the space, so two neighbouring items end up a full space
                // apart: 20px gives 10 + 10. With an odd value such as 21, integer division gives
                // 10 per side and a 20px gap.
                outRect.left = space / 2
                outRect.right = space / 2
            }
        }
    }

    // mType picks the record source (4..7); mDynamicType 1 picks the first variant, anything else the second
    fun loadRecords(mType: Int?, mDynamicType: Int?) {
        // A value outside 4 to 7, including null, matches no branch. Nothing is posted, and
        // records keeps its previous list.
        when (mType) {
            4 -> {
                if (mDynamicType == 1) {
                    records.postValue(FavoriteManager.getInstance().getFavorites(1))
                } else {
                    records.postValue(FavoriteManager.getInstance().getFavorites(2))
                }
            }

            5 -> {
                if (mDynamicType == 1) {
                    records.postValue(
                        WallpaperDownloadHelper.getInstance().getDownloadRecords(1)
                    )
                } else {
                    records.postValue(
                        WallpaperDownloadHelper.getInstance().getDownloadRecords(2)
                    )
                }
            }

            6 -> {
                if (mDynamicType == 1) {
                    records.postValue(
                        WallpaperDownloadHelper.getInstance().getSettingRecords(1)
                    )
                } else {
                    records.postValue(
                        WallpaperDownloadHelper.getInstance()
                            .getSettingRecords(2)
                    )
                }
            }

            7 -> {
                if (mDynamicType == 1) {
                    // Here the first variant reads static records and the second reads live ones.
                    // The other cases instead pass 1 or 2 to the same method.
                    records.postValue(LiveWallPaperHelper.getStaticRecords())
                } else {
                    records.postValue(LiveWallPaperHelper.getLiveRecords())
                }
            }
        }
    }
}
