/*
 * Renders a view into a fixed-width bitmap and saves a bitmap as PNG to shared storage.
 * loadBitmapFromView scales the view's drawing to the target size. store writes the bitmap through
 * MediaStore on Android 10 and later, or directly to a file on older versions. In both cases it
 * returns the File for saveFilePath/fileName.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.activities.SplashReadyChecker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

public object ScreenshotUtils {
    /**
     * Re-measures the view at its current measured size and lays it out at its current position,
     * so width and height are set before drawing. Output width is Constants.IMAGE_WIDTH and height
     * follows the ratio with integer division: width 1000 and ratio 4:5 give 1000 * 5 / 4 = 1250.
     * ratio_width must be non-zero.
     */
    public fun loadBitmapFromView(view: View, ratio_width: Int, ratio_height: Int): Bitmap {
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(view.measuredWidth, 1073741824)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(view.measuredHeight, 1073741824)
        view.measure(measuredWidth, measuredHeight)
        view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)
        val bitmap_width = Constants.IMAGE_WIDTH
        val bitmap_height = Constants.IMAGE_WIDTH * ratio_height / ratio_width
        val width_ratio = bitmap_width.toFloat() / view.width.toFloat()
        val height_ratio = bitmap_height.toFloat() / view.height.toFloat()
        val binaryBitmap = Bitmap.createBitmap(bitmap_width, bitmap_height, Bitmap.Config.ARGB_8888)
        val c = Canvas(binaryBitmap)
        c.translate(0.0F, 0.0F)
        c.drawColor(0, PorterDuff.Mode.ADD)
        // Scaling by output size over view size makes the view, drawn at its own size, fill the
        // whole bitmap, stretched unevenly if its aspect differs from the ratio.
        c.scale(width_ratio, height_ratio)
        view.draw(c)
        return binaryBitmap
    }

    public fun store(activity: Activity, bm: Bitmap, fileName: String, saveFilePath: File): File {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+: write through MediaStore into the app's Pictures folder
            var uri: Uri
            val contentResolver = activity.applicationContext.contentResolver
            val dateTaken = System.currentTimeMillis() / 1000
            // fileName must contain a dot. The text before the last dot becomes the title and the
            // text after it picks the MIME type, e.g. "a.b.png" gives title "a.b" and type
            // image/png.
            val title = fileName.substring(0, fileName.lastIndexOf("."))
            val extension = fileName.substring(fileName.lastIndexOf(".") + 1)
            val values = ContentValues()
            values.put("date_added", dateTaken)
            values.put("date_modified", dateTaken)
            values.put("datetaken", System.currentTimeMillis())
            values.put("_display_name", fileName)
            values.put("title", title)
            values.put("description", "")
            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.app_folder_name))
            values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))
            // Keeps a newly inserted row hidden from other apps until the flag is cleared to 0
            // after the write below.
            values.put("is_pending", 1)
            val external = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri("external_primary")
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val exists = File(saveFilePath, fileName).exists()
            if (!exists) {
                uri = contentResolver.insert(external, values)!!
            } else {
                // Overwrite the existing file through the app's FileProvider
                val new_uri = FileProvider.getUriForFile(activity, SplashReadyChecker.appendPackageName(Utils, StringBuilder(), ".provider"), File(saveFilePath, fileName))
                uri = new_uri
            }
            // Mode "rwt" opens for read-write and truncates, so an existing image is fully
            // replaced. An IOException while compressing is only printed, and the path is still
            // returned.
            contentResolver.openFileDescriptor(uri, "rwt", null).use { descriptor ->
                if (descriptor != null) {
                    try {
                        val output = FileOutputStream(descriptor.fileDescriptor)
                        bm.compress(Bitmap.CompressFormat.PNG, 80, output)
                        output.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Only a row inserted above was marked pending, so only that case clears the flag.
            if (!exists) {
                values.clear()
                values.put("is_pending", 0)
                contentResolver.update(uri, values, null, null)
            }

            val path = File(saveFilePath, fileName)
            return path
        } else {
            val sdIconStorageDir = File(saveFilePath.absolutePath)
            sdIconStorageDir.setReadable(true)
            sdIconStorageDir.setExecutable(true)
            sdIconStorageDir.setWritable(true, false)
            if (!sdIconStorageDir.exists()) {
                sdIconStorageDir.mkdirs()
                sdIconStorageDir.mkdir()
            }
            val imgIconFile = File(sdIconStorageDir, fileName)
            // Deleting first lets createNewFile start from an empty file.
            if (imgIconFile.exists()) {
                imgIconFile.delete()
            }
            try {
                imgIconFile.setReadable(true)
                sdIconStorageDir.setExecutable(true)
                imgIconFile.setWritable(true, false)
                imgIconFile.createNewFile()
                val fos = FileOutputStream(imgIconFile)
                bm.compress(Bitmap.CompressFormat.PNG, 80, fos)
                fos.flush()
                fos.close()
                // Scanning makes the file known to the media index on these versions, where no
                // MediaStore row is inserted. Any exception is printed and the File is still
                // returned, whether or not it was written.
                MediaScannerConnection.scanFile(activity, arrayOf<String>(imgIconFile.toString()), null) { _, _ -> }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return imgIconFile
        }
    }
}
