/*
 * Carries the url of one image size, read only through getUrl.
 */
package mwyar.afghan_downloader.model.instagram.story;

/**
 * One image size of a story.
 */
public class CandidatesModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
