/*
 * Holds an account's numeric pk, its full name and its profile picture url, each read through its
 * own getter.
 */
package mwyar.afghan_downloader.model.instagram.story;

/**
 * The account that a tray belongs to.
 */
public class UserModel {
    private long pk;
    private String full_name;
    private String profile_pic_url;

    public long getPk() {
        return pk;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
