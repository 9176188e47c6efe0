/*
 * Robolectric test of KsVideoFragment built with tab id 11 in the "key_tab_id" argument: once the
 * main looper is idled its content cannot play, so the fail view replaces the progress bar. A
 * click on retry swaps them back at once, and a second idle fails again. After each failure the
 * fragment holds exactly one child fragment, so a retry does not stack a second one.
 */
package com.quavafen.wallpaper.module.realpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Kuaishou video tab (id 11): its content page, and the fail view with retry when it can't play. */
@RunWith(RobolectricTestRunner.class)
public class KsVideoFragmentTest {

    @Test
    public void failedContentShowsTheFailViewAndRetryLoadsAgain() {
        KsVideoFragment tab = new KsVideoFragment();
        Bundle args = new Bundle();
        args.putInt("key_tab_id", 11);
        tab.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        View failView = root.findViewById(R.id.loadFailView);
        View progress = root.findViewById(R.id.progressBar2);

        // The fragment's content work is queued on the main looper, so the looper is idled before
        // the failed state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, failView.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(1, tab.getChildFragmentManager().getFragments().size());

        // The swap to the progress bar happens synchronously inside the click handler, before any
        // queued work runs.
        failView.findViewById(R.id.btn_refresh).performClick();
        assertEquals(View.GONE, failView.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, failView.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(1, tab.getChildFragmentManager().getFragments().size());
    }
}
