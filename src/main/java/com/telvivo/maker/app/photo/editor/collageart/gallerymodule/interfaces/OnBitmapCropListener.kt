package com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces

import android.graphics.Bitmap

/**
 * Receives the bitmap of an asynchronous crop or decode; null when it failed.
 */
interface OnBitmapCropListener {
    fun onBitmapCropFinish(bitmap: Bitmap?)
}
