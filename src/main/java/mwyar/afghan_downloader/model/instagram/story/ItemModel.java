/*
 * Holds a story's id, its media type, its image sizes and its video sizes; there are only getters,
 * so no code in this class sets the fields.
 */
package mwyar.afghan_downloader.model.instagram.story;

import java.util.ArrayList;

/**
 * One story; media_type 2 is a video.
 */
public class ItemModel {
    private String id;
    private int media_type;
    private ImageVersionModel image_versions2;
    private ArrayList<VideoVersionModel> video_versions;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ImageVersionModel getImage_versions2() {
        return image_versions2;
    }

    public ArrayList<VideoVersionModel> getVideo_versions() {
        return video_versions;
    }
}
