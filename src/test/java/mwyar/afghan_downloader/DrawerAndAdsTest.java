/*
 * Checks drawer navigation and how often ads appear across activities. The drawer test picks
 * entries 2, 1 and 0. After each pick it checks the visibility of the pager and the story
 * container, the pager page, and that the drawer closed. The ad test counts recorded shows after
 * each of eight taps on tiles and full-screen buttons, across a recreated dashboard and a
 * full-screen activity, and expects one counter shared by both.
 */
package mwyar.afghan_downloader;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.status.fullscreen.StoryFragment;
import mwyar.afghan_downloader.activity.DashboardActivity;
import mwyar.afghan_downloader.activity.WhatsappFullScreenStatusActivity;
import mwyar.afghan_downloader.utility.AppStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndAdsTest extends AppTestBase {

    @Test
    public void drawerEntriesShowTheirScreens() {
        DashboardActivity activity = launchDashboard();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        ListView entries = activity.findViewById(R.id.lvDrawer);
        ViewPager pages = activity.findViewById(R.id.vpStatus);
        View stories = activity.findViewById(R.id.storyContainer);
        assertEquals(3, entries.getAdapter().getCount());

        // Each row holds the entry, then the expected pager visibility and story visibility;
        // starting at 2 also checks the return from the story screen.
        int[][] expected = {{2, View.GONE, View.VISIBLE}, {1, View.VISIBLE, View.GONE}, {0, View.VISIBLE, View.GONE}};
        for (int[] entry : expected) {
            drawer.openDrawer(GravityCompat.START, false);
            entries.performItemClick(null, entry[0], entry[0]);
            // Nothing draws here, so the drawer's closing slide is stepped frame by frame
            for (int frame = 0; frame < 60; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
            assertEquals(entry[1], pages.getVisibility());
            assertEquals(entry[2], stories.getVisibility());
            // Entry 2 leaves the pager page untouched, so only entries 0 and 1 check it.
            if (entry[0] < 2)
                assertEquals(entry[0], pages.getCurrentItem());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // Once picked, the story fragment stays in its container after the pager is shown again.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.storyContainer) instanceof StoryFragment);
    }

    @Test
    public void adShowsOnSecondTapThenEveryThird() throws Exception {
        write(AppStorage.WHATSAPP_STATUS_PATH, "a.jpg", "a");
        // A turn of the phone replaces the first dashboard; ads are shown with the one on screen
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        idle();
        // dashboard is the recreated instance, so the later assertSame checks prove that ads use
        // the current activity rather than the replaced one.
        DashboardActivity dashboard = controller.recreate().get();
        idle();
        // Holds UnityAds.shown.size() after each tap; the expected 0, 1, 1, 1, 2, 2, 2, 3 adds a
        // show at taps 2, 5 and 8, the second tap and then every third.
        List<Integer> adsAfterEachTap = new ArrayList<>();

        // The returned Intent is kept to launch the full-screen activity below.
        Intent intent = StatusJobsTest.tapTile(dashboard, 0, 0);
        adsAfterEachTap.add(UnityAds.shown.size());
        StatusJobsTest.tapTile(dashboard, 0, 0);
        adsAfterEachTap.add(UnityAds.shown.size());
        assertSame(dashboard, UnityAds.shownWith);

        ActivityController<WhatsappFullScreenStatusActivity> fullScreen = Robolectric.buildActivity(WhatsappFullScreenStatusActivity.class, intent).setup();
        View page = StatusJobsTest.page(fullScreen.get(), 0);
        // Share, WhatsApp, download, share, WhatsApp: taps three to seven, which continue the
        // count from the two dashboard taps.
        for (int button : new int[]{R.id.clShareOption, R.id.clWhatsappShare, R.id.clDownload, R.id.clShareOption, R.id.clWhatsappShare}) {
            page.findViewById(button).performClick();
            adsAfterEachTap.add(UnityAds.shown.size());
        }
        assertSame(fullScreen.get(), UnityAds.shownWith);
        // The full-screen activity is destroyed first, so the ad after the eighth tap must go back
        // to the dashboard.
        fullScreen.pause().stop().destroy();
        StatusJobsTest.tapTile(dashboard, 0, 0);
        adsAfterEachTap.add(UnityAds.shown.size());
        assertSame(dashboard, UnityAds.shownWith);
        // A failed AdMob load shows nothing by itself
        assertEquals(Arrays.asList(0, 1, 1, 1, 2, 2, 2, 3), adsAfterEachTap);
        // Three shows in all, each recorded under the same name "Inter".
        assertEquals(Arrays.asList("Inter", "Inter", "Inter"), UnityAds.shown);
    }
}
