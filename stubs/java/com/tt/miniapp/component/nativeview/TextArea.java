/*
 * Stand-in for the mini-app runtime's native text area (com.tt.miniapp.component.nativeview.TextArea):
 * it places itself over the page where the page's layout puts it.
 */
package com.tt.miniapp.component.nativeview;

public interface TextArea {
    void computePosition();
}
