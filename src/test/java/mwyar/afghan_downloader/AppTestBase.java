/*
 * Gives every test a known start: the storage folder is emptied and pointed at, permissions are
 * granted and the ad state is cleared. The helpers then drive the main looper the way a running
 * app would. Robolectric's looper runs queued work only when told to, so idle, idleUntil and
 * longPress advance it explicitly. launchDashboard, item and longPress idle after acting, so views
 * are laid out before the test reads them.
 */
package mwyar.afghan_downloader;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import com.unity3d.ads.UnityAds;
import mwyar.afghan_downloader.activity.DashboardActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup: one external storage folder for the whole run (AppStorage reads it once), emptied
 * before each test, storage granted, and a fresh ad manager.
 */
public abstract class AppTestBase {
    /**
     * Resolved to an absolute path, since AppStorage keeps the string it builds from this folder
     * for the whole run.
     */
    static final File EXTERNAL = new File("target/external").getAbsoluteFile();

    @Before
    public void prepareApp() throws Exception {
        // Removed and made again rather than replaced, because AppStorage's paths must keep
        // pointing at this exact folder.
        deleteTree(EXTERNAL);
        EXTERNAL.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears the shared ad state so that ad counts and recorded shows start from zero in each
        // test.
        AdManager.instance = null;
        UnityAds.shown.clear();
        UnityAds.shownWith = null;
    }

    /**
     * Children are deleted first because File.delete fails on a folder that is not empty.
     */
    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                deleteTree(child);
        file.delete();
    }

    static File write(String folder, String name, String content) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static DashboardActivity launchDashboard() {
        // setup drives the activity through create, start and resume, so onResume has already made
        // the saved folder.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper until the condition holds, for at most ten seconds.
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Sleeps 10 ms between rounds so that work on other threads can finish and post to the
        // main looper; the final assert reports a timeout.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    static View item(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Holds a finger on the view past the long-press timeout and lifts it, as a user does.
    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the clock 100 ms past the timeout lets the queued long-press check run while
        // the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    // Whether a view under root shows the text, as a Snackbar's message does.
    static boolean shows(View root, String text) {
        // A matching TextView answers with isShown, which also needs every ancestor to be visible
        // and attached; otherwise the children are searched depth first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root.isShown();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text))
                    return true;
        return false;
    }
}
