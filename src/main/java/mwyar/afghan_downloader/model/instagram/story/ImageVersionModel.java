/*
 * A list of candidate sizes of one story image, each with its own url.
 */
package mwyar.afghan_downloader.model.instagram.story;

import java.util.ArrayList;

/**
 * The image sizes of a story.
 */
public class ImageVersionModel {
    private ArrayList<CandidatesModel> candidates;

    public ArrayList<CandidatesModel> getCandidates() {
        return candidates;
    }
}
