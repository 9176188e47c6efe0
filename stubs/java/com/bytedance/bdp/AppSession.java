/*
 * Stand-in for the mini-app runtime's app session (com.bytedance.bdp.AppSession).
 */
package com.bytedance.bdp;

public class AppSession {
}
