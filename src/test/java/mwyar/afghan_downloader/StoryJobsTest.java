/*
 * Checks the Instagram story screen against InstagramStandIn, a local HTTP server whose base
 * address reaches the app through the instagram.url system property. Before each test the accounts
 * folder is rebuilt: alice has a picture, a photo and a video, and bob has one photo. So the tray
 * holds two users in name order and alice has two stories, and the server stops after each test.
 * Tests log in through LoginActivity's WebView or write a session straight into SessionPrefs, open
 * stories from the drawer, and wait on the network-fed lists with idleUntil. Failure cases point
 * the property at a throwaway server that returns a chosen status and records each request's
 * Cookie header.
 */
package mwyar.afghan_downloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import instagram.InstagramStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mwyar.afghan_downloader.activity.DashboardActivity;
import mwyar.afghan_downloader.activity.LoginActivity;
import mwyar.afghan_downloader.utility.AppStorage;
import mwyar.afghan_downloader.utility.SessionPrefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoryJobsTest extends AppTestBase {
    /**
     * Rebuilt before every test, so files deleted by one test don't leak into the next.
     */
    static final File ACCOUNTS = new File("target/instagram-accounts").getAbsoluteFile();
    /**
     * A new server is started for each test and stopped after it.
     */
    InstagramStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        deleteTree(ACCOUNTS);
        write(ACCOUNTS + "/alice", "profile.png", "alice's picture");
        write(ACCOUNTS + "/alice", "1.jpg", "alice's photo");
        write(ACCOUNTS + "/alice", "2.mp4", "alice's video");
        write(ACCOUNTS + "/bob", "1.jpg", "bob's photo");
        // Port 0 lets the system pick any free port, and url() reports the one it chose.
        standIn = new InstagramStandIn(ACCOUNTS, 0);
        // Points the app at this server. answering() later swaps the property for a failing one.
        System.setProperty("instagram.url", standIn.url());
    }

    @After
    public void stopStandIn() {
        // Stopping frees the port and the handler thread before the next test starts its own
        // server.
        standIn.stop();
    }

    /**
     * Clicks drawer row 2 (position and id are both 2) to show the stories page, then idles so the
     * fragment is in place before storyContainer is looked up.
     */
    static View openStories(DashboardActivity activity) {
        ListView drawer = activity.findViewById(R.id.lvDrawer);
        drawer.performItemClick(null, 2, 2);
        idle();
        return activity.findViewById(R.id.storyContainer);
    }

    // Waits for the tray's two accounts, taps the first and waits for its two stories.
    static RecyclerView openFirstAccount(View stories) throws InterruptedException {
        RecyclerView users = stories.findViewById(R.id.RVUserList);
        // Both waits check the row count, not just the adapter, because rows are laid out after
        // the adapter is set. The counts match the two accounts and alice's two stories.
        idleUntil(() -> users.getAdapter() != null && users.getChildCount() == 2);
        item(users, 0).findViewById(R.id.userLayout).performClick();
        RecyclerView items = stories.findViewById(R.id.RVStories);
        idleUntil(() -> items.getAdapter() != null && items.getChildCount() == 2);
        return items;
    }

    /**
     * Writes what a finished login leaves behind: user id 1, the given session id and the
     * logged-in flag. The story card then shows without going through LoginActivity. The cookie
     * test expects the request cookie to be built from these values.
     */
    static void logIn(String sessionId) {
        SessionPrefs prefs = SessionPrefs.get(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.putString(SessionPrefs.USER_ID_KEY, "1");
        prefs.putString(SessionPrefs.SESSION_ID_KEY, sessionId);
        prefs.putBoolean(SessionPrefs.LOGGED_IN_KEY, true);
    }

    @Test
    public void loginThroughLoginPageShowsStoryCard() throws Exception {
        DashboardActivity dashboard = launchDashboard();
        View stories = openStories(dashboard);
        // Before any login, the login card shows and the story card is hidden.
        assertEquals(View.VISIBLE, stories.findViewById(R.id.cardinstalogin).getVisibility());
        assertEquals(View.GONE, stories.findViewById(R.id.cardinstastory).getVisibility());

        // The view with id opentiktok starts LoginActivity for a result.
        stories.findViewById(R.id.opentiktok).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // LoginActivity's WebView is the first child of its content view.
        WebView webView = (WebView) ((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        String page = shadowOf(webView).getLastLoadedUrl();
        // The login page is /accounts/login/ under the configured base address.
        assertEquals(standIn.url() + "/accounts/login/", page);

        // A page without the cookies keeps the login open
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        assertTrue(!login.isFinishing());

        // What the WebView does with the login page's answer: keep its cookies
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // The status line comes under a null key. Calling equalsIgnoreCase on the literal
        // tolerates that null.
        for (java.util.Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet())
            if ("Set-Cookie".equalsIgnoreCase(header.getKey()))
                for (String cookie : header.getValue())
                    CookieManager.getInstance().setCookie(page, cookie);
        // The same callback, now with the cookies stored, ends the login with RESULT_OK.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // The result is handed to the dashboard by hand, with the intent it started, so it takes
        // the logged-in path.
        shadowOf(dashboard).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        // Once logged in, the cards swap and the tray starts loading.
        assertEquals(View.GONE, stories.findViewById(R.id.cardinstalogin).getVisibility());
        assertEquals(View.VISIBLE, stories.findViewById(R.id.cardinstastory).getVisibility());
        RecyclerView users = stories.findViewById(R.id.RVUserList);
        idleUntil(() -> users.getAdapter() != null);
    }

    @Test
    public void trayListsAccountsAndAccountShowsItsStories() throws Exception {
        // Any non-empty session id is accepted by the server, so session-1 is arbitrary.
        logIn("session-1");
        View stories = openStories(launchDashboard());
        RecyclerView items = openFirstAccount(stories);
        RecyclerView users = stories.findViewById(R.id.RVUserList);
        assertEquals("alice", ((TextView) item(users, 0).findViewById(R.id.userName)).getText().toString());
        assertEquals("bob", ((TextView) item(users, 1).findViewById(R.id.userName)).getText().toString());
        // Alice's stories come in file-name order: 1.jpg shows no video icon and 2.mp4 shows one.
        assertEquals(View.GONE, item(items, 0).findViewById(R.id.videoIcon).getVisibility());
        assertEquals(View.VISIBLE, item(items, 1).findViewById(R.id.videoIcon).getVisibility());
    }

    @Test
    public void tappingStoryDownloadsItWithProgress() throws Exception {
        logIn("session-1");
        DashboardActivity dashboard = launchDashboard();
        RecyclerView items = openFirstAccount(openStories(dashboard));

        item(items, 1).findViewById(R.id.storyLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView count = dialog.findViewById(R.id.txtcountstart);
        // Before any bytes arrive, the progress dialog reads 0%.
        assertEquals("0%", count.getText().toString());
        // The id is 1_1, with pk 1 for alice and index 1 for her second story, so the file is
        // story_1_1.mp4 in the instagram.com folder.
        File saved = new File(AppStorage.ROOT_PATH + "instagram.com", "story_1_1.mp4");
        idleUntil(() -> saved.exists() && !dialog.isShowing());
        assertEquals("100%", count.getText().toString());
        assertEquals(dashboard.getString(R.string.download_complate), ShadowToast.getTextOfLatestToast());
        // The saved file must hold exactly the bytes the server sent.
        assertArrayEquals(Files.readAllBytes(new File(ACCOUNTS, "alice/2.mp4").toPath()), Files.readAllBytes(saved.toPath()));

        // A link that no longer serves its story is reported, and nothing is saved
        new File(ACCOUNTS, "alice/1.jpg").delete();
        item(items, 0).findViewById(R.id.storyLayout).performClick();
        Dialog failedDialog = ShadowDialog.getLatestDialog();
        idleUntil(() -> !failedDialog.isShowing());
        assertEquals(dashboard.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        // Only the earlier video is in the folder, so the failed download left no file behind.
        assertArrayEquals(new String[]{"story_1_1.mp4"}, saved.getParentFile().list());
    }

    // A server on this machine that answers every request with the status and body, keeping the cookies sent.
    static HttpServer answering(int status, String body, List<String> cookies) throws Exception {
        // Port 0 takes any free port, and the real one is read back when building the property.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // getFirst gives null when no Cookie header was sent, and that null is recorded too.
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // An empty body is sent with length -1, which HttpServer takes as no body; 0 would
            // mean a chunked body of any length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The property stays set until changed, so later calls in the same test also reach this
        // server.
        System.setProperty("instagram.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    @Test
    public void cookieIsBuiltFromSessionAndFailedOrUnreadableAnswersAreReported() throws Exception {
        // One list collects the Cookie header of every request to either failing server.
        final List<String> cookies = new ArrayList<>();
        logIn("abc");
        // The tray's answer
        for (String[] answer : new String[][]{{"500", ""}, {"200", "<html></html>"}}) {
            HttpServer failing = answering(Integer.parseInt(answer[0]), answer[1], cookies);
            try {
                // The reset makes sure the toast checked is the one from this round.
                ShadowToast.reset();
                View stories = openStories(launchDashboard());
                assertFailureReported(stories);
                // A failed tray must leave the user list without an adapter.
                assertNull(((RecyclerView) stories.findViewById(R.id.RVUserList)).getAdapter());
            } finally {
                // stop(0) shuts the server without waiting, so each round starts on a fresh
                // server.
                failing.stop(0);
            }
        }
        // The first request's cookie is built from logIn's values, user id 1 and session abc.
        assertEquals("ds_user_id=1; sessionid=abc", cookies.get(0));

        // An account's answer
        System.setProperty("instagram.url", standIn.url());
        View stories = openStories(launchDashboard());
        RecyclerView users = stories.findViewById(R.id.RVUserList);
        idleUntil(() -> users.getAdapter() != null && users.getChildCount() == 2);
        // Once the tray is loaded, the base address moves to a 500 server just before the account
        // is tapped.
        HttpServer failing = answering(500, "", cookies);
        try {
            ShadowToast.reset();
            item(users, 0).findViewById(R.id.userLayout).performClick();
            assertFailureReported(stories);
            // A failed account load must leave the story grid without an adapter.
            assertNull(((RecyclerView) stories.findViewById(R.id.RVStories)).getAdapter());
        } finally {
            failing.stop(0);
        }
    }

    // The loading bar goes away and a message says that the stories could not be loaded.
    static void assertFailureReported(View stories) throws InterruptedException {
        View loading = stories.findViewById(R.id.pr_loading_bar);
        // The wait ends only when the loading bar is GONE, so a bar that is only INVISIBLE would
        // keep it waiting.
        idleUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(stories.getContext().getString(R.string.stories_failed), ShadowToast.getTextOfLatestToast());
    }
}
