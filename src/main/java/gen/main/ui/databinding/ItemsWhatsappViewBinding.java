/*
 * Looks up the video icon, the story image and the item layout once in the constructor and exposes
 * them as final fields; a view missing from the root leaves its field null.
 */
package gen.main.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import mwyar.afghan_downloader.R;

/**
 * Binding of layout items_whatsapp_view, as the data binding compiler would have generated it.
 */
public class ItemsWhatsappViewBinding extends ViewDataBinding {
    public final ImageView videoIcon;
    public final ImageView storyImage;
    public final View storyLayout;

    public ItemsWhatsappViewBinding(View root) {
        super(root);
        videoIcon = root.findViewById(R.id.videoIcon);
        storyImage = root.findViewById(R.id.storyImage);
        storyLayout = root.findViewById(R.id.storyLayout);
    }
}
