/*
 * Stand-in for the mini-app runtime's lifecycle event (com.bytedance.bdp.EventParams).
 */
package com.bytedance.bdp;

public class EventParams {
}
