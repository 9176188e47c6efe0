package com.quavafen.base.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's pages: the host asks each page first on back, and tells it when its tab is
 * selected again.
 */
public abstract class BaseFragment extends Fragment {

    protected final String logTag = getClass().getSimpleName();

    /**
     * @return true when the page handled back itself.
     */
    public abstract boolean onBackPressed();

    /**
     * Called when the tab of this page is selected while already selected.
     */
    public void onReselected() {
    }

    protected <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }
}
