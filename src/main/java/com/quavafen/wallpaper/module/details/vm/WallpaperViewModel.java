/*
 * Keeps the wallpaper list for a preview screen and hands it to the UI through LiveData. records
 * carries each batch of entries, and tabPosition carries the index to show first. Lists come from
 * three places: the PosterCache list with ad entries removed, paged tab or category requests
 * started by scroll position, and a single request by token URL whose JSON body is parsed here.
 * Both paging methods share currentPage and totalPages. Failed requests show a warning toast, and
 * the token request also closes the owning Activity.
 */
package com.quavafen.wallpaper.module.details.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.quavafen.base.network.CommonServerError;
import com.quavafen.base.network.NetworkResultHelper;
import com.quavafen.wallpaper.module.launch.LaunchActivity;
import com.quavafen.wallpaper.module.main.MainActivity;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.LoadingHelper;
import com.quavafen.wallpaper.utils.PosterCache;
import com.quavafen.wallpaper.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tools.base.utils.MMVK;

import java.util.List;

import unnamed.WallpaperService;

public class WallpaperViewModel extends ViewModel {

    /**
     * Built in the constructor from the same Context; all three request methods go through it.
     */
    private final WallpaperService wallpaperService;

    /**
     * Each post replaces the value rather than appending, so observers get one batch at a time and
     * must merge pages themselves. Because postValue is used, several quick posts can reach
     * observers as only the latest one.
     */
    public MutableLiveData<List<WallPaperSourceBean.RecordsBean>> records = new MutableLiveData<>();
    public MutableLiveData<Integer> tabPosition = new MutableLiveData<>();

    /**
     * Starts from the constructor argument. It is raised before each paged request and lowered
     * again when that request fails.
     */
    public int currentPage;
    /**
     * Stays 0 until a page response arrives, and the paging guards treat 0 as unknown, so requests
     * still go out.
     */
    public int totalPages;
    /**
     * Set by filterAdRecords and stamped onto each category record. It is null if filterAdRecords
     * has not run, or found no list or an empty one.
     */
    private String mCategoryName;

    private Context mContext;

    public WallpaperViewModel(Context context, int currentPage) {
        mContext = context;
        wallpaperService = new WallpaperService(context);
        this.currentPage = currentPage;
    }

    /**
     * 关闭所属页
     */
    public void finishActivity() {

        // Does nothing for a non-Activity context, and avoids a second finish while the Activity
        // is already finishing.
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * 过滤壁纸列表中的广告数据
     *
     * @param previewItemIdx 当前壁纸预览中，显示在最前面的图片位置，最开始可以是0，后续因为有删除相关操作，则顺序会发生变化
     */
    public void filterAdRecords(int previewItemIdx) {
        // Removals happen in place on the list PosterCache returns, and that same list object is
        // then posted.
        List<WallPaperSourceBean.RecordsBean> recordsBeans = PosterCache.getRecords();
        if (recordsBeans == null) {
            return;
        }
        int adCount = 0;
        int size = recordsBeans.size();
        // The bound shrinks by one per removal to track the list size. Example: [A, ad, B] with
        // previewItemIdx 2 (B). At i=1 the ad is removed, the index becomes 1, and i steps back.
        // The bound is now 2, i=1 reads B, and the loop ends with 1 still pointing at B.
        for (int i = 0; i < size - adCount; i++) {
            WallPaperSourceBean.RecordsBean recordsBean = recordsBeans.get(i);
            if (recordsBean.isAdType()) {
                recordsBeans.remove(i);
                // Only removals before the preview position shift it left. An ad removed at or
                // after that position leaves the index unchanged.
                if (previewItemIdx > i) {
                    previewItemIdx--;
                }
                // The element that followed the removed one now sits at index i, so it is read
                // next rather than skipped.
                i--;
                adCount++;
            }

            // This is reached for removed ad entries as well, so the category of the last entry
            // the loop visits wins.
            mCategoryName = recordsBean.getCategoryName();
        }
        tabPosition.postValue(previewItemIdx);
        records.postValue(recordsBeans);
    }

    /**
     * 加载下一页壁纸
     *
     * @param tabId
     * @param lastVisibleItemPosition
     * @param totalItemCount
     * @param pageSize
     * @param newState
     */
    public void loadMoreWallpapers(int tabId, int lastVisibleItemPosition, int totalItemCount, int pageSize, int newState) {

        // Example: currentPage 3 and totalPages 3 returns here. With totalPages 0, no response has
        // set a page count yet, so loading continues.
        if (currentPage >= totalPages && totalPages > 0) {
            return;
        }
        // Only the settling (fling) state is skipped here; idle and dragging states can both
        // trigger a load.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            return;
        }

        // Counts the items left after the last visible one. Example: 40 items with the last
        // visible at 36 gives 4, which is under 5, so the next page is requested.
        int itemCount = totalItemCount - lastVisibleItemPosition;
        if (itemCount < 5) {
            // The page is advanced before the request and stepped back if the request fails.
            currentPage++;
            wallpaperService.requestTabWallpapers(tabId, currentPage, pageSize, new NetworkResultHelper<WallPaperSourceBean>() {
                @Override
                public void onSuccess(WallPaperSourceBean bean) {
                    totalPages = bean.getPages();
                    // Only the new page is posted, not the pages gathered so far.
                    records.postValue(bean.getRecords());
                }

                @Override
                public void onFail(CommonServerError commonServerError) {
                    currentPage--;
                    ToastUtils.showWarningToast("请求失败");
                }
            });
        }
    }

