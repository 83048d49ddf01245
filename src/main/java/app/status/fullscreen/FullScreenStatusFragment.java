/*
 * Shows one status file full screen, either as a playable video or as an image loaded with Glide,
 * depending on its path. newInstance stores the status model and a source code in the arguments,
 * and onCreateView reads them back, binds the views and wires three buttons. Each button may show
 * an ad and then passes the file path, the host activity's saveFolder and a one-letter action to
 * StatusFileUtils.handleStatus. The isVideo flag set in onCreateView decides whether onPause
 * releases the player and whether onCallback starts it.
 */
package app.status.fullscreen;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.status.callback.FragmentCallback;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.net.URLConnection;

import mwyar.afghan_downloader.R;
import mwyar.afghan_downloader.activity.WhatsappFullScreenStatusActivity;
import mwyar.afghan_downloader.model.ModelWhatsAppStatus;
import mwyar.afghan_downloader.utility.StatusFileUtils;

public class FullScreenStatusFragment extends Fragment implements FragmentCallback {


    private ModelWhatsAppStatus status;
    private boolean isVideo;
    private WhatsappFullScreenStatusActivity activity;
    private JZVideoPlayerStandard videoPlayer;
    private ImageView thumbImage;
    private ConstraintLayout shareOptionLayout, whatsappShareLayout, downloadLayout;
    private View touchView;
    private int fromSource;
    private View rootView;

    /**
     * Any path containing ".mp4" anywhere counts as video, so "a.mp4.jpg" returns true. Otherwise
     * the MIME type is guessed from the name, and an unknown extension yields null and so false. A
     * null path throws at contains.
     */
    public static boolean isVideoFile(String path) {
        if (path.contains(".mp4"))
            return true;
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * The status goes in as a Serializable under "model" and the source int under "from".
     * onCreateView depends on both keys, so the fragment must be built here.
     */
    public static FullScreenStatusFragment newInstance(int from, ModelWhatsAppStatus status) {
        FullScreenStatusFragment fullFragment = new FullScreenStatusFragment();
        Bundle b = new Bundle();
        b.putSerializable("model", status);
        b.putInt("from", from);
        fullFragment.setArguments(b);
        return fullFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVideo)
            if (videoPlayer != null)
                videoPlayer.release();
    }

    @Override
    public void onCallback() {
        if (isVideo)
            if (videoPlayer != null)
                videoPlayer.startVideo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be WhatsappFullScreenStatusActivity or this cast throws. Its saveFolder is
        // read later by the click handlers.
        activity = (WhatsappFullScreenStatusActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_status_video_full, container, false);
        status = (ModelWhatsAppStatus) getArguments().getSerializable("model");
        fromSource = getArguments().getInt("from");
        videoPlayer = rootView.findViewById(R.id.videoplayerFull);
        thumbImage = rootView.findViewById(R.id.imgImageThumb);
        shareOptionLayout = rootView.findViewById(R.id.clShareOption);
        whatsappShareLayout = rootView.findViewById(R.id.clWhatsappShare);
        downloadLayout = rootView.findViewById(R.id.clDownload);
        touchView = rootView.findViewById(R.id.viewTouch);

        // Forwards touch down/up on the overlay to the video player while a video is shown
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // This re-checks the path on every touch instead of reading isVideo. Pressing
                // pauses playback and lifting resumes it, so holding a finger down keeps the video
                // paused.
                if (isVideoFile(status.filePath)) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            JZVideoPlayer.goOnPlayOnPause();
                            break;
                        case MotionEvent.ACTION_UP:
                            JZVideoPlayer.goOnPlayOnResume();
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        // isVideo is set only here. onPause and onCallback touch the player only when it is true and
        // the player exists.
        if (isVideoFile(status.filePath)) {
            isVideo = true;
            // The local file becomes a file URI string, played in the normal window mode with an
            // empty title.
            videoPlayer.setUp(Uri.fromFile(new File(status.filePath)).toString(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            thumbImage.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
        } else {
            isVideo = false;
            Glide.with(getContext()).load(status.filePath).into(thumbImage);
            videoPlayer.setVisibility(View.GONE);
            thumbImage.setVisibility(View.VISIBLE);
        }

        // Only a source value of 0 shows the download button. Any other value hides it.
        if (fromSource == 0)
            downloadLayout.setVisibility(View.VISIBLE);
        else
            downloadLayout.setVisibility(View.GONE);

        shareOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad check runs before the share action, on every click.
                AdManager.getInstance(getContext()).showIfDue();
                StatusFileUtils.handleStatus(status.filePath, activity.saveFolder, "s", activity);
            }
        });

        whatsappShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(getContext()).showIfDue();
                StatusFileUtils.handleStatus(status.filePath, activity.saveFolder, "w", activity);
            }
        });

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(getContext()).showIfDue();
                // The saved check uses fileName, while handleStatus is given filePath. An already
                // saved file only gets a snackbar, and handleStatus is skipped.
                if (StatusFileUtils.isAlreadySaved(status.fileName, activity.saveFolder))
                    Snackbar.make(view, activity.getResources().getString(R.string.alreadysaved), Snackbar.LENGTH_SHORT).show();
                else
                    StatusFileUtils.handleStatus(status.filePath, activity.saveFolder, "d", activity);
            }
        });

        return rootView;
    }
}
