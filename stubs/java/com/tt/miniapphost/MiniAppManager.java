/*
 * Stand-in for the mini-app host's app manager (com.tt.miniapphost.MiniAppManager): the info of the
 * mini app the runtime runs (see com.tt.miniapp.MiniAppRuntime).
 */
package com.tt.miniapphost;

import com.tt.miniapp.MiniAppRuntime;
import com.tt.miniapphost.entity.AppInfoEntity;

public final class MiniAppManager {
    private static final MiniAppManager INSTANCE = new MiniAppManager();

    private MiniAppManager() {
    }

    public static MiniAppManager getInstance() {
        return INSTANCE;
    }

    public AppInfoEntity getAppInfo() {
        return MiniAppRuntime.getInstance().getAppInfo();
    }
}
