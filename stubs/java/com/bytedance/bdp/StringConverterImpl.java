/*
 * Stand-in for the mini-app runtime's string converter implementation
 * (com.bytedance.bdp.StringConverterImpl): this host has no conversion table, so a string comes back
 * as it was.
 */
package com.bytedance.bdp;

public class StringConverterImpl implements StringConverter {
    @Override
    public String convert(String s) {
        return s;
    }
}
