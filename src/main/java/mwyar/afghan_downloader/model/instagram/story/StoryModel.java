/*
 * Holds the list of trays, each naming one account that has a story.
 */
package mwyar.afghan_downloader.model.instagram.story;

import java.util.ArrayList;

/**
 * Instagram's reels tray answer: one tray per followed account with a story.
 */
public class StoryModel {
    private ArrayList<TrayModel> tray;

    public ArrayList<TrayModel> getTray() {
        return tray;
    }
}
