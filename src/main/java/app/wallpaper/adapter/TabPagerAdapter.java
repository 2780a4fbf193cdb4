package app.wallpaper.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a0_2;

import java.util.ArrayList;

public final class TabPagerAdapter extends a0_2 {
    public final ArrayList fragments;

    public final ArrayList titles;


    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public final int b() {
        // b() returns the fragments list size, and titles does not affect it.
        return fragments.size();
    }
}
