package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

/**
 * Holds the MediaOptions extra name that GalleryFragment stores its options under. Nothing in the
 * app starts a picker activity of its own, so only the name is kept here.
 */
object MediaPickerActivity {
    const val EXTRA_MEDIA_OPTIONS = "extra_media_options"
}
