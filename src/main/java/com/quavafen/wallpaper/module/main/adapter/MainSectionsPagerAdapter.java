/*
 * Serves a list of fragments to a ViewPager in the order given to setFragments. Each page's title
 * comes from its key_tab_name argument.
 */
package com.quavafen.wallpaper.module.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavafen.base.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's pages, one per tab. Pages are told when they become visible through
 * setUserVisibleHint, which the web tabs wait for.
 */
public class MainSectionsPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments = new ArrayList<>();

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * Does not call notifyDataSetChanged, so the pager sees the new list only after that is
     * called.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // requireArguments throws IllegalStateException for a fragment without arguments; a bundle
        // without key_tab_name gives a null title.
        return fragments.get(position).requireArguments().getString("key_tab_name");
    }
}
