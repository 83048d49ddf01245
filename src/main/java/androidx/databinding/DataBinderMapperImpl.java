/*
 * Picks a binding class by comparing the layout id with each bound layout in turn and builds it
 * over the given root view; a layout that is not listed yields null.
 */
package androidx.databinding;

import android.view.View;

import gen.main.ui.databinding.ItemUserListBinding;
import gen.main.ui.databinding.ItemsWhatsappViewBinding;

import mwyar.afghan_downloader.R;

/**
 * Maps each bound layout to its binding class, written here as the data binding compiler would
 * have generated it; DataBindingUtil looks it up by this name.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.items_whatsapp_view)
            return new ItemsWhatsappViewBinding(root);
        if (layoutId == R.layout.item_user_list)
            return new ItemUserListBinding(root);
        return null;
    }
}
