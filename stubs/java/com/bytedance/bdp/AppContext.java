/*
 * Stand-in for the mini-app runtime's app context (com.bytedance.bdp.AppContext): the context of
 * one running mini app.
 */
package com.bytedance.bdp;

public interface AppContext {
}
