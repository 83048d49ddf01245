package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the duo navigation drawer's menu row, which no registry serves: an icon and a
 * title side by side.
 */
public class DuoOptionView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;

    public DuoOptionView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(padding * 2, padding * 2));
        titleView = new TextView(context);
        titleView.setPadding(padding, 0, 0, 0);
        titleView.setTextSize(18);
        addView(titleView);
    }

    // The selector icon marks the chosen row in the real drawer; this stand-in shows none.
    public void bind(String title, Drawable icon, Drawable selectorIcon) {
        titleView.setText(title);
        iconView.setImageDrawable(icon);
    }
}
