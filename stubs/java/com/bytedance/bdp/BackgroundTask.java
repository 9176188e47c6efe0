/*
 * Stand-in for the mini-app runtime's background task (com.bytedance.bdp.BackgroundTask).
 */
package com.bytedance.bdp;

public interface BackgroundTask {
    void execute();
}
