/*
 * Stand-in for the mini-app host's app info (com.tt.miniapphost.entity.AppInfoEntity): a mini app's
 * id and name; two infos are equal when their ids are.
 */
package com.tt.miniapphost.entity;

import java.util.Objects;

public class AppInfoEntity {
    public String appId;
    public String appName;

    @Override
    public boolean equals(Object o) {
        return o instanceof AppInfoEntity && Objects.equals(appId, ((AppInfoEntity) o).appId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(appId);
    }
}
