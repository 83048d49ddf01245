/*
 * Shows either a login prompt or a stories panel, depending on a logged-in flag kept in
 * SessionPrefs. When logged in, it requests the story tray with a cookie built from the saved user
 * id and session id, and fills a horizontal list of users. Tapping a user requests that user's
 * reel feed and fills a three-column grid. Tapping a grid item downloads the media into a hidden
 * temp folder under the app's storage root, moves it up one level and asks the media scanner to
 * index it. The hosting activity, stored in dashboard by onCreateView, serves as the context for
 * every call, so the views and prefs are only usable after that method has run.
 */
package app.status.fullscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.adapter.StoryAdapter;
import app.adapter.TrayAdapter;
import app.status.network.ApiClient;
import app.status.listener.StoryTrayListener;
import mwyar.afghan_downloader.R;
import mwyar.afghan_downloader.activity.DashboardActivity;
import mwyar.afghan_downloader.activity.LoginActivity;
import mwyar.afghan_downloader.model.instagram.story.FullDetailModel;
import mwyar.afghan_downloader.model.instagram.story.ItemModel;
import mwyar.afghan_downloader.model.instagram.story.StoryModel;
import mwyar.afghan_downloader.model.instagram.story.TrayModel;
import mwyar.afghan_downloader.utility.SessionPrefs;

/**
 * Handles clicks only for the login link, which initViews registers.
 */
public class StoryFragment extends Fragment implements View.OnClickListener {

    private static final String LOG_TAG = "StoryFragment";

    private CardView storyCard, loginCard;
    private RecyclerView storiesList,usersList;
    private TextView loginLink;
    /**
     * Cast from getActivity(), so the fragment must be hosted by a DashboardActivity or
     * onCreateView throws a ClassCastException.
     */
    private DashboardActivity dashboard;
    private ProgressBar loadingBar;

    /**
     * Both adapters are rebuilt on each successful response, replacing the list's previous adapter
     * rather than updating it.
     */
    TrayAdapter trayAdapter;
    StoryAdapter storyAdapter;


    /**
     * A GridLayoutManager with span count 1 and horizontal orientation lays the users out as a
     * single scrolling row, while span count 3 with vertical orientation gives the stories three
     * columns. Nested scrolling is turned off so both lists scroll with the enclosing layout.
     */
    private void initViews(View v) {
        loginCard = v.findViewById(R.id.cardinstalogin);
        storyCard = v.findViewById(R.id.cardinstastory);
        loadingBar = v.findViewById(R.id.pr_loading_bar);
        loginLink = v.findViewById(R.id.opentiktok);
        loginLink.setOnClickListener(this);
        usersList=v.findViewById(R.id.RVUserList);
        storiesList = v.findViewById(R.id.RVStories);
        GridLayoutManager usersLayoutManager = new GridLayoutManager(dashboard, 1);
        usersList.setLayoutManager(usersLayoutManager);
        usersList.setNestedScrollingEnabled(false);
        usersLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        GridLayoutManager storiesLayoutManager = new GridLayoutManager(dashboard, 3);
        storiesList.setLayoutManager(storiesLayoutManager);
        storiesList.setNestedScrollingEnabled(false);
        storiesLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
    }

