/*
 * Copies launch extras from the intent into the fields of a LazyWallpaperActivity handed in as
 * target; ARouter calls inject through the ISyringe interface. Int fields are read with
 * Intent.getIntExtra and String fields with Bundle.getString, and the field's present value is
 * passed as the fallback each time.
 */
package com.quavafen.wallpaper.module.details.view.real;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LazyWallpaperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Int fields default to their current value when the extra is missing, and so do String fields.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type, so this injector only works on
    // LazyWallpaperActivity instances.
    LazyWallpaperActivity substitute = (LazyWallpaperActivity)target;
    substitute.pushType = substitute.getIntent().getIntExtra("pushType", substitute.pushType);
    // String reads check getExtras for null because Bundle.getString is called on the bundle
    // itself; with no extras bundle at all, detailId keeps its value. The int reads need no such
    // check, because Intent.getIntExtra returns the default itself when there are no extras.
    substitute.detailId = substitute.getIntent().getExtras() == null ? substitute.detailId : substitute.getIntent().getExtras().getString("detailId", substitute.detailId);
    substitute.pageNumber = substitute.getIntent().getIntExtra("pageNumber", substitute.pageNumber);
    substitute.lastPagePosition = substitute.getIntent().getIntExtra("lastPagePosition", substitute.lastPagePosition);
    substitute.listType = substitute.getIntent().getIntExtra("listType", substitute.listType);
    substitute.wallpaperType = substitute.getIntent().getIntExtra("wallpaperType", substitute.wallpaperType);
    substitute.paperId = substitute.getIntent().getExtras() == null ? substitute.paperId : substitute.getIntent().getExtras().getString("paperId", substitute.paperId);
    substitute.style = substitute.getIntent().getIntExtra("style", substitute.style);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    substitute.searchText = substitute.getIntent().getExtras() == null ? substitute.searchText : substitute.getIntent().getExtras().getString("searchText", substitute.searchText);
    substitute.scrollId = substitute.getIntent().getExtras() == null ? substitute.scrollId : substitute.getIntent().getExtras().getString("scrollId", substitute.scrollId);
  }
}
