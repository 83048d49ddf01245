/*
 * Turns a list of file paths into ViewPager pages, building a StatusFragment for a path when the
 * pager asks for that page.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.fullscreen.StatusFragment;

import java.util.ArrayList;

public class StatusPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> paths = new ArrayList<String>();

    public StatusPagerAdapter(FragmentManager fm, ArrayList<String> paths) {
        super(fm);
        this.paths = paths;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps the fragments it has created, keyed by position, so this runs
        // only when no fragment exists yet for that index.
        return StatusFragment.newInstance(paths.get(position));
    }

    public int getCount() {
        return paths.size();
    }
}
