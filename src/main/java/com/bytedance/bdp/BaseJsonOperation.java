/*
 * Base for components that produce a JSON result; the constructor passes null as the AppContext,
 * and getResultJson may return null.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.BaseComponent;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class BaseJsonOperation extends BaseComponent<AppContext> {
  protected BaseJsonOperation() {
    super(null);
  }

  @Nullable
  public abstract JSONObject getResultJson();
}
