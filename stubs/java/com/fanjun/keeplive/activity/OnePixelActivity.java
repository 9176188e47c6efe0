/*
 * Stand-in for the keep-alive library's one-pixel activity (com.fanjun.keeplive.activity.OnePixelActivity).
 * There is no keep-alive service here; the app only checks whether a page is this one.
 */
package com.fanjun.keeplive.activity;

import android.app.Activity;

public class OnePixelActivity extends Activity {
}
