/*
 * Stand-in for the mini-app runtime's map type com.bytedance.bdp.MapOverlay, a parameter or result of
 * MapViewDelegate.
 */
package com.bytedance.bdp;

public class MapOverlay {
}
