/*
 * Stand-in for the mini-app runtime's map type com.bytedance.bdp.MapMarker, a parameter or result of
 * MapViewDelegate.
 */
package com.bytedance.bdp;

public class MapMarker {
}
