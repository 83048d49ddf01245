/*
 * Supplies drawer menu rows to an AdapterView: each row is a DuoOptionView showing the title and
 * icon found at the same index in two parallel lists. Rows the list hands back for reuse are
 * rebound in place rather than built again.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

public class DrawerOptionAdapter extends BaseAdapter {
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<Drawable> icons = new ArrayList<Drawable>();
    private ArrayList<DuoOptionView> optionViews = new ArrayList<DuoOptionView>();

    /**
     * The lists are read by index as a pair, so icons needs at least as many entries as titles.
     * getCount follows titles, and getView reads icons at the same position.
     */
    public DrawerOptionAdapter(ArrayList<String> titles, ArrayList<Drawable> icons) {
        this.titles = titles;
        this.icons = icons;
    }
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String title = titles.get(position);
        Drawable icon = icons.get(position);
        DuoOptionView view = null;

        if (convertView == null) {
            view = new DuoOptionView(parent.getContext());
            // Only views made here are kept; a recycled one is already in the list.
            optionViews.add(view);
        } else {
            // The cast relies on every recycled view having come from this adapter, which only
            // ever creates DuoOptionView rows.
            view = (DuoOptionView) convertView;
        }

        view.bind(title, icon, null);

        return view;
    }
}
