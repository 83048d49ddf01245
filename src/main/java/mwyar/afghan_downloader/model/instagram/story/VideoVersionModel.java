/*
 * Carries the url of one video size, read only through getUrl.
 */
package mwyar.afghan_downloader.model.instagram.story;

/**
 * One video size of a story.
 */
public class VideoVersionModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
