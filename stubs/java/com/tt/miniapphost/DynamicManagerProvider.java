/*
 * Stand-in for the mini-app host's dynamic manager provider (com.tt.miniapphost.DynamicManagerProvider).
 */
package com.tt.miniapphost;

import com.tt.miniapphost.dynamic.DynamicManager;

public final class DynamicManagerProvider {
    private static final DynamicManager MANAGER = new DynamicManagerImpl();

    private DynamicManagerProvider() {
    }

    public static DynamicManager getDynamicManager() {
        return MANAGER;
    }
}
