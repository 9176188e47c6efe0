/*
 * Stand-in for the mini-app runtime's settings source of the JS engine (com.bytedance.bdp.SettingsSource),
 * named as a type only.
 */
package com.bytedance.bdp;

public interface SettingsSource {
}
