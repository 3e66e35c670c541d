/*
 * Stateless bitmap helpers. Bounds read by optionOfBitmapFromStream can feed
 * calculateInSampleSize, whose result can be passed as sampleSize to getImageFromAssetsFile;
 * because the bounds read closes its stream, the decode opens the asset again itself.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.widget.ImageView

import java.io.InputStream

/**
 * Bitmap helpers shared by the gallery and the collage engine.
 */
object BitmapUtil {

    /**
     * Takes the image off the view and recycles its bitmap, when it shows one.
     */
    fun RecycleImageView(imageView: ImageView?) {
        val drawable = imageView?.drawable ?: return
        // Cleared before recycling, so the view never draws a recycled bitmap, which would throw.
        imageView.setImageDrawable(null)
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A bitmap already recycled, for example by another view sharing it, is not recycled
            // twice.
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Reads only the size of the image in the stream (outWidth/outHeight) and closes the stream.
     */
    fun optionOfBitmapFromStream(stream: InputStream?): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds the decoder allocates no pixels and only fills the size and type
        // fields.
        options.inJustDecodeBounds = true
        // A null stream skips the decode, returning options whose size fields were never filled.
        stream?.use { BitmapFactory.decodeStream(it, null, options) }
        return options
    }

    /** EXIF orientation tag to clockwise degrees: 90, 180, 270, or 0 for anything else. */
    fun exifOrientationToDegrees(exifOrientation: Int): Int {
        // Mirrored orientations such as TRANSPOSE also give 0, so their flip and any turn are
        // dropped.
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int =
        ImageCompressUtil.calculateInSampleSize(options, reqWidth, reqHeight)

    /**
     * Decodes an image from assets, keeping one pixel in sampleSize on each axis; null when the
     * asset can't be read.
     */
    @JvmOverloads
    fun getImageFromAssetsFile(resources: Resources, fileName: String?, sampleSize: Int = 1): Bitmap? {
        // A null name returns null before the assets are touched.
        if (fileName == null) {
            return null
        }
        return try {
            val options = BitmapFactory.Options()
            // With sampleSize 4, a 4000x3000 asset decodes to 1000x750; the decoder rounds sizes
            // that are not powers of two down to one.
            options.inSampleSize = sampleSize
            resources.assets.open(fileName).use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
