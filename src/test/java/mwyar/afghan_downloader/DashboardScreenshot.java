/*
 * Fills the WhatsApp status folder with three solid-colour 200 by 300 JPEGs and an empty mp4,
 * launches the dashboard, and draws its decor view into a PNG twice. NATIVE graphics mode makes
 * Canvas drawing and image encoding produce real pixels, and the qualifiers fix the screen at 411
 * by 731 dp.
 */
package mwyar.afghan_downloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import mwyar.afghan_downloader.activity.DashboardActivity;
import mwyar.afghan_downloader.utility.AppStorage;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start example, not a test of a job: launches the Dashboard through the real
 * manifest with a few statuses and saves the screen as target/dashboard.png, then with its drawer
 * open as target/dashboard-drawer.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class DashboardScreenshot {

    @Test
    public void saveScreenshot() throws Exception {
        // A few statuses to fill the grid: three pictures and a video
        int[] colours = {Color.rgb(255, 183, 77), Color.rgb(129, 199, 132), Color.rgb(100, 181, 246)};
        // Unlike the tests, this class does not extend AppTestBase, so the folder is neither
        // emptied nor redirected first.
        new File(AppStorage.WHATSAPP_STATUS_PATH).mkdirs();
        for (int i = 0; i < colours.length; i++) {
            Bitmap picture = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(AppStorage.WHATSAPP_STATUS_PATH, "status" + i + ".jpg"))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Left empty, so the grid gets a fourth, video-typed entry from its name alone.
        new FileOutputStream(new File(AppStorage.WHATSAPP_STATUS_PATH, "status3.mp4")).close();

        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        save(activity, "target/dashboard.png");
        ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        save(activity, "target/dashboard-drawer.png");
    }

    private static void save(DashboardActivity activity, String path) throws Exception {
        // Fifty rounds of idling with 20 ms sleeps, about one second in all, let loading that
        // finishes on other threads post back before the screen is drawn.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
