/*
 * Wraps a TextArea so its position recomputation can be queued and run later.
 */
package com.tt.miniapp.component.nativeview;

class TextAreaRunnable implements Runnable {
    final TextArea area;

    TextAreaRunnable(TextArea area) {
        this.area = area;
    }

    @Override
    public void run() {
        area.computePosition();
    }
}
