/*
 * Backs a ViewPager with two parallel public lists, one of fragments and one of page titles. The
 * page count comes from the fragments list only. Positions outside either list yield a null
 * fragment or an empty title, and a null list counts as empty.
 */
package com.valsavia.hising.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomeFragmentPageAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public HomeFragmentPageAdapter(FragmentManager fm, List<Fragment> imageFragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = imageFragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a null list or a position past the end.
        return fragments != null && fragments.size() > position ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than the fragments list gives those extra pages an empty title.
        return titles != null && titles.size() > position ? titles.get(position) : "";
    }
}
