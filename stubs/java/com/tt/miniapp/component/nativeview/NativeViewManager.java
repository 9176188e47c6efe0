/*
 * Stand-in for the mini-app runtime's native view manager (com.tt.miniapp.component.nativeview.NativeViewManager),
 * named as a type only.
 */
package com.tt.miniapp.component.nativeview;

public class NativeViewManager {
}
