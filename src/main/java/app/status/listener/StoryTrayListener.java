/*
 * A single callback that carries the tapped tray's list index and its TrayModel.
 */
package app.status.listener;

import mwyar.afghan_downloader.model.instagram.story.TrayModel;

/**
 * Told which story tray was tapped and at which index.
 */
public interface StoryTrayListener {
    void onTrayItemClick(int position, TrayModel trayModel);
}
