/*
 * Links one tray to the account it belongs to.
 */
package mwyar.afghan_downloader.model.instagram.story;

/**
 * One account's entry in the story tray.
 */
public class TrayModel {
    private UserModel user;

    public UserModel getUser() {
        return user;
    }
}
