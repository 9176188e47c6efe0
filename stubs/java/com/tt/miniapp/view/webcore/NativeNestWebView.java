/*
 * Stand-in for the mini-app runtime's page web view (com.tt.miniapp.view.webcore.NativeNestWebView),
 * named as a type only.
 */
package com.tt.miniapp.view.webcore;

public class NativeNestWebView {
}
