/*
 * Reads image sizes, finds the app's storage folders and lists the pictures saved there.
 * getPhoneSavedImages goes through getMainDirectoryName, which builds a Pictures subfolder named
 * by a string resource and creates it when it is missing. It then sorts that folder's files and
 * drops any path containing "Prev_". getBitmapSize reads only the image bounds, through
 * getImageDimension.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import java.io.File
import java.util.Arrays

object FileUtils {
    val IMAGE_SIZE_HIGH: Int = 1080
    val IMAGE_SIZE_LOW: Int = 512

    fun getBitmapSize(path: String?): Int {
        var `val`: Int = Int.MIN_VALUE
        val dimension = getImageDimension(path!!)
        // Only the longer side is compared with IMAGE_SIZE_HIGH. For example, 800x1200 returns
        // 1080 because 1200 is over the limit, while 1000x700 returns Int.MIN_VALUE because 1000
        // fits.
        if (dimension[0] < dimension[1]) {
            if (dimension[1] <= IMAGE_SIZE_HIGH) return `val`
        } else if (dimension[0] <= IMAGE_SIZE_HIGH) return `val`
        `val` = IMAGE_SIZE_HIGH
        return `val`
    }

    fun getImageDimension(filepath: String): IntArray {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels. If the file
        // cannot be decoded, both stay -1.
        options.inJustDecodeBounds = true
        val imagePath: File = File(filepath)
        BitmapFactory.decodeFile(imagePath.absolutePath, options)
        return intArrayOf(options.outWidth, options.outHeight)
    }

    fun getInternalMediaDir(context: Context): File {
        // A "media" folder under the app's private files directory, created on the first call.
        val file: File = File(context.filesDir.absolutePath, "media")
        file.setReadable(true)
        if (!file.exists()) {
            file.mkdirs()
            file.mkdir()
        }
        return file
    }

    fun getMainDirectoryName(context: Context): File {
        var file: File? = File(
            Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" +
                    MyApplication.context!!.getString(R.string.app_folder_name)
        )
        if (!file!!.exists()) {
            file.mkdirs()
            file.mkdir()
        }
        return file
    }

    fun getPhoneSavedImages(activity: Activity?): ArrayList<File> {
        val photoList = ArrayList<File>()
        var images = getMainDirectoryName(activity!!).listFiles()
        if (images != null && images.size > 1) {
            // Newest files first
            Arrays.sort(images, object : Comparator<File> {
                override fun compare(image1: File?, image2: File?): Int {
                    return if (image1!!.lastModified() < image2!!.lastModified()) { 1 }
                    else (if ((image1.lastModified() > image2.lastModified()))
                        { -1 }
                    else
                        { 0 })
                }
            })
        }
        // listFiles returns null when the folder cannot be read, which leaves the list empty.
        if (images != null && images.`size` > 0) {
            for (image in images) {
                if (!image.getAbsolutePath().contains("Prev_")) {
                    photoList.add(image.absoluteFile)
                }
            }
        }
        return photoList
    }

    fun getBugFileUri(context: Context): Uri? {
        return null
    }
}
