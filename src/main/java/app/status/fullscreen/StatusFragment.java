/*
 * Shows the status files of one folder in a three-column grid. The grid's adapter shares the
 * fragment's statuses list, so loadStatuses refills that list in place and then notifies the
 * adapter. The folder comes from the "path" argument that newInstance sets, and onCreateView must
 * run before loadStatuses because it builds the adapter. A folder equal to AppStorage.SAVED_PATH
 * gets selection value 1 and any other folder gets 0. The adapter's selection listener shows or
 * hides the delete button, and a click on that button deletes the selection, hides the button and
 * lists the folder again.
 */
package app.status.fullscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StatusAdapter;

import java.util.ArrayList;

import mwyar.afghan_downloader.R;
import mwyar.afghan_downloader.model.ModelWhatsAppStatus;
import mwyar.afghan_downloader.utility.AppStorage;
import mwyar.afghan_downloader.utility.StatusFileUtils;

/**
 * The status grid of one folder. On the saved folder a long press selects, and a delete button
 * shows while something is selected.
 */
public class StatusFragment extends Fragment {

    /**
     * Owned here and handed to the adapter, so it is cleared and refilled rather than replaced.
     */
    private final ArrayList<ModelWhatsAppStatus> statuses = new ArrayList<>();
    private StatusAdapter adapter;
    private String path;

    public static StatusFragment newInstance(String path) {
        StatusFragment fragment = new StatusFragment();
        Bundle b = new Bundle();
        b.putString("path", path);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_status, container, false);
        path = getArguments().getString("path");
        // The comparison is by exact string, so a path that names the saved folder without its
        // trailing slash gets 0.
        int selectedValue = path.equals(AppStorage.SAVED_PATH) ? 1 : 0;
        adapter = new StatusAdapter(getActivity(), statuses, selectedValue, path);
        RecyclerView statusList = rootView.findViewById(R.id.rvStatuses);
        statusList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        statusList.setAdapter(adapter);

        final View deleteButton = rootView.findViewById(R.id.btnDelete);
        adapter.setSelectionListener(new StatusAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(boolean state) {
                deleteButton.setVisibility(state ? View.VISIBLE : View.GONE);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.deleteSelected();
                deleteButton.setVisibility(View.GONE);
                // Read again so that each item's position in the listing matches the folder
                loadStatuses();
            }
        });
        return rootView;
    }

    // Reads the folder again each time the page comes back, so files saved meanwhile show.
    @Override
    public void onResume() {
        super.onResume();
        loadStatuses();
    }

    private void loadStatuses() {
        statuses.clear();
        statuses.addAll(StatusFileUtils.listStatuses(path));
        // A full refresh, since the listing can change at any index.
        adapter.notifyDataSetChanged();
    }
}
