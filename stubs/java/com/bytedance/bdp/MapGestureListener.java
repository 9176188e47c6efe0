/*
 * Stand-in for the mini-app runtime's interface com.bytedance.bdp.MapGestureListener (named as a type only).
 */
package com.bytedance.bdp;

public interface MapGestureListener {
}
