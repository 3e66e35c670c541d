package com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces

import android.net.Uri
import android.widget.ImageView

interface MediaImageLoader {
    fun displayImage(uri: Uri?, view: ImageView?)
}
