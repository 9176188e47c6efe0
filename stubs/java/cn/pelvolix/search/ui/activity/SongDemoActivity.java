/*
 * Stand-in for the search SDK's demo screen (cn.pelvolix.search.ui.activity.SongDemoActivity),
 * which the About page's hidden demo button opens. The SDK is not here: an empty screen.
 */
package cn.pelvolix.search.ui.activity;

import android.app.Activity;

public class SongDemoActivity extends Activity {
}
