/*
 * Stand-in for the mini-app runtime's map type com.bytedance.bdp.MapUiSettings, a parameter or result of
 * MapViewDelegate.
 */
package com.bytedance.bdp;

public class MapUiSettings {
}
