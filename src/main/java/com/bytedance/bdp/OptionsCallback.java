/*
 * Listener contract for receiving option updates as string maps, reporting errors by code and
 * message, and registering an OptionsListener.
 */
package com.bytedance.bdp;

import java.util.Map;

public interface OptionsCallback extends BaseListener {
  void setCallback(OptionsListener callback);
  void updateOptions(Map<? extends String, ? extends String> options);
  void reportError(int errCode, String msg);
}
