/*
 * One callback with no arguments, run when a pager page is selected.
 */
package app.status.callback;

/**
 * Called on a full-screen page when the pager selects it.
 */
public interface FragmentCallback {
    void onCallback();
}
