/*
 * Serves tabbed pages from two parallel lists that the caller fills after construction; the
 * fragment and the title at the same index form one tab.
 */
package app.wallpaper.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragmentList;

    public final ArrayList<String> titleList;


    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
    }

    @Override
    public final int getCount() {
        // getCount() returns the fragmentList size, and titleList does not affect it.
        return fragmentList.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // titleList needs an entry for every fragment index, or this throws
        // IndexOutOfBoundsException.
        return titleList.get(position);
    }
}
