package com.telvivo.maker.app.photo.editor.collageart

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException

/**
 * Test stand-in for the device's MediaStore images table (authority "media", volumes "external"
 * and "external_primary"): rows live in an in-memory SQLite table queried with the caller's
 * selection and order, and each image's bytes in the file its _data column names (for a row
 * inserted without one, <external storage>/<relative_path>/<_display_name>). Other MediaStore
 * tables answer with no rows.
 */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT," +
                " mime_type TEXT, _size INTEGER, width INTEGER, height INTEGER, date_added INTEGER," +
                " date_modified INTEGER, datetaken INTEGER, title TEXT, description TEXT, relative_path TEXT," +
                " is_pending INTEGER)"
        )
        return true
    }

    private fun isImages(uri: Uri) = uri.pathSegments.size >= 3 && uri.pathSegments[1] == "images" && uri.pathSegments[2] == "media"

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (!isImages(uri)) return null
        val row = ContentValues(values)
        if (!row.containsKey(MediaStore.Images.Media.DATA)) {
            val dir = File(Environment.getExternalStorageDirectory(), row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: "")
            row.put(MediaStore.Images.Media.DATA, File(dir, row.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).path)
        }
        return ContentUris.withAppendedId(uri, db.insert("images", null, row))
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        if (!isImages(uri)) return null
        val id = if (uri.pathSegments.size > 3) ContentUris.parseId(uri) else null
        val where = listOfNotNull(selection?.takeIf { it.isNotBlank() }?.let { "($it)" }, id?.let { "_id = $it" })
        return db.query("images", projection, where.joinToString(" AND ").ifEmpty { null }, selectionArgs, null, null, sortOrder)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: throw FileNotFoundException(uri.toString())
        val file = File(path)
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        if (!isImages(uri) || uri.pathSegments.size < 4) return 0
        return db.update("images", values, "_id = ?", arrayOf(ContentUris.parseId(uri).toString()))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        val IMAGES: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        /** Registers the stand-in for this test's application. */
        fun install() {
            Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        }
    }
}
