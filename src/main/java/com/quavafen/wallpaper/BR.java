/*
 * Binding-id constants; ALL is 0, which DataBinderMapperImpl maps to the name "_all".
 */
package com.quavafen.wallpaper;

/**
 * Generated
 */
public class BR {
  public static final int ALL = 0;
}
