/*
 * Stand-in for the mini-app runtime's wheel entry (com.bytedance.bdp.WheelItem): the name a wheel
 * shows.
 */
package com.bytedance.bdp;

public interface WheelItem {
    String getName();
}
