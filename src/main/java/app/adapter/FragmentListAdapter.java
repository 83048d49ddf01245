/*
 * Backs a ViewPager with fragments that callers append through addFragment. The page count and
 * page order follow the order in which fragments were added.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Appends to the end, so the new fragment becomes the page at index getCount() minus one.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
