/*
 * Shows wallpaper records for one category in a two-column staggered grid, over a background image
 * chosen by the pageType extra. initView builds the grid and its adapter over the records list.
 * initData, which needs the bgImage set by initView, then picks the background and category id,
 * observes the view model and requests the data. Each delivered list adds at most ten entries to
 * records. Tapping an item hands the whole list to PosterCache before opening WallpaperActivity at
 * that position.
 */
package com.quavafen.wallpaper.module.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.WallpaperActivity;
import com.quavafen.wallpaper.module.wallpaper.adapter.RantingListAdapter;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wallpaper.viewmodel.WallPaperCommonViewModel;
import com.quavafen.wallpaper.utils.PosterCache;
import com.tools.base.base.CBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RantingActivity extends CBaseActivity {
    /**
     * Only PAGE_TYPE_FAVORITE is checked; any other pageType, including a missing extra read as 0,
     * gets the setting background and category.
     */
    public static final int PAGE_TYPE_FAVORITE = 1;
    public static final int PAGE_TYPE_SETTING = 2;

    /**
     * The same list object the adapter is built with; appendRecords only adds to it and never
     * clears it.
     */
    private ArrayList<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
    private RecyclerView recyclerView;
    private RantingListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private ImageView bgImage;
    private WallPaperCommonViewModel viewModel;
    private ImageView backButton;

    private void appendRecords(List<WallPaperSourceBean.RecordsBean> list) {
        // A failed load (null) adds nothing.
        if (list == null) {
            return;
        }
        // Each delivery adds at most its first ten entries: a list of 25 adds items 0 to 9, and a
        // list of 4 adds all 4.
        if (list.size() > 10) {
            records.addAll(list.subList(0, 10));
        } else {
            records.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        int pageType = intent.getIntExtra("pageType", 0);
        int categoryId = 0;
        if (pageType == PAGE_TYPE_FAVORITE) {
            bgImage.setImageResource(R.drawable.bg_ranting_favorite);
            categoryId = PosterCache.getFavoriteCategoryId();
        } else {
            bgImage.setImageResource(R.drawable.bg_ranting_setting);
            categoryId = PosterCache.getSettingCategoryId();
        }

        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(WallPaperCommonViewModel.class);

        viewModel.getRecords().observe(this, recordsBeans -> {
            appendRecords(recordsBeans);
        });

        viewModel.fetchPage(categoryId, 1, 1);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        bgImage = findViewById(R.id.iv_ranting_bg);
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(com.quavafen.base.R.id.iv_back);
        adapter = new RantingListAdapter(this, records);
        // getDimension returns pixels, so this spacing is in pixels despite the variable name.
        int spacingDp = (int) getResources().getDimension(R.dimen.base_dp_16);
        recyclerView.addItemDecoration(new SpacingDecoration(spacingDp));
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RantingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The full records list is stored before launch, so the position passed to
                // WallpaperActivity indexes the same list the grid shows.
                PosterCache.saveRecords(records);
                WallpaperActivity.launch(RantingActivity.this, position, 2, -1, -1, 1, 1);
            }
        });
        backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranting;
    }


    // Custom ItemDecoration to add spacing between columns
    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The cast holds only while the grid uses StaggeredGridLayoutManager; spanIndex 0 is
            // the left column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = layoutParams.getSpanIndex();

            outRect.top = spacing;

            // Outer edges get the full spacing and each column gets half at the inner edge, so the
            // middle gap equals the outer margin. With spacing 48, the left item gets 48 left and
            // 24 right, the right item gets 24 left and 48 right, and the gap between them is 48.
            if (spanIndex == 0) { // First column items
                outRect.left = spacing;
                outRect.right = spacing/2;
            } else { // Second column items
                outRect.right = spacing;
                outRect.left = spacing/2;
            }
        }
    }

    /**
     * Builds the Intent with the pageType extra that initData reads.
     */
    public static void start(Activity activity, int pageType) {
        Intent intent = new Intent(activity, RantingActivity.class);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }
}
