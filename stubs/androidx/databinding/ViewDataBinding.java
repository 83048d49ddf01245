/*
 * Keeps only the root view; there is no executePendingBindings.
 */
package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding's runtime, which no registry serves: a binding holds the
 * views of one inflated layout; getRoot() is its root view.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
