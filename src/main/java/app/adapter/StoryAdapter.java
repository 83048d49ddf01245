/*
 * Shows story items as image tiles in a RecyclerView using data-binding rows. Video items are
 * marked with an icon, the first image candidate is loaded with Glide, and the tapped item is
 * handed to a ClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import gen.main.ui.databinding.ItemsWhatsappViewBinding;

import java.util.ArrayList;

import mwyar.afghan_downloader.R;
import mwyar.afghan_downloader.model.instagram.story.ItemModel;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {

    private Context context;
    private ArrayList<ItemModel> items;
    /**
     * Public and may be null; the click handler checks it before calling.
     */
    public ClickListener listener;

    public StoryAdapter(Context context, ArrayList<ItemModel> items, ClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemsWhatsappViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.items_whatsapp_view, parent, false);
        return new StoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        final ItemModel item = items.get(position);

        // A missing image_versions2 or an empty candidate list throws here. The exception is
        // printed and the row keeps what its recycled views last showed, while the click handler
        // below is still attached.
        try {
            // Media type 2 is treated as video; any other value hides the icon.
            if (item.getMedia_type() == 2) {
                holder.binding.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.binding.videoIcon.setVisibility(View.GONE);
            }

            // Only the first candidate's URL is loaded.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.getImage_versions2().getCandidates().get(0).getUrl());
            requestBuilder.into(holder.binding.storyImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The handler captures the item rather than the position, so the callback receives the
        // model that was bound.
        holder.binding.storyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        ItemsWhatsappViewBinding binding;

        public StoryViewHolder(ItemsWhatsappViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Has a varargs signature; this adapter passes the single ItemModel as values[0].
     */
    public interface ClickListener {
        void onItemClick(Object... values);
    }
}
