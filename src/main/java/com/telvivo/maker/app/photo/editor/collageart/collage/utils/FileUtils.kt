/*
 * Groups file and media-store helpers used across the collage screens. Fonts and resources live in
 * subfolders of a private directory that getDir names after filesDir. Each subfolder is created on
 * first access, together with an empty .nomedia file. Because getFontFile and copyDefaultFont both
 * go through getInternalFontDir, calling either of them creates the font folder. Other helpers map
 * between files and MediaStore image URIs, read JSON text into one string, size a Media folder and
 * delete a URI. Some methods catch every exception and return "", 0.0 or nothing, while the JSON
 * readers declare IOException.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Log

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

object FileUtils {

    private const val FONTS = "Fonts"

    /**
     * Tries the extensions in a fixed order (.ttf, .ttc, .otf) and returns the first path that
     * exists. For example, if only abc.otf is present, "abc" resolves to ".../Fonts/abc.otf". It
     * returns an empty string when no match exists or a lookup throws.
     */
    fun getFontFile(activity: Context, fileName: String): String {
        return try {
            var str = ""
            if (File(getInternalFontDir(activity).absolutePath + "/" + fileName + ".ttf").exists()) {
                str = "" + getInternalFontDir(activity).absolutePath + "/" + fileName + ".ttf"
            } else if (File(getInternalFontDir(activity).absolutePath + "/" + fileName + ".ttc").exists()) {
                str = "" + getInternalFontDir(activity).absolutePath + "/" + fileName + ".ttc"
            } else if (File(getInternalFontDir(activity).absolutePath + "/" + fileName + ".otf").exists()) {
                str = "" + getInternalFontDir(activity).absolutePath + "/" + fileName + ".otf"
            }
            return str
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Context.getDir prefixes the name with "app_", so with a filesDir named "files" this resolves
     * to app_files/Fonts.
     */
    fun getInternalFontDir(context: Context): File {
        val file = File(
            ContextWrapper(context).getDir(context.filesDir.name, Context.MODE_PRIVATE).absolutePath,
            FONTS
        )
        file.setReadable(true)
        file.setWritable(true, false)
        if (!file.exists()) {
            file.mkdirs()
            file.mkdir()
            // Opening and closing the writer creates an empty .nomedia file, which tells media
            // scanners to skip this folder.
            val file2 = File(file, ".nomedia")
            val fileWriter = FileWriter(file2)
            fileWriter.flush()
            fileWriter.close()
        }
        return file
    }

    /**
     * The image is looked up by the DATA column equal to its absolute path. If a row matches, the
     * URI is built from that row's id. Otherwise an existing file gets a new row holding only its
     * path, and insert returns the new URI. A missing file returns null.
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath),
            null
        )
        // The !! throws if the resolver returns no cursor.
        return if (cursor!!.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
        } else if (imageFile.exists()) {
            val cv = ContentValues()
            cv.put(MediaStore.Images.Media.DATA, filePath)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
        } else {
            null
        }
    }

    /**
     * Recurses through subfolders and adds up the lengths of plain files only.
     */
    private fun getFolderSize(f: File): Long {
        var size = 0L
        if (f.isDirectory) {
            for (file in f.listFiles()) {
                size += getFolderSize(file)
            }
        } else {
            size = f.length()
        }
        return size
    }

    /**
     * Uses the same layout and creation steps as getInternalFontDir, but with a "Resources"
     * subfolder.
     */
    fun getInternalResourcesDir(context: Context): File {
        val file = File(
            ContextWrapper(context).getDir(context.filesDir.name, Context.MODE_PRIVATE).absolutePath,
            "Resources"
        )
        file.setReadable(true)
        file.setWritable(true, false)
        if (!file.exists()) {
            file.mkdirs()
            file.mkdir()
            val file2 = File(file, ".nomedia")
            val fileWriter = FileWriter(file2)
            fileWriter.flush()
            fileWriter.close()
        }
        return file
    }

    /**
     * Only the number from the formatted size is returned, so its unit (B, KB, MB and so on)
     * depends on how large the folder is.
     */
    fun getLocalStorageSize(context: Context): Double {
        return try {
            val size = getFolderSize(
                File(
                    ContextWrapper(context).getDir(context.filesDir.name, 0).absolutePath + "/Media"
                )
            )
            if (size == 0L) {
                0.0
            } else {
                // formatFileSize gives a localized string such as "1,5 MB". Splitting on the space
                // and swapping the comma for a dot gives 1.5. Any exception is caught below and
                // gives 0.0.
                Formatter.formatFileSize(context, size).split(" ")[0].replace(',', '.').toDouble()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    /**
     * The folder sits under the public Pictures directory and is named by the app_folder_name
     * string; it is created if it is missing.
     */
    fun getMainDirectoryName(context: Context): File {
        val file = File(
            Environment.getExternalStorageDirectory(),
            Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_folder_name)
        )
        if (!file.exists()) {
            file.mkdirs()
            file.mkdir()
        }
        return file
    }

    /**
     * A null uri returns null. A URI with no scheme or the file scheme returns its path directly.
     * Every other scheme is resolved through a query, which requires a non-null context.
     */
    fun getRealFilePath(context: Context?, uri: Uri?): String? {
        if (null == uri) return null
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null) data = uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else {
            // Any other scheme is resolved through the content resolver
            val cursor = context!!.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )!!
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                // A negative index means the provider has no DATA column, so data stays null.
                if (index > -1) {
                    data = cursor.getString(index)
                }
            }
            cursor.close()
        }
        return data
    }

    /**
     * Reads assets/json/newbackgroud/<str>.json through MyApplication.context, which must already
     * be set. The lines are joined without line breaks.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun jsonToStringForBackgroud(str: String): String {
        val sb2 = StringBuilder()
        val inputStreamReader =
            InputStreamReader(MyApplication.context!!.assets.open("json/newbackgroud/$str.json"))
        val bufferedReader = BufferedReader(inputStreamReader)
        while (true) {
            val readLine = bufferedReader.readLine()
            if (readLine != null) {
                sb2.append(readLine)
            } else {
                inputStreamReader.close()
                bufferedReader.close()
                return sb2.toString()
            }
        }
    }

    /**
     * Despite the parameter name, this reads a file on disk as UTF-8, not an asset. It returns
     * null if the file does not exist. A null argument becomes the literal path "null".
     */
    @Throws(IOException::class)
    fun jsonToStringForFramer(assetName: String?): String? {
        val sb2 = StringBuilder()
        val file = File(assetName.toString())
        if (!file.exists()) {
            return null
        }
        val `is`: InputStream = FileInputStream(file)
        val inputStreamReader = InputStreamReader(`is`, "UTF-8")
        val bufferedReader = BufferedReader(inputStreamReader)
        while (true) {
            val readLine = bufferedReader.readLine()
            if (readLine != null) {
                sb2.append(readLine)
            } else {
                inputStreamReader.close()
                bufferedReader.close()
                return sb2.toString()
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here, so callers
     * must close them.
     */
    @Throws(IOException::class)
    private fun copyFile(inputStream: InputStream, file: OutputStream) {
        val buffer = ByteArray(1024)
        while (true) {
            val length = inputStream.read(buffer)
            if (length == -1) {
                return
            }
            file.write(buffer, 0, length)
        }
    }

    /**
     * Copies assets/appfont/<fileName> into the font folder only when no file of that name exists
     * there, so existing copies are never overwritten. getFontFile later finds the copy only if
     * fileName ends in .ttf, .ttc or .otf. Errors are logged, not thrown.
     */
    fun copyDefaultFont(context: Context, fileName: String) {
        try {
            val assets = context.assets
            try {
                val `is` = assets.open("appfont/$fileName")
                val internalFontDir = getInternalFontDir(context)
                val file: File = File(internalFontDir, fileName)
                if (!file.exists()) {
                    val fileOutputStream = FileOutputStream(file)
                    copyFile(`is`, fileOutputStream)
                    `is`.close()
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    return
                }
                `is`.close()
            } catch (e: Exception) {
                Log.e("FileUtils", "Error file: ", e)
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    fun deleteuri(uri: Uri) {
        try {
            if (uri.toString().contains("content://")) {
                MyApplication.context!!.contentResolver.delete(uri, null,null)
            } else {
                val file = getRealFilePath(MyApplication.context, uri)
                    ?.let { File(it) }
                if (file != null && file.exists() && file.isFile) {
                    file.delete()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
