/*
 * Holds the list of story items of one account.
 */
package mwyar.afghan_downloader.model.instagram.story;

import java.util.ArrayList;

/**
 * The stories of one account.
 */
public class ReelFeedModel {
    private ArrayList<ItemModel> items;

    public ArrayList<ItemModel> getItems() {
        return items;
    }
}
