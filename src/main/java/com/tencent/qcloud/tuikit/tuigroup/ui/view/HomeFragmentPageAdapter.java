/*
 * Supplies a fixed list of fragments and their tab titles to a ViewPager through
 * FragmentPagerAdapter.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomeFragmentPageAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public HomeFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position or a null list returns null rather than throwing.
        return (fragments != null && fragments.size() > position) ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments; a missing title becomes the empty string.
        return (titles != null && titles.size() > position) ? titles.get(position) : "";
    }
}
