package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.widget.ImageView

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.MediaImageLoader
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware

/**
 * The constructor configures the shared loader once. Later instances only log a warning and leave
 * the first configuration in place.
 */
class MediaImageLoaderImpl(context: Context?) : MediaImageLoader {
    private val handler: Handler = Handler()

    init {
        // Builds the image loader configuration. The memory cache takes thirty percent of the max
        // heap, e.g. a 256 MB heap gives roughly 76.8 MB.
        val config = ImageLoaderConfiguration.Builder(context)
            .threadPriority(3)
            .denyCacheImageMultipleSizesInMemory()
            .diskCacheFileNameGenerator(Md5FileNameGenerator())
            .memoryCacheSize((30 / 100.0f * Runtime.getRuntime().maxMemory()).toInt())
            .tasksProcessingOrder(QueueProcessingType.FIFO)
            .writeDebugLogs()
            .threadPoolSize(3)
            .build()
        ImageLoader.getInstance().init(config)
    }

    override fun displayImage(uri: Uri?, view: ImageView?) {
        val options = DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .showImageOnLoading(R.color.gallery_pure_black_cp)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .resetViewBeforeLoading(true)
            .build()
        // A null uri becomes the text "null", not an empty string, so it is loaded (and fails)
        // rather than shown as empty.
        ImageLoader.getInstance().displayImage(uri.toString(), ImageViewAware(view), options)
    }

}
