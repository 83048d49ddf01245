/*
 * Computes every path once, when the class loads, from the external storage directory at that
 * moment; each path ends in a slash, so file names can be appended directly.
 */
package mwyar.afghan_downloader.utility;

import android.os.Environment;

/**
 * Folders on external storage: the app's own, its saved statuses, and WhatsApp's statuses.
 */
public class AppStorage {
    private static final String EXTERNAL = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String ROOT_PATH = EXTERNAL + "/Afghan Downloader/";
    public static final String SAVED_PATH = ROOT_PATH + "Saved Statuses/";
    public static final String WHATSAPP_STATUS_PATH = EXTERNAL + "/WhatsApp/Media/.Statuses/";
}
