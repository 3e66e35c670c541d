package com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces

/**
 * Activity hosting a BaseFragment: hands it the image loader it shows pictures with.
 */
interface FragmentHost {
    fun getImageLoader(): MediaImageLoader?
}
