/*
 * Shows status image and video files as thumbnails in a RecyclerView and handles taps and long
 * presses on them. A long press (when selectedValue is non-zero) starts selection mode. While that
 * mode is on, a tap toggles the item, and otherwise a tap opens the full-screen viewer and counts
 * toward the app-wide ad frequency. The selectedItems list and the selectionMode flag are shared
 * by both handlers, bindStatus and deleteSelected. Each change of mode triggers a full refresh so
 * every row redraws its marks.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

import mwyar.afghan_downloader.R;
import mwyar.afghan_downloader.activity.WhatsappFullScreenStatusActivity;
import mwyar.afghan_downloader.model.ModelWhatsAppStatus;

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onBindViewHolder binds only items whose itemType equals this value. The field is static, so
     * every StatusAdapter instance shares it.
     */
    public static int viewType = 0;
    private Context context;
    private ArrayList<ModelWhatsAppStatus> statuses;
    /**
     * Filled and emptied by the tap and long-press handlers through contains and remove, so
     * matching follows the model's equals.
     */
    private ArrayList<ModelWhatsAppStatus> selectedItems = new ArrayList<ModelWhatsAppStatus>();
    private SelectionListener selectionListener;
    /**
     * When true, every row shows its selection marks, and a tap on the thumbnail toggles selection
     * instead of opening the file.
     */
    private boolean selectionMode = false;
    /**
     * Long-press selection works only when this is non-zero. The value is also passed to the
     * full-screen activity as the "selectedValue" extra.
     */
    private int selectedValue = 0;
    private StatusClickListener statusClickListener;
    private String what = "";
    AdManager adManager;

    public StatusAdapter(Context context, ArrayList<ModelWhatsAppStatus> statuses, int selectedValue, String what) {
        this.context = context;
        this.statuses = statuses;
        this.selectedValue = selectedValue;
        this.what = what;
        // Creating the first AdManager casts this context to Activity, so the adapter needs an
        // Activity context. getInstance also makes this context the one later ads are shown with.
        adManager = AdManager.getInstance(context);
    }

    /**
     * Decides from the file name's extension alone; the file is never opened. An unknown extension
     * makes guessContentTypeFromName return null, which counts as not a video.
     */
    public static boolean isVideo(String url) {
        String mimeType = URLConnection.guessContentTypeFromName(url);
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * For each selected item whose file exists, deletes the file and removes the item from
     * statuses. Items whose file is already gone stay in the list. With nothing selected the loop
     * never runs, so selection mode and the views are left unchanged.
     */
    public void deleteSelected() {
        for (int i = 0; i < selectedItems.size(); i++) {
            File file = new File(selectedItems.get(i).getFilePath());
            int position = statuses.indexOf(selectedItems.get(i));
            if (file.exists()) {
                file.delete();
                statuses.remove(position);
            }

            // The reset runs inside the loop on the final index. Clearing selectedItems there also
            // ends the loop, because its size drops to zero.
            if (i == selectedItems.size() - 1) {
                selectionMode = false;
                selectedItems.clear();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Optional: every call site checks for null before notifying.
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }


    @Override
    public int getItemViewType(int position) {
        return statuses.get(position).itemType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A row whose itemType differs from the static viewType is left unbound and keeps whatever
        // its recycled holder last showed.
        if (statuses.get(position).itemType == viewType) {
            StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
            statusViewHolder.bindStatus(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always inflates the horizontal status layout. The viewType parameter shadows the static
        // field and is not read here.
        return new StatusViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_whats_app_status_horizontal, parent, false));
    }

    /**
     * Receives true when the selection reaches exactly one item and false when it becomes empty.
     */
    public interface SelectionListener {
        public void onSelectionChanged(boolean state);
    }

    /**
     * Receives the adapter position of the row that was tapped.
     */
    public interface StatusClickListener {
        public void onItemClick(int pos);
    }

    private class StatusViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView videoIcon;
        ImageView selectionIcon;
        View selectionView;

        public StatusViewHolder(final View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imgStatusThumb);
            videoIcon = itemView.findViewById(R.id.imgIsVideo);
            selectionIcon = itemView.findViewById(R.id.imgSelection);
            selectionView = itemView.findViewById(R.id.viewSelaction);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 is RecyclerView.NO_POSITION, which is reported while the holder's
                    // position is unknown, for example after notifyDataSetChanged and before the
                    // next layout.
                    if (getAdapterPosition() != -1) {
                        if (statusClickListener != null) {
                            statusClickListener.onItemClick(getAdapterPosition());
                        }

                    }
                }
            });
        }

        /**
         * The listeners are created anew on each bind, so they capture the current status and
         * position for this row.
         */
        private void bindStatus(final int position) {
            final ModelWhatsAppStatus status = statuses.get(position);

            if (isVideo(status.filePath)) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(new File(status.filePath));
            requestBuilder.apply(new RequestOptions().centerCrop());
            requestBuilder.into(thumbnail);

            // The marks appear on all rows at once while selection mode is on, which is why
            // entering or leaving the mode calls notifyDataSetChanged.
            if (selectionMode) {
                selectionIcon.setVisibility(View.VISIBLE);
                selectionView.setVisibility(View.VISIBLE);
            } else {
                selectionIcon.setVisibility(View.GONE);
                selectionView.setVisibility(View.GONE);
            }
            // The checked or unchecked icon is chosen even outside selection mode, where it stays
            // hidden.
            if (selectedItems.contains(status)) {
                selectionIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_status_selected, null));
            } else {
                selectionIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_status_unselected, null));
            }

            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionMode) {
                        if (selectedItems.contains(status)) {
                            selectedItems.remove(status);
                        } else {
                            selectedItems.add(status);
                        }

                        // This branch is reached only at a size of exactly 1. Going from 0 to 1
                        // turns selection mode on, and dropping from 2 to 1 also lands here and
                        // reports true again. Reaching 0 turns the mode off. Any other count, such
                        // as 3, skips both branches and redraws only this row below.
                        if (selectedItems.size() > 0 && selectedItems.size() < 2) {
                            selectionMode = true;

                            if (selectionListener != null) {
                                selectionListener.onSelectionChanged(true);
                            }
                            StatusAdapter.this.notifyDataSetChanged();

                        } else if (selectedItems.isEmpty()) {
                            selectionMode = false;

                            if (selectionListener != null) {
                                selectionListener.onSelectionChanged(false);
                            }
                            StatusAdapter.this.notifyDataSetChanged();
                        }

                        // Redraws this row's icon. It also runs after a full refresh.
                        StatusAdapter.this.notifyItemChanged(position);
                    } else {
                        // Each call raises the shared AdManager counter, which starts at 1 with a
                        // frequency of 3. The first ad therefore comes on the second call, and
                        // after that on every third call, for example the 5th and the 8th. Other
                        // callers share the same counter.
                        AdManager.getInstance(context).showIfDue();
                        Intent intent = new Intent(context, WhatsappFullScreenStatusActivity.class);
                        intent.putExtra("selectedValue", selectedValue);
                        // Sends the model's own item position rather than the adapter position.
                        intent.putExtra("pos", status.getItemPos());
                        intent.putExtra("what", what);

                        context.startActivity(intent);
                    }
                }
            });

            thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Follows the same toggle and mode rules as a tap in selection mode, so a long
                    // press can start selection mode from an empty selection.
                    if (selectedValue != 0) {
                        if (selectedItems.contains(status)) {
                            selectedItems.remove(status);
                        } else {
                            selectedItems.add(status);
                        }

                        if (selectedItems.size() > 0 && selectedItems.size() < 2) {
                            selectionMode = true;

                            if (selectionListener != null) {
                                selectionListener.onSelectionChanged(true);
                            }
                            StatusAdapter.this.notifyDataSetChanged();

                        } else if (selectedItems.isEmpty()) {
                            selectionMode = false;

                            if (selectionListener != null) {
                                selectionListener.onSelectionChanged(false);
                            }
                            StatusAdapter.this.notifyDataSetChanged();
                        }

                        StatusAdapter.this.notifyItemChanged(position);
                    }

                    // A long press that selected is consumed, or the click that Android delivers on
                    // release would toggle the item back. Otherwise the release still counts as a tap.
                    return selectedValue != 0;
                }
            });
        }
    }
}
