/*
 * Holds a file's absolute path, its name and its listing index, with itemType left at 0 unless it
 * is set from outside. Equality and the hash both use only filePath, so itemPos and itemType never
 * affect whether two entries match.
 */
package mwyar.afghan_downloader.model;

import java.io.Serializable;

/**
 * One status file as listed from a folder; itemPos is its index in that listing.
 */
public class ModelWhatsAppStatus implements Serializable {
    public String filePath;
    public String fileName;
    public int itemType = 0;
    private int itemPos;

    public ModelWhatsAppStatus(String filePath, String fileName, int itemPos) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.itemPos = itemPos;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Holds only for the listing it came from; once a file is added or removed, the same index can
     * point at another file.
     */
    public int getItemPos() {
        return itemPos;
    }

    /**
     * The same file is the same status, so a selection still matches after the list is read again.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ModelWhatsAppStatus && filePath.equals(((ModelWhatsAppStatus) other).filePath);
    }

    @Override
    public int hashCode() {
        return filePath.hashCode();
    }
}
