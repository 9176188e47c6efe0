/*
 * Stand-in for the mini-app runtime's component context (com.bytedance.bdp.appbase.base.ComponentContext).
 */
package com.bytedance.bdp.appbase.base;

public interface ComponentContext {
}
