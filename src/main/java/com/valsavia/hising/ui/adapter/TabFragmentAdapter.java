/*
 * Serves a fixed list of ready-made fragments to a ViewPager2: the page at a position is the
 * fragment at the same index, and the page count is the list size.
 */
package com.valsavia.hising.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public TabFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for the position rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }


}