    /**
     * 分类数据请求
     *
     * @param category
     * @param lastVisibleItemPosition
     * @param totalItemCount
     * @param pageSize                 每页展示的数量
     * @param newState
     */
    public void loadCategoryWallpapers(String category, int lastVisibleItemPosition, int totalItemCount, int pageSize,
                                       int newState, int gender, int switchId) {

        if (currentPage >= totalPages && totalPages > 0) {
            return;
        }
        // Unlike loadMoreWallpapers, this loads only while the user is dragging, and it uses a
        // wider margin of 10 remaining items.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (totalItemCount - lastVisibleItemPosition < 10) {

                currentPage++;
                // The key is per category name. The flag is written only after a successful
                // response, so a failed first request is sent again as a first request.
                boolean firstRequest = !MMVK.INSTANCE.getBoolean("NEW_USER_FIRST_REQUEST_CATEGORY_" + category);
                wallpaperService.requestCategoryWallpapers(firstRequest, category, currentPage, pageSize,
                        gender, switchId, new NetworkResultHelper<WallPaperSourceBean>() {
                            @Override
                            public void onSuccess(WallPaperSourceBean bean) {
                                if (firstRequest) {
                                    MMVK.INSTANCE.putBoolean("NEW_USER_FIRST_REQUEST_CATEGORY_" + category, true);
                                }

                                totalPages = bean.getPages();
                                List<WallPaperSourceBean.RecordsBean> recordsBeans = bean.getRecords();
                                for (WallPaperSourceBean.RecordsBean recordsBean : recordsBeans) {
                                    recordsBean.setCategoryName(mCategoryName);
                                }
                                records.postValue(recordsBeans);
                            }

                            @Override
                            public void onFail(CommonServerError commonServerError) {
                                currentPage--;
                                ToastUtils.showWarningToast("请求失败");
                            }
                        });
            }
        }

    }

    /**
     * 引导未展示完成时，重置设置引导的不再展示标记
     */
    public void updateGuideSetting() {
        // Once the completed flag is true this does nothing; until then, each call clears the
        // do-not-show flag again.
        MMVK store = MMVK.INSTANCE;
        if (!store.getBoolean("GUIDE_HAD_SHOWED_COMPLETED")) {
            store.putBoolean("GUIDE_DO_NOT_SHOW_SETTING", false);
        }
    }

    /**
     * 首页不在栈中时跳转到启动页
     */
    public void redirectToLaunch() {
        // The current Activity is not finished here. It stays in place while LaunchActivity opens
        // on top of it.
        if (mContext != null && mContext instanceof Activity && !ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            mContext.startActivity(new Intent((Activity) mContext, LaunchActivity.class));
        }
    }

    /**
     * wallpaper请求
     */
    public void fetchWallpaperList(String tokenUrl) {

        // A null or empty URL sends no request and takes the same path as a failed one: hide
        // loading, show a toast, close the Activity.
        if (TextUtils.isEmpty(tokenUrl)) {

            LoadingHelper.dismissLoading();
            ToastUtils.showWarningToast("请求失败");
            finishActivity();

        } else {
            wallpaperService.requestWallpaperList(tokenUrl, new NetworkResultHelper<String>() {
                @Override
                public void onSuccess(String res) {
                    LoadingHelper.dismissLoading();
                    // Loading is hidden before parsing, so it is gone on every outcome of this
                    // callback. Gson's TypeToken only supplies the generic List type, and fastjson
                    // does the parsing. Any exception thrown while parsing or reading the result
                    // lands in the catch block.
                    try {
                        //解析数据
                        List<WallPaperSourceBean.RecordsBean> objects = JSON.parseObject(res,
                                new TypeToken<List<WallPaperSourceBean.RecordsBean>>() {
                                }.getType());
                        // An empty list closes the screen without a toast.
                        if (objects.size() == 0) {
                            finishActivity();
                            return;
                        }
                        records.postValue(objects);

                    } catch (Throwable e) {
                        // The exception is reported to Bugly as caught rather than as a crash,
                        // then handled like a failed request.
                        e.printStackTrace();
                        CrashReport.postCatchedException(e);
                        ToastUtils.showWarningToast("请求失败");
                        finishActivity();
                    }
                }

                @Override
                public void onFail(CommonServerError commonServerError) {
                    LoadingHelper.dismissLoading();
                    ToastUtils.showWarningToast("请求失败");
                    finishActivity();
                }
            });
        }
    }
}
