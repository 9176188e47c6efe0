/*
 * Stand-in for the mini-app runtime's file chooser contract (com.bytedance.bdp.FileChooseHandler).
 */
package com.bytedance.bdp;

public interface FileChooseHandler {
}
