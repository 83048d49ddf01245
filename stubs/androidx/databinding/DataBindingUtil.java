/*
 * Builds each binding through a new DataBinderMapperImpl on every call.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding's runtime, which no registry serves: inflates a layout and
 * hands its root to the app's generated DataBinderMapperImpl for the layout's binding.
 */
public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent)
            parent.addView(root);
        return (T) new DataBinderMapperImpl().getDataBinder(root, layoutId);
    }
}
