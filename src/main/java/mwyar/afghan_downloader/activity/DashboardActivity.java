/*
 * Sets up three destinations behind one drawer: a ViewPager with a page for the WhatsApp status
 * folder and a page for the saved folder, and a container that holds the story fragment. Drawer
 * positions 0 and 1 map straight onto pager indices, so the order of paths, titles and icons must
 * match. Position 2 hides the pager and shows the container instead. Storage permission is
 * requested on create when writing is not granted, and the saved folder is created on each resume.
 */
package mwyar.afghan_downloader.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.adapter.DrawerOptionAdapter;
import app.adapter.StatusPagerAdapter;
import app.status.fullscreen.StoryFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import mwyar.afghan_downloader.R;
import mwyar.afghan_downloader.utility.AppStorage;

/**
 * The start screen: a drawer menu over the WhatsApp statuses page, the saved statuses page and
 * the Instagram story screen.
 */
public class DashboardActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private ViewPager statusPager;
    private View storyContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        drawerLayout = findViewById(R.id.drawerLayout);
        statusPager = findViewById(R.id.vpStatus);
        storyContainer = findViewById(R.id.storyContainer);

        // Only the write permission is checked, while read and write are requested together in one
        // dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // The index order here sets the pager pages, and showScreen relies on it matching the
        // drawer order: 0 is the statuses page, 1 the saved page.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(AppStorage.WHATSAPP_STATUS_PATH, AppStorage.SAVED_PATH));
        statusPager.setAdapter(new StatusPagerAdapter(getSupportFragmentManager(), paths));

        ArrayList<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.drawer_titles)));
        ArrayList<Drawable> icons = new ArrayList<>();
        // One icon per drawer entry, in the order that showScreen handles the entries.
        for (int icon : new int[]{R.drawable.ic_drawer_status, R.drawable.ic_drawer_saved, R.drawable.ic_drawer_story}) {
            icons.add(ContextCompat.getDrawable(this, icon));
        }
        ListView drawerList = findViewById(R.id.lvDrawer);
        drawerList.setAdapter(new DrawerOptionAdapter(titles, icons));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showScreen(position);
            }
        });

        // The toggle must be added as a drawer listener and synced so that the action bar icon
        // follows the drawer's state; onOptionsItemSelected passes home taps to it.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
    }

    // Also runs after the permission dialog, so the folders are made once storage is granted.
    @Override
    protected void onResume() {
        super.onResume();
        // mkdirs returns false and changes nothing when the folder already exists or cannot be
        // made yet, so repeating it on every resume costs only a check.
        new File(AppStorage.SAVED_PATH).mkdirs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle open or close the drawer on a home tap; other items fall through to the
        // default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Drawer entries in order: 0 the statuses page, 1 the saved page, 2 the story screen, which is
     * made the first time that it is chosen.
     */
    private void showScreen(int position) {
        boolean stories = position == 2;
        if (!stories) {
            statusPager.setCurrentItem(position);
        } else if (getSupportFragmentManager().findFragmentById(R.id.storyContainer) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.storyContainer, new StoryFragment()).commit();
        }
        statusPager.setVisibility(stories ? View.GONE : View.VISIBLE);
        storyContainer.setVisibility(stories ? View.VISIBLE : View.GONE);
        drawerLayout.closeDrawers();
    }
}
