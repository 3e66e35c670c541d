/*
 * Decodes the image at a Uri into a downsampled RGB_565 bitmap sized toward a square bound,
 * rotating it by EXIF orientation when the Uri uses the file scheme. CropItemImage reads the
 * orientation, then opens the Uri again for BitmapUtil to fill decode options and once more for
 * sampledBitmapFromStream to decode the pixels. Any exception along the way yields null.
 */
package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import com.telvivo.maker.app.photo.editor.collageart.utils.BitmapUtil
import java.io.InputStream

object SampleBitmapCrop {
    fun CropItemImage(
        context: Context,
        uri: Uri,
        size: Int
    ): Bitmap? {
        return try {
            val scheme = uri.getScheme()
            var rotate = 0
            if (scheme != null) {
                try {
                    // EXIF is read only through a filesystem path, so content Uris keep rotation
                    // 0.
                    if (scheme.equals("file", ignoreCase = true)) {
                        rotate = BitmapUtil.exifOrientationToDegrees(
                            ExifInterface(
                                uri.getPath()!!
                            )
                                .getAttributeInt("Orientation", 1)
                        ).toInt()
                    }
                } catch (e: Exception) {
                    // Unreadable EXIF data: keep the image unrotated
                    rotate = 0
                }
            }
            val `is` = context.contentResolver.openInputStream(uri)
            val options =
                BitmapUtil.optionOfBitmapFromStream(context.contentResolver.openInputStream(uri))
            `is`!!.close()
            // A fresh stream is needed because reading the options consumed the earlier one.
            val is2 = context.contentResolver.openInputStream(uri)
            val decodedBitmap = sampledBitmapFromStream(is2, options, size, size)
            is2!!.close()
            // Both 0 and -1 mean no rotation, so the decoded bitmap is returned unchanged.
            return if (rotate == -1 || rotate == 0) {
                decodedBitmap
            } else {
                val matrix = Matrix()
                // The pivot is the bitmap's bottom-right corner; createBitmap fits the result to
                // the rotated bounds.
                matrix.setRotate(
                    rotate.toFloat(),
                    decodedBitmap!!.width.toFloat(),
                    decodedBitmap.height.toFloat()
                )
                Bitmap.createBitmap(
                    decodedBitmap,
                    0,
                    0,
                    decodedBitmap.width,
                    decodedBitmap.height,
                    matrix,
                    true
                )
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
            null
        }
    }

    private fun sampledBitmapFromStream(
        stream: InputStream?,
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        options.inSampleSize = BitmapUtil.calculateInSampleSize(options, reqWidth, reqHeight)
        // Clearing inJustDecodeBounds makes this decode return pixels, not only dimensions.
        options.inJustDecodeBounds = false
        options.inPurgeable = true
        options.inInputShareable = true
        // RGB_565 stores 2 bytes per pixel without alpha, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        return BitmapFactory.decodeStream(stream, null as Rect?, options)
    }
}
