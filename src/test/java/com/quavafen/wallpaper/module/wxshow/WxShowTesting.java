package com.quavafen.wallpaper.module.wxshow;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowListActivity;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowPermissionActivity;

/** h11 TEMPORARY until the app's Application and route tables are in the build. */
final class WxShowTesting {
    static void initRouter(Application app) {
        ARouter.openDebug();
        ARouter.init(app);
        try {
            LogisticsCenter.addRouteGroupDynamic("wallpaper", atlas -> {
                atlas.put("/wallpaper/wxShowList", RouteMeta.build(RouteType.ACTIVITY, LazyWxShowListActivity.class, "/wallpaper/wxshowlist", "wallpaper", null, -1, Integer.MIN_VALUE));
                atlas.put("/wallpaper/wxShowPermission", RouteMeta.build(RouteType.ACTIVITY, LazyWxShowPermissionActivity.class, "/wallpaper/wxshowpermission", "wallpaper", null, -1, Integer.MIN_VALUE));
            });
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
