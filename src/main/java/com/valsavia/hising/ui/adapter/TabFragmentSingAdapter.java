/*
 * Supplies fragments and tab titles to a ViewPager from two parallel lists matched by index. Every
 * lookup tolerates a null or short list: the count is 0 for a null fragment list, a missing
 * fragment comes back as null and a missing title as an empty string.
 */
package com.valsavia.hising.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentSingAdapter extends FragmentPagerAdapter {


    public List<String> titles;
    public List<Fragment> fragments;

    public TabFragmentSingAdapter( FragmentManager fm, List<Fragment> fragments, List<String> titles){
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return fragments == null? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null && fragments.size() > position? fragments.get(position) : null;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && titles.size() > position? titles.get(position) : "";
    }

}
