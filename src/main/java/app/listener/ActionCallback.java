/*
 * One-method callback that a caller implements to be told an action happened, with no data passed.
 */
package app.listener;

public interface ActionCallback {
    void onAction();
}
