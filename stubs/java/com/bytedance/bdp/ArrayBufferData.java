/*
 * Stand-in for the mini-app runtime's binary message data (com.bytedance.bdp.ArrayBufferData).
 */
package com.bytedance.bdp;

public class ArrayBufferData {
}
