/*
 * Copies intent extras into LazyGameActivity's @Autowired fields for ARouter: pushType and
 * gameType through getIntExtra, and gameName through the extras Bundle. Each field's current value
 * serves as the default, so a missing extra keeps the initializer. gameName is also left unchanged
 * when the intent has no extras at all.
 */
package com.quavafen.wallpaper.module.realpage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LazyGameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LazyGameActivity substitute = (LazyGameActivity)target;
    substitute.pushType = substitute.getIntent().getIntExtra("pushType", substitute.pushType);
    substitute.gameType = substitute.getIntent().getIntExtra("gameType", substitute.gameType);
    substitute.gameName = substitute.getIntent().getExtras() == null ? substitute.gameName : substitute.getIntent().getExtras().getString("gameName", substitute.gameName);
  }
}
