/*
 * Holds a resource's name, its icon location (a file name or a resource ID, chosen by iconType)
 * and the Context used to resolve either one. WBImageRes extends it with a full image. All fields
 * are protected and set through plain setters that check nothing, so a resource never given a
 * Context returns null from getResources.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.extra;

import android.content.Context;
import android.content.res.Resources;

/**
 * A named resource with an icon that lives in the app's resources, its assets or a file.
 */
public class WBRes {
    /**
     * Where a resource's file is found. ASSERT is the assets folder.
     */
    public enum LocationType {
        RES, ASSERT, ONLINE, CACHE
    }

    protected Context context;
    protected String name;
    protected String iconFileName;
    protected int iconID;
    protected LocationType iconType;
    protected boolean asyncIcon;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public LocationType getIconType() {
        return iconType;
    }

    public void setIconType(LocationType iconType) {
        this.iconType = iconType;
    }

    public Resources getResources() {
        // Null without a Context; getLocalImageBitmap checks context before it calls this.
        return context == null ? null : context.getResources();
    }
}
