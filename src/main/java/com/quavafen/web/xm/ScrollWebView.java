/*
 * WebView subclass that reports scroll offsets to a listener and turns touches that do not form a
 * drag into click callbacks. setClickListener stores the listener and installs a touch listener
 * whose small state machine follows down, move and up events. onScrollChanged passes the same four
 * offsets to the scroll listener. The touch listener always returns false, so the web view still
 * receives every event for its own scrolling and links.
 */
package com.quavafen.web.xm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScrollWebView extends BaseWebView {
    private OnScrollListener scrollListener;

    public View.OnClickListener clickListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call installs a new listener with fresh state, replacing any listener set earlier.
     */
    private void setupTouchListener() {

        this.setOnTouchListener(new View.OnTouchListener() {
            public static final int STATE_IDLE = 0;
            public static final int STATE_PRESSED = 1;
            public static final int STATE_MOVED = 2;
            public static final int STATE_CANCELLED = 3;

            // Both counters belong to the installed listener; moveCount counts MOVE events since
            // the last DOWN.
            private int state = 0;

            private int moveCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        moveCount = 0;
                        // A DOWN resets the move count; only from the idle state does it begin a
                        // press.
                        if (state == STATE_IDLE) {
                            state = STATE_PRESSED;
                        } else {
                            state = STATE_CANCELLED;
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Counts raw MOVE events, not distance, so a short slow drag can still
                        // exceed the limit.
                        moveCount++;

                        if (state == STATE_PRESSED || state == STATE_MOVED) {
                            state = STATE_MOVED;
                        } else {
                            state = STATE_CANCELLED;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // A gesture in the moved state with more than 5 MOVE events counts as a
                        // drag and fires no click; for example 6 moves gives no click, while 5
                        // moves falls through to the click branch. Both branches return the state
                        // to idle for the next gesture.
                        if (state == STATE_MOVED && moveCount > 5) {
                            state = STATE_IDLE;
                        } else {
                            state = STATE_IDLE;

                            if (clickListener != null) {
                                clickListener.onClick(ScrollWebView.this);
                            }
                        }

                        break;
                    default:
                        state = STATE_CANCELLED;
                        break;
                }
                // Returning false leaves the event unconsumed, so the web view still handles it.
                return false;
            }
        });
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    public OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Clicks are reported only after this call installs the touch listener; passing null still
     * installs it, but no click is delivered.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        setupTouchListener();
    }

    public void setScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrollChanged2(int x, int y, int oldX, int oldY);
    }
}
