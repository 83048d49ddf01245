/*
 * Wraps one account's reel feed, which holds that account's story items.
 */
package mwyar.afghan_downloader.model.instagram.story;

/**
 * Instagram's full detail answer for one account.
 */
public class FullDetailModel {
    private ReelFeedModel reel_feed;

    public ReelFeedModel getReel_feed() {
        return reel_feed;
    }
}
