/*
 * Lists story trays in a RecyclerView with one data-binding row per user, showing the full name
 * and the profile picture loaded by Glide. A tap on a row reports its position and tray to a
 * StoryTrayListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.status.listener.StoryTrayListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import gen.main.ui.databinding.ItemUserListBinding;

import java.util.ArrayList;

import mwyar.afghan_downloader.R;
import mwyar.afghan_downloader.model.instagram.story.TrayModel;

public class TrayAdapter extends RecyclerView.Adapter<TrayAdapter.TrayViewHolder> {

    private Context context;
    private ArrayList<TrayModel> trays;
    private StoryTrayListener listener;

    public TrayAdapter(Context context, ArrayList<TrayModel> trays, StoryTrayListener listener) {
        this.context = context;
        this.trays = trays;
        this.listener = listener;
    }

    @Override
    public TrayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemUserListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_user_list, parent, false);
        return new TrayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TrayViewHolder holder, final int position) {
        // Every tray needs a non-null getUser(), because the name and the picture URL are both
        // read from it.
        holder.binding.userName.setText(trays.get(position).getUser().getFull_name());
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(trays.get(position).getUser().getProfile_pic_url());
        // Requests a thumbnail at a fifth of the target size for Glide to show while the full
        // picture loads.
        requestBuilder.thumbnail(0.2f);
        requestBuilder.into(holder.binding.profileImage);

        holder.binding.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not null-checked, so the constructor must receive a non-null
                // one. The position is the one captured when the row was bound.
                listener.onTrayItemClick(position, trays.get(position));
            }
        });
    }

    public int getItemCount() {
        // A null list counts as empty.
        return trays == null ? 0 : trays.size();
    }

    public class TrayViewHolder extends RecyclerView.ViewHolder {
        ItemUserListBinding binding;

        public TrayViewHolder(ItemUserListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
