/*
 * Drives the status screens end to end under Robolectric. Each test writes files into the WhatsApp
 * status folder or the saved folder and launches the dashboard. It then reads the dashboard
 * pager's two grids: page 0 lists statuses and page 1 lists saved files. A tapped tile yields the
 * intent the dashboard started, and the test feeds that intent to WhatsappFullScreenStatusActivity
 * to check paging, video playback, sharing, downloading and deleting. The static helpers find
 * pager fragments by tag, so they only work after the pager has created the page asked for.
 */
package mwyar.afghan_downloader;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.adapter.StatusAdapter;
import app.status.fullscreen.FullScreenStatusFragment;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import mwyar.afghan_downloader.activity.DashboardActivity;
import mwyar.afghan_downloader.activity.WhatsappFullScreenStatusActivity;
import mwyar.afghan_downloader.utility.AppStorage;
import mwyar.afghan_downloader.utility.StatusFileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusJobsTest extends AppTestBase {

    /**
     * Finds the pager's fragment by the tag FragmentPagerAdapter files it under,
     * "android:switcher:" + pager id + ":" + position. A page that was never created gives a null
     * fragment, and the chained getView() then throws a NullPointerException.
     */
    static RecyclerView grid(DashboardActivity activity, int page) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpStatus + ":" + page)
                .getView().findViewById(R.id.rvStatuses);
    }

    /**
     * Uses the same tag scheme on the full-screen pager and returns the page's root view, so
     * callers search for buttons within that one page only.
     */
    static View page(FragmentActivity activity, int page) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpFullScreen + ":" + page).getView();
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each call returns a fresh one. It
     * returns null when the click started nothing, as during selection mode.
     */
    static Intent tapTile(DashboardActivity activity, int page, int position) {
        item(grid(activity, page), position).findViewById(R.id.imgStatusThumb).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void browseStatusesShowsImagesAndVideosWithBadge() throws Exception {
        // The .nomedia file makes three files on disk, but only two tiles are expected, so the
        // listing has to leave it out.
        write(AppStorage.WHATSAPP_STATUS_PATH, "a.jpg", "image a");
        write(AppStorage.WHATSAPP_STATUS_PATH, "b.mp4", "video b");
        write(AppStorage.WHATSAPP_STATUS_PATH, ".nomedia", "");
        RecyclerView statuses = grid(launchDashboard(), 0);

        assertEquals(2, statuses.getAdapter().getItemCount());
        // These checks need a.jpg at position 0 and b.mp4 at position 1: only the video tile shows
        // the badge.
        assertEquals(View.GONE, item(statuses, 0).findViewById(R.id.imgIsVideo).getVisibility());
        assertEquals(View.VISIBLE, item(statuses, 1).findViewById(R.id.imgIsVideo).getVisibility());
    }

    @Test
    public void tapOpensFullScreenAtItemAndVideoPlaysAndPauses() throws Exception {
        write(AppStorage.WHATSAPP_STATUS_PATH, "a.jpg", "image a");
        write(AppStorage.WHATSAPP_STATUS_PATH, "b.mp4", "video b");
        write(AppStorage.WHATSAPP_STATUS_PATH, "c.jpg", "image c");
        // Tapping position 2 (c.jpg) checks that the full-screen pager opens on the tapped item
        // rather than the first one.
        Intent intent = tapTile(launchDashboard(), 0, 2);
        assertEquals(WhatsappFullScreenStatusActivity.class.getName(), intent.getComponent().getClassName());

        // Opening at the last item, then swiping back to the video
        ActivityController<WhatsappFullScreenStatusActivity> controller = Robolectric.buildActivity(WhatsappFullScreenStatusActivity.class, intent).setup();
        // setup() has already run create, start and resume, so the pager's starting position is
        // set by now.
        ViewPager pager = controller.get().findViewById(R.id.vpFullScreen);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, page(controller.get(), 2).findViewById(R.id.imgImageThumb).getVisibility());

        // The video page is read only after idle(), so that the page change and its fragment's
        // setup have taken effect.
        pager.setCurrentItem(1);
        idle();
        JZVideoPlayerStandard player = page(controller.get(), 1).findViewById(R.id.videoplayerFull);
        assertEquals(View.VISIBLE, player.getVisibility());
        // Reaching PREPARING is enough to show that playback was started when this page came into
        // view.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        // The player must be given the file URI of b.mp4, the same string that Uri.fromFile
        // builds.
        assertEquals(Uri.fromFile(new File(AppStorage.WHATSAPP_STATUS_PATH, "b.mp4")).toString(), player.getCurrentUrl());

        // Pausing the activity must put the player back to NORMAL, so no video goes on playing
        // behind a paused screen.
        controller.pause();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }

    @Test
    public void shareShareToWhatsAppAndDownloadTheShownFile() throws Exception {
        write(AppStorage.WHATSAPP_STATUS_PATH, "a.jpg", "image a");
        WhatsappFullScreenStatusActivity activity = Robolectric.buildActivity(WhatsappFullScreenStatusActivity.class, tapTile(launchDashboard(), 0, 0)).setup().get();
        View shown = page(activity, 0);

        // The generic share goes through a chooser. Reading the wrapped intent's EXTRA_STREAM
        // through the content resolver proves the URI leads to the bytes of a.jpg.
        shown.findViewById(R.id.clShareOption).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image a", read(activity, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM)));

        shown.findViewById(R.id.clWhatsappShare).performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        // The WhatsApp share names the com.whatsapp package itself instead of going through a
        // chooser.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("image a", read(activity, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM)));

        shown.findViewById(R.id.clDownload).performClick();
        // Download copies the status into SAVED_PATH under the same name and with the same bytes,
        // and a toast reports it.
        assertEquals("image a", new String(java.nio.file.Files.readAllBytes(new File(AppStorage.SAVED_PATH, "a.jpg").toPath()), StandardCharsets.UTF_8));
        assertEquals(activity.getString(R.string.download_complate), ShadowToast.getTextOfLatestToast());

        // A second download of the same file must not copy it again. It shows the already-saved
        // message, and the saved folder still holds exactly one file.
        shown.findViewById(R.id.clDownload).performClick();
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.alreadysaved)));
        assertEquals(1, new File(AppStorage.SAVED_PATH).list().length);
    }

    @Test
    public void whatsAppMissingGivesMessage() throws Exception {
        write(AppStorage.WHATSAPP_STATUS_PATH, "a.jpg", "image a");
        WhatsappFullScreenStatusActivity activity = Robolectric.buildActivity(WhatsappFullScreenStatusActivity.class, tapTile(launchDashboard(), 0, 0)).setup().get();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, which is how a device without WhatsApp behaves. The app has to
        // catch this and show a toast.
        shadowOf(activity.getApplication()).checkActivities(true);

        page(activity, 0).findViewById(R.id.clWhatsappShare).performClick();
        assertEquals(activity.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPageShowsSavedFilesWithoutDownloadButton() throws Exception {
        write(AppStorage.SAVED_PATH, "s.jpg", "saved");
        Intent intent = tapTile(launchDashboard(), 1, 0);
        // Page 1 sends selectedValue 1 so the full-screen screen knows it shows saved files. The 0
        // passed is only the fallback used if the extra is missing.
        assertEquals(1, intent.getIntExtra("selectedValue", 0));

        WhatsappFullScreenStatusActivity activity = Robolectric.buildActivity(WhatsappFullScreenStatusActivity.class, intent).setup().get();
        // Files already saved can't be downloaded again, so the download option is hidden.
        assertEquals(View.GONE, page(activity, 0).findViewById(R.id.clDownload).getVisibility());
    }

    @Test
    public void longPressSelectsAndDeleteRemovesChosenFiles() throws Exception {
        File a = write(AppStorage.SAVED_PATH, "a.jpg", "a");
        File b = write(AppStorage.SAVED_PATH, "b.jpg", "b");
        File c = write(AppStorage.SAVED_PATH, "c.jpg", "c");
        DashboardActivity activity = launchDashboard();
        RecyclerView saved = grid(activity, 1);
        // The delete button sits in the page's layout beside the grid, so it is found from the
        // grid's parent.
        View delete = ((View) saved.getParent()).findViewById(R.id.btnDelete);

        // The long press on a.jpg starts selection mode. After that, taps toggle instead of
        // opening: b.jpg is selected, and c.jpg is selected and then deselected, so no activity
        // starts.
        longPress(item(saved, 0).findViewById(R.id.imgStatusThumb));
        assertEquals(View.VISIBLE, delete.getVisibility());
        item(saved, 1).findViewById(R.id.imgStatusThumb).performClick();
        item(saved, 2).findViewById(R.id.imgStatusThumb).performClick();
        item(saved, 2).findViewById(R.id.imgStatusThumb).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Only a and b go. The grid shrinks to one item, selection ends and the button hides, and
        // a tap opens again with pos 0, the position in the shrunk list.
        delete.performClick();
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(0, tapTile(activity, 1, 0).getIntExtra("pos", -1));
    }

    @Test
    public void selectionRules() throws Exception {
        write(AppStorage.WHATSAPP_STATUS_PATH, "a.jpg", "a");
        File a = write(AppStorage.SAVED_PATH, "a.jpg", "a");
        File b = write(AppStorage.SAVED_PATH, "b.jpg", "b");
        DashboardActivity activity = launchDashboard();

        // On the statuses page a long press selects nothing and counts as a tap
        longPress(item(grid(activity, 0), 0).findViewById(R.id.imgStatusThumb));
        assertEquals(View.GONE, ((View) grid(activity, 0).getParent()).findViewById(R.id.btnDelete).getVisibility());
        // The long press on the statuses page still started the full-screen activity.
        assertEquals(WhatsappFullScreenStatusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Deselecting the last item ends selection mode
        RecyclerView saved = grid(activity, 1);
        View delete = ((View) saved.getParent()).findViewById(R.id.btnDelete);
        longPress(item(saved, 0).findViewById(R.id.imgStatusThumb));
        item(saved, 0).findViewById(R.id.imgStatusThumb).performClick();
        assertEquals(View.GONE, delete.getVisibility());

        // A file already gone is passed over; the other is deleted
        longPress(item(saved, 0).findViewById(R.id.imgStatusThumb));
        item(saved, 1).findViewById(R.id.imgStatusThumb).performClick();
        // Removing a.jpg only after both files are selected is what puts a missing file into the
        // delete list.
        a.delete();
        delete.performClick();
        assertFalse(b.exists());
        assertEquals(0, saved.getAdapter().getItemCount());
    }

    @Test
    public void videoDetectionAndAlreadySaved() throws Exception {
        // isVideo goes by the name's extension, and an unknown extension counts as not video.
        assertTrue(StatusAdapter.isVideo("x.mp4"));
        assertFalse(StatusAdapter.isVideo("x.jpg"));
        assertFalse(StatusAdapter.isVideo("x.unknown"));
        // isVideoFile must take x.mp4.part as video, so it does not look only at the final
        // extension.
        assertTrue(FullScreenStatusFragment.isVideoFile("x.mp4.part"));

        write(AppStorage.SAVED_PATH, "a.jpg", "a");
        // isAlreadySaved looks for the name in the given folder, and a name absent from it gives
        // false.
        assertTrue(StatusFileUtils.isAlreadySaved("a.jpg", AppStorage.SAVED_PATH));
        assertFalse(StatusFileUtils.isAlreadySaved("b.jpg", AppStorage.SAVED_PATH));
    }

    /**
     * Reads everything behind a content or file URI as UTF-8 text so share payloads can be
     * compared with the file's contents. try-with-resources closes the stream.
     */
    static String read(android.content.Context context, Uri uri) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
