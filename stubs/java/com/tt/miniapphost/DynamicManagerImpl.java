/*
 * Stand-in for the mini-app host's dynamic module manager (com.tt.miniapphost.DynamicManagerImpl).
 * This host loads no dynamic modules, so a reload after a settings change has nothing to load.
 */
package com.tt.miniapphost;

import android.app.Application;

import com.tt.miniapphost.dynamic.DynamicManager;

public class DynamicManagerImpl implements DynamicManager {
    public void reload(Application application) {
    }
}
