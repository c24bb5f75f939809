/*
 * Serves a list of fragments and their matching titles to a ViewPager. It tolerates null lists and
 * positions past the end of either list.
 */
package com.valsavia.hising.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeSearchPageAdapter extends FragmentStatePagerAdapter {
    /**
     * These lists are public, so the owner can swap them. Because getItemPosition below returns
     * POSITION_NONE, notifyDataSetChanged then rebuilds every page.
     */
    public List<Fragment> fragments;
    public List<String> pageTitles;

    public HomeSearchPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> pageTitles) {
        super(fm);
        this.pageTitles = pageTitles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a position outside the fragment list.
        return fragments != null && fragments.size() > position ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when no title exists at that position, for example with 3
        // fragments but only 2 titles.
        return pageTitles != null && pageTitles.size() > position ? pageTitles.get(position) : "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return (Fragment) super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
