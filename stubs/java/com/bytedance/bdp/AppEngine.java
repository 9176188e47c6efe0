/*
 * Stand-in for the mini-app runtime's app engine (com.bytedance.bdp.AppEngine).
 */
package com.bytedance.bdp;

public interface AppEngine {
}
