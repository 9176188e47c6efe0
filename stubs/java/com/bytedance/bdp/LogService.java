/*
 * Stand-in for the mini-app runtime's log service (com.bytedance.bdp.LogService), a host service.
 */
package com.bytedance.bdp;

public interface LogService {
    void logError(String tag, String msg);
}
