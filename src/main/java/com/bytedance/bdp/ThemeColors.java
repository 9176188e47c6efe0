/*
 * Holds fixed theme colours as hex strings in a lazily created singleton; neither value can change
 * after construction, since the class has no setters.
 */
package com.bytedance.bdp;

public class ThemeColors {
  private String primaryColor = "#3C88FF";
  private String backgroundColor = "#FF000000";

  private ThemeColors() { }

  public static ThemeColors getInstance() { return ThemeColors.SingletonHolder.instance; }

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getPrimaryColor() {
    return primaryColor;
  }

  static class SingletonHolder {
    static ThemeColors instance = new ThemeColors();
  }


}
