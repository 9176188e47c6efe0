/*
 * Wraps an app entry with display fields for a game list; a holder's identity is its wrapped app
 * info alone.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.ScreenUtils;
import com.tt.minigame.R;

import java.util.Objects;

public class GameInfoHolder {
  // app 信息
  public AppInfoEntity appInfo;
  // 描述
  public String description;
  public int priority;
  public boolean visible;
  public String remark;

  private GameInfoHolder() {}

  /**
   * A null appInfo is replaced by an empty AppInfoEntity, so every holder built here has a
   * non-null appInfo; the description comes from a string resource, and the other fields start at
   * 0, false and empty.
   */
  public static GameInfoHolder create(AppInfoEntity appInfo) {
    GameInfoHolder holder = new GameInfoHolder();
    if (appInfo == null) {
      appInfo = new AppInfoEntity();
    }
    holder.appInfo = appInfo;
    holder.description = ScreenUtils.getString(R.string.microapp_g_more_game_default_desc);
    holder.priority = 0;
    holder.visible = false;
    holder.remark = "";
    return holder;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    GameInfoHolder that = (GameInfoHolder) o;
    // Only appInfo is compared, so holders that differ in priority, visibility or remark still
    // compare equal; hashCode agrees by hashing appInfo alone.
    return Objects.equals(appInfo, that.appInfo);
  }

  @Override
  public int hashCode() {
    return appInfo != null ? appInfo.hashCode() : 0;
  }

  @Override
  public String toString() {
    return appInfo == null ? "{}" : "{" + appInfo.appId + " / " + appInfo.appName + "}";
  }
}
