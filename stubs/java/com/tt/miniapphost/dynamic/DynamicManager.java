/*
 * Stand-in for the mini-app host's dynamic module manager (com.tt.miniapphost.dynamic.DynamicManager).
 */
package com.tt.miniapphost.dynamic;

public interface DynamicManager {
}
