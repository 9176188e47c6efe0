/*
 * Creates a new AppSession on each call, after reading the host application and building a local
 * key string from the current app's appId.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.HostAppContext;
import com.tt.miniapphost.MiniAppManager;

public class AppSessionFactory {
  public AppSession createSession(int type) {
    HostAppContext.getInstance().getApplication();
    AppSession appSession = new AppSession();
    String key = "miniapp_appid:" + MiniAppManager.getInstance().getAppInfo().appId;
    return appSession;
  }
}
