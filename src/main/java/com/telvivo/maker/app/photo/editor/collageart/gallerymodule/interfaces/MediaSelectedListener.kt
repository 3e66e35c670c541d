package com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces

import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.MediaItem

/**
 * Host of a GalleryFragment: told about every item picked in the grid.
 */
interface MediaSelectedListener {
    fun onHasSelected(mediaSelectedList: List<MediaItem?>)
}