    /**
     * Fetches the story tray and shows it in usersList. A tray click passes the user's pk to
     * callStoriesDetailApi, which chains the second request.
     */
    private void callStoriesApi() {
        loadingBar.setIndeterminate(false);
        loadingBar.setVisibility(View.VISIBLE);
        // With user id 42 and session id abc, the cookie reads "ds_user_id=42; sessionid=abc".
        String cookie = "ds_user_id=" + SessionPrefs.get(dashboard).getString(SessionPrefs.USER_ID_KEY) + ";" +
                " sessionid=" + SessionPrefs.get(dashboard).getString(SessionPrefs.SESSION_ID_KEY);
        Log.e(LOG_TAG, "callStoriesApi: Coockie set");
        ApiClient.get(
                "https://i.instagram.com/api/v1/feed/reels_tray/",
                null,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                        showLoadFailed();
                    }



                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Log.e(LOG_TAG, "onSuccess: "+responseString );
                        try {
                            Gson gson = new Gson();
                            // Gson returns null for an empty body, so the toString call below
                            // throws, and the catch turns that into the failure toast.
                            StoryModel storyModel =
                                    gson.fromJson(responseString, StoryModel.class);
                            Log.e(LOG_TAG, "onSuccess: storyModel:"+storyModel.toString() );
                            usersList.setVisibility(View.VISIBLE);
                            loadingBar.setVisibility(View.GONE);
                            trayAdapter=new TrayAdapter(dashboard, storyModel.getTray(), new StoryTrayListener() {
                                @Override
                                public void onTrayItemClick(int position, TrayModel trayModel) {
                                    // The numeric pk is sent as text, so pk 123 becomes "123" in
                                    // the detail URL.
                                    callStoriesDetailApi(String.valueOf(trayModel.getUser().getPk()));
                                }
                            });
                            usersList.setAdapter(trayAdapter);
                            trayAdapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            showLoadFailed();
                        }
                    }
                },
                true,
                cookie,
                "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"");
    }

    // A request that failed or an answer that could not be read ends the loading with a message.
    private void showLoadFailed() {
        // Only hides the bar and shows the toast. Any lists already on screen keep their contents.
        loadingBar.setVisibility(View.GONE);
        Toast.makeText(dashboard, dashboard.getResources().getString(R.string.stories_failed), Toast.LENGTH_SHORT).show();
    }

    private void callStoriesDetailApi(String pk) {
        loadingBar.setVisibility(View.VISIBLE);
        String url="https://i.instagram.com/api/v1/users/" + pk + "/full_detail_info?max_id=";
        String cookie = "ds_user_id=" + SessionPrefs.get(dashboard).getString(SessionPrefs.USER_ID_KEY) + ";" +
                " sessionid=" + SessionPrefs.get(dashboard).getString(SessionPrefs.SESSION_ID_KEY);
        Log.e(LOG_TAG, "callStoriesDetailApi: url:"+url);
        Log.e(LOG_TAG, "callStoriesDetailApi: Coockie set");
        String userAgent="\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"";
        Log.e(LOG_TAG, "callStoriesDetailApi: userAgent:"+userAgent);

        ApiClient.get(url,
            null,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Log.e(LOG_TAG, "onSuccess: called:"+responseString);

                    // The outer catch reports parse errors, while the inner one prints adapter
                    // errors. In either case the stories list keeps whatever adapter it had before.
                    try {
                        Gson gson = new Gson();
                        FullDetailModel storyModel=gson.fromJson(responseString,FullDetailModel.class);
                        // The bar is hidden before the items are read, so if the inner block fails
                        // no loading indicator or toast remains.
                        usersList.setVisibility(View.VISIBLE);
                        loadingBar.setVisibility(View.GONE);
                        try {
                            // A response without reel_feed or items throws here, and only the
                            // inner catch handles it.
                            Log.e(LOG_TAG, "onSuccess: "+storyModel.getReel_feed().getItems().size());
                            storyAdapter=new StoryAdapter(dashboard,storyModel.getReel_feed().getItems(), new StoryAdapter.ClickListener()
                            {
                                @Override
                                public void onItemClick(Object... objects) {
                                    // Only the first argument is examined, and anything other than
                                    // an ItemModel is ignored.
                                    if(objects!=null&&objects[0] instanceof ItemModel)
                                    {
                                        ItemModel itemModel=(ItemModel)objects[0];
                                        downloadStory(itemModel);

                                    }

                                }
                            });
                            storiesList.setAdapter(storyAdapter);

                            storyAdapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception e) {
                        showLoadFailed();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                    showLoadFailed();
                }


            },
            true,
            cookie,userAgent);
    }

     /**
      * Reassigned on every downloadStory call and read later by that call's task in onPostExecute.
      */
     File storageDir=null;
     File tempDir=null;
    /**
     * Shows a dialog that cannot be cancelled and downloads the story into a .temp folder. When
     * the download succeeds, the file is moved up one level and registered with MediaStore.
     */
    @SuppressLint("StaticFieldLeak")
    private void downloadStory(ItemModel itemModel) {

        // The dialog is built before any file work so the user sees it while the folders are
        // prepared.
        final Dialog dialog = new Dialog(dashboard);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.appdialog);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Widens the dialog to the full screen width while its height follows its content.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        ProgressBar progressBar = dialog.findViewById(R.id.progressDialog);
        String filename;
        final TextView txtcount = dialog.findViewById(R.id.txtcountstart);
        ((TextView) dialog.findViewById(R.id.txttitle)).setText("Downloading...");
        progressBar.setProgress(0);
        txtcount.setText("0%");
        dialog.show();

        String sourceUrl;
        // A media type of 2 takes the first video version and saves it as .mp4. Any other value
        // takes the first image candidate and saves it as .png, so for id 55 the name is
        // story_55.png.
        if(itemModel.getMedia_type() ==2)
        {
            sourceUrl = itemModel.getVideo_versions().get(0).getUrl();
            filename="story_"+itemModel.getId()+".mp4";

        }
        else
        {
            sourceUrl = itemModel.getImage_versions2().getCandidates().get(0).getUrl();
            filename="story_"+itemModel.getId()+".png";
        }
        Log.e("videoUrl",sourceUrl);

        // mkdir creates only the last folder, so the root path must already exist for storageDir
        // to be created.
        String path = mwyar.afghan_downloader.utility.AppStorage.ROOT_PATH + "instagram.com";
        storageDir = new File(path);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        // The download is written first to, for example, <root>instagram.com/.temp/story_55.mp4
        // and only moved out once it has completed.
        String tempPath = storageDir.getAbsolutePath() + "/.temp/";
        tempDir = new File(tempPath);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        String filePath = tempDir + "/" + filename;
         File outputFile = new File(filePath);

        // doInBackground runs on a worker thread, while onProgressUpdate and onPostExecute run on
        // the main thread, which is why the views and toasts are touched only there.
        AsyncTask<Void, String, Void> downloadTask = new AsyncTask<Void, String, Void>() {
            // Written on the worker thread and read in onPostExecute after doInBackground has
            // returned.
            boolean failed = false;

            @Override
            protected Void doInBackground(Void... params) {
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(sourceUrl);

                    // this will be useful so that you can show a typical 0-100% progress bar
                    int fileLength;
                    URLConnection connection;
                    // This connection is used only for the content length. url.openStream below
                    // opens a second connection that supplies the bytes.
                    connection = url.openConnection();
                    connection.connect();
                    fileLength = connection.getContentLength();
                    input = new BufferedInputStream(url.openStream(), 8192);
                    output = new FileOutputStream(filePath);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    // Reads up to 1024 bytes per loop from the 8192-byte buffered stream and
                    // appends each chunk to the temp file.
                    while ((count = input.read(data)) != -1) {
                        total = total + count;
                        // total is a long, so total * 100 does not overflow before the division.
                        // For example, 512000 bytes of 1024000 reports "50".
                        reportProgress((int) (total * 100 / fileLength) + "");
                        output.write(data, 0, count);
                    }

                    // Closing here and again in finally is harmless, since closing an already
                    // closed FileOutputStream or BufferedInputStream does nothing.
                    output.flush();
                    output.close();
                    input.close();

                } catch (Exception e) {
                    // Any exception, including a malformed URL or a failed connection, marks the
                    // download as failed for onPostExecute.
                    failed = true;
                    Log.e("Error: ", e.getMessage());
                } finally {
                    // Closes what a failed read or write left open.
                    try {
                        if (output != null) output.close();
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                }

                return null;
            }

            // publishProgress is called on the worker thread, and its values arrive in
            // onProgressUpdate on the main thread.
            private void reportProgress(String s) {
                publishProgress(s);
            }

            @Override
            protected void onPostExecute(Void avoid) {
                super.onPostExecute(avoid);
                // The dialog is dismissed whether the download succeeded or failed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();

                }
                // A failed download reports the failure and leaves no partial file behind.
                if (failed) {
                    // File.delete removes a folder only if it is empty, so the temp folder
                    // survives while other files remain in it.
                    outputFile.delete();
                    tempDir.delete();
                    Toast.makeText(dashboard, dashboard.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(dashboard, dashboard.getResources().getString(R.string.download_complate), Toast.LENGTH_SHORT).show();
                // The destination keeps the same file name but sits directly in storageDir, one
                // level above .temp.
                String filePath = storageDir + "/" + filename;
                File destFile = new File(filePath);
                outputFile.renameTo(destFile);

                    addToGallery(destFile);

                // This removes .temp only if nothing else is left inside it.
                if (tempDir.exists()) {
                    tempDir.delete();

                }

            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                // Shows the latest percentage reported by the worker, such as "50%".
                txtcount.setText(values[0] + "%");
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }
        };

        // The thread pool executor lets this download run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stories are requested only when the flag is set. Otherwise only the login card is shown.
     */
    private void checkLoginState() {
        if (SessionPrefs.get(dashboard).getBoolean(SessionPrefs.LOGGED_IN_KEY)) {
            setLoggedIn(true);
            callStoriesApi();
        } else {
            setLoggedIn(false);
        }
    }

    /**
     * Exactly one of the two cards is visible at any time.
     */
    private void setLoggedIn(boolean logged) {
        loginCard.setVisibility(logged ? View.GONE : View.VISIBLE);
        storyCard.setVisibility(logged ? View.VISIBLE : View.GONE);
    }



    /**
     * Has the media scanner register the file by absolute path, always with type video/mp4. A
     * MediaStore insert of the path itself is refused since Android 10.
     */
    public void addToGallery(File file){
        String stringPath = file.getAbsolutePath();

        // The callback is null, so nothing is notified when the scan finishes.
        MediaScannerConnection.scanFile(dashboard.getApplicationContext(), new String[]{stringPath}, new String[]{"video/mp4"}, null);
    }

    /**
     * Only request code 100 with RESULT_OK re-reads the login flag. Other codes and cancelled
     * logins leave the screen unchanged, and any exception is printed and swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(LOG_TAG, "onActivityResult: called fragment" );
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 100&& resultCode== Activity.RESULT_OK) {
                if (SessionPrefs.get(dashboard).getBoolean(SessionPrefs.LOGGED_IN_KEY))
                {
                    setLoggedIn(true);
                    callStoriesApi();
                } else
                {
                    setLoggedIn(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must come before initViews and checkLoginState, since both use dashboard as their
        // context.
        dashboard = (DashboardActivity) getActivity();
        View v = inflater.inflate(R.layout.fragment_story, container, false);
        initViews(v);
        checkLoginState();
        return v;
    }




    /**
     * The login link starts LoginActivity with request code 100, and onActivityResult handles the
     * result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.opentiktok:
                Intent intent = new Intent(dashboard, LoginActivity.class);
                startActivityForResult(intent,100);
                break;
            default:
                break;
        }
    }
}
