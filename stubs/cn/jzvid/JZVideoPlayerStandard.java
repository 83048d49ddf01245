package cn.jzvid;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the JZVideo player, which no registry serves. It renders no video: it keeps the
 * video's url and whether it plays, and shows both as text. A tap starts it, as the real player's
 * start button does. P sets the video, W starts it and H pauses it.
 */
public class JZVideoPlayerStandard extends TextView {
    private String url = "";
    boolean playing = false;

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                W();
            }
        });
    }

    public void P(String url, int screen, String title) {
        this.url = url;
        show();
    }

    public void W() {
        playing = true;
        g_2.current = this;
        show();
    }

    public void H() {
        playing = false;
        show();
    }

    private void show() {
        setText((playing ? "Playing video\n" : "Video paused\n") + Uri.parse(url).getLastPathSegment());
    }
}
