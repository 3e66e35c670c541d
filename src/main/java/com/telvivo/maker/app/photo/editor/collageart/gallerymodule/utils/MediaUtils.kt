package com.telvivo.maker.app.photo.editor.collageart.gallerymodule.utils

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

/**
 * MediaStore helpers of the gallery: the content Uri of the row a cursor stands on, and the
 * columns the gallery queries.
 */
object MediaUtils {
    @JvmField
    val PROJECT_PHOTO = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)

    @JvmField
    val PROJECT_VIDEO = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA)

    @JvmStatic
    fun getPhotoUri(cursor: Cursor): Uri = ContentUris.withAppendedId(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
    )

    @JvmStatic
    fun getVideoUri(cursor: Cursor): Uri = ContentUris.withAppendedId(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
    )
}
