/*
 * Adds a full image to WBRes. imageType decides the source: imageID is decoded for RES,
 * imageFileName is opened as an asset path for ASSERT, and for any other type imageFileName is
 * read as a file path. Decoding runs synchronously on the calling thread through BitmapFactory,
 * and each failure path returns null instead of throwing, so callers must check the result.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.extra;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;

/**
 * A resource with a full image besides its icon. The image is read from assets, a drawable
 * resource or a file, following imageType.
 */
public class WBImageRes extends WBRes {
    protected String imageFileName;
    protected LocationType imageType;
    /**
     * Read only when imageType is RES.
     */
    protected int imageID;

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public LocationType getImageType() {
        return imageType;
    }

    public void setImageType(LocationType imageType) {
        this.imageType = imageType;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    /**
     * True when the image has to be fetched from outside the app before it can be read.
     */
    public boolean isOnline() {
        // CACHE counts as local, and getLocalImageBitmap reads it as a file path.
        return imageType == LocationType.ONLINE;
    }

    /**
     * Returns null when the image cannot be read.
     */
    public Bitmap getLocalImageBitmap() {
        // A Context is required even for file-based types.
        if (imageType == null || context == null) {
            return null;
        }
        try {
            if (imageType == LocationType.RES) {
                return BitmapFactory.decodeResource(getResources(), imageID);
            }
            if (imageType == LocationType.ASSERT) {
                // try-with-resources closes the asset stream after decoding; a missing asset
                // throws an IOException, which the catch below turns into null.
                try (InputStream in = context.getAssets().open(imageFileName)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            // ONLINE and CACHE both end here and decode imageFileName as a file path.
            return imageFileName == null ? null : BitmapFactory.decodeFile(imageFileName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the image from the given file; null when it is missing or unreadable.
     */
    public Bitmap getLocalImageBitmapFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
