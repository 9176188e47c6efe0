/*
 * Copies Intent extras into the fields of a LazyWxShowPreviewActivity whenever
 * ARouter.getInstance().inject is called on it, which its onCreate and onNewIntent both do. Each
 * extra key matches its field name. A missing extra leaves the field at its current value, so the
 * defaults declared on the activity survive.
 */
package com.quavafen.wallpaper.module.wxshow.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LazyWxShowPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LazyWxShowPreviewActivity substitute = (LazyWxShowPreviewActivity)target;
    substitute.pushType = substitute.getIntent().getIntExtra("pushType", substitute.pushType);
    // String fields are read through getExtras(), which is null when the Intent carries no extras
    // at all, so the null check keeps the old value instead of calling getString on null. The int
    // fields use getIntExtra, which already falls back to the given default.
    substitute.detailId = substitute.getIntent().getExtras() == null ? substitute.detailId : substitute.getIntent().getExtras().getString("detailId", substitute.detailId);
    substitute.pageNumber = substitute.getIntent().getIntExtra("pageNumber", substitute.pageNumber);
    substitute.lastPagePosition = substitute.getIntent().getIntExtra("lastPagePosition", substitute.lastPagePosition);
    substitute.listType = substitute.getIntent().getIntExtra("listType", substitute.listType);
    substitute.wallpaperType = substitute.getIntent().getIntExtra("wallpaperType", substitute.wallpaperType);
    substitute.paperId = substitute.getIntent().getExtras() == null ? substitute.paperId : substitute.getIntent().getExtras().getString("paperId", substitute.paperId);
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
