/*
 * Lists the folder again with listStatuses and builds one FullScreenStatusFragment per file in the
 * same sorted order, so a "pos" taken from a grid listing of that folder opens the same file. The
 * selection value from the intent is passed unchanged to every page.
 */
package mwyar.afghan_downloader.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListAdapter;
import app.status.callback.FragmentCallback;
import app.status.fullscreen.FullScreenStatusFragment;

import mwyar.afghan_downloader.R;
import mwyar.afghan_downloader.model.ModelWhatsAppStatus;
import mwyar.afghan_downloader.utility.AppStorage;
import mwyar.afghan_downloader.utility.StatusFileUtils;

/**
 * Pages through the statuses of the folder in "what", opened at "pos"; a selected page starts its
 * video.
 */
public class WhatsappFullScreenStatusActivity extends AppCompatActivity {

    public String saveFolder = AppStorage.SAVED_PATH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_status);
        int selectedValue = getIntent().getIntExtra("selectedValue", 0);
        final FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        for (ModelWhatsAppStatus status : StatusFileUtils.listStatuses(getIntent().getStringExtra("what"))) {
            adapter.addFragment(FullScreenStatusFragment.newInstance(selectedValue, status));
        }
        ViewPager pager = findViewById(R.id.vpFullScreen);
        pager.setAdapter(adapter);
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // Added after setCurrentItem, so it fires for later page changes but not for the opening
        // page; the cast needs every page in the adapter to implement FragmentCallback.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((FragmentCallback) adapter.getItem(position)).onCallback();
            }
        });
    }
}
