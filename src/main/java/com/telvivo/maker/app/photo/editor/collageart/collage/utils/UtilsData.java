/*
 * Keeps two static, mutable lists shared across the app: chosen image URIs and integer indices.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.utils;

import android.net.Uri;

import java.util.ArrayList;

public final class UtilsData {
    public static ArrayList<Uri> selectedUris = new ArrayList();
    public static ArrayList<Integer> selectedIndices = new ArrayList();
}
