/*
 * Builds status lists from a folder's files and acts on one status file by its path. It can copy
 * the file into a folder, or send it in an ACTION_SEND intent through a FileProvider uri. The grid
 * and the full-screen pager both list through listStatuses, so they agree on order and indices.
 */
package mwyar.afghan_downloader.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import mwyar.afghan_downloader.R;
import mwyar.afghan_downloader.model.ModelWhatsAppStatus;

/**
 * Lists status files and shares, sends to WhatsApp or saves one of them.
 */
public class StatusFileUtils {

    /**
     * The images and videos of a folder, sorted by name, each with its index in this listing.
     */
    public static ArrayList<ModelWhatsAppStatus> listStatuses(String folder) {
        ArrayList<ModelWhatsAppStatus> statuses = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        // A missing or unreadable folder makes listFiles return null, which gives an empty list.
        if (files == null)
            return statuses;
        Arrays.sort(files);
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isFile() && type != null && (type.startsWith("image") || type.startsWith("video")))
                statuses.add(new ModelWhatsAppStatus(file.getAbsolutePath(), file.getName(), statuses.size()));
        }
        return statuses;
    }

    /**
     * Mode "s" shares the file, "w" shares it to WhatsApp and "d" copies it into saveFolder.
     */
    public static void handleStatus(String path, String saveFolder, String mode, Activity activity) {
        File file = new File(path);
        if (mode.equals("d")) {
            try {
                new File(saveFolder).mkdirs();
                // Without copy options, an existing target raises FileAlreadyExistsException,
                // which is an IOException, so a second save shows that exception's message instead
                // of overwriting.
                Files.copy(file.toPath(), new File(saveFolder, file.getName()).toPath());
                Toast.makeText(activity, R.string.download_complate, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The authority must match a provider that the app declares, and the read grant lets the
        // receiving app open the uri.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (mode.equals("w")) {
            intent.setPackage("com.whatsapp");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.whatsapp_not_installed, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any mode other than "d" and "w" ends here and opens the system chooser.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
        }
    }

    public static boolean isAlreadySaved(String fileName, String saveFolder) {
        return new File(saveFolder, fileName).exists();
    }
}
