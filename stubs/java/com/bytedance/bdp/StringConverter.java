/*
 * Stand-in for the mini-app runtime's string converter (com.bytedance.bdp.StringConverter).
 */
package com.bytedance.bdp;

public interface StringConverter {
    String convert(String s);
}
