/*
 * Looks up the user name text, the profile image and the row layout once in the constructor and
 * exposes them as final fields; a view missing from the root leaves its field null.
 */
package gen.main.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mwyar.afghan_downloader.R;

/**
 * Binding of layout item_user_list, as the data binding compiler would have generated it.
 */
public class ItemUserListBinding extends ViewDataBinding {
    public final TextView userName;
    public final ImageView profileImage;
    public final View userLayout;

    public ItemUserListBinding(View root) {
        super(root);
        userName = root.findViewById(R.id.userName);
        profileImage = root.findViewById(R.id.profileImage);
        userLayout = root.findViewById(R.id.userLayout);
    }
}
