package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.content.Context
import android.database.Cursor
import android.net.Uri

import androidx.loader.content.CursorLoader

/**
 * CursorLoader whose query failures (a missing provider, a bad selection) end as a null cursor
 * instead of an exception on the loader thread.
 */
class SuppressExceptionCursorLoader(
    context: Context,
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?
) : CursorLoader(context, uri, projection, selection, selectionArgs, sortOrder) {

    override fun loadInBackground(): Cursor? {
        return try {
            super.loadInBackground()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
