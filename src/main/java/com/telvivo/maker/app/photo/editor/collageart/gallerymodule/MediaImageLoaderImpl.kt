package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import a0.d_2

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.widget.ImageView

import androidx.appcompat.widget.k_2

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.MediaImageLoader
import com.google.android.gms.internal.ads.j12
import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.core.b_2
import com.onesignal.a1_2

import d0.a_2

import java.io.File
import java.util.Objects
import java.util.concurrent.ThreadPoolExecutor

import ka.c_2
import ka.e_2
import ka.f
import ka.i_2

/**
 * The constructor configures the shared loader once. Later instances only log a warning and leave
 * the first configuration in place.
 */
class MediaImageLoaderImpl(context: Context?) : MediaImageLoader {
    private val handler: Handler = Handler()

    init {
        val instance: b_2 = b_2.b()
        // Builds the image loader configuration
        val builder = c_2.b_2(context)
        // These checks only log. The assignments after them proceed either way.
        if (builder.b != null || builder.c != null) {
            a_2.e(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.g = 3
        builder.h = true
        val fileNameGenerator = a1.a_2()
        if (builder.l != null) {
            a_2.e(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other")
        }
        builder.m = fileNameGenerator
        if (builder.k != null) {
            a_2.e(5, null, "memoryCache() and memoryCacheSize() calls overlap each other")
        }
        // Thirty percent of the max heap, e.g. a 256 MB heap gives roughly 76.8 MB.
        builder.j = (30 / 100.0f * Runtime.getRuntime().maxMemory()).toInt()
        val type: QueueProcessingType = QueueProcessingType.FIFO
        if (builder.b != null || builder.c != null) {
            a_2.e(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.i = type
        builder.q = true
        if (builder.b != null || builder.c != null) {
            a_2.e(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.f = 3
        if (builder.b == null) {
            // The executors are built only after the values they read are assigned. Moving this
            // block up would build them from earlier values.
            builder.b = ka.a_2.a(3, builder.g, builder.i) as ThreadPoolExecutor
        } else {
            builder.d = true
        }
        if (builder.c == null) {
            builder.c = ka.a_2.a(builder.f, builder.g, builder.i) as ThreadPoolExecutor
        } else {
            builder.e = true
        }
        if (builder.l == null) {
            if (builder.m == null) {
                builder.m = d_2()
            }
            val appContext = builder.a
            val generator = builder.m
            val cacheDir = j12.f(appContext, false)
            val imagesDir = File(cacheDir, "uil-images")
            // Falls back to the cache directory itself when the uil-images subfolder can't be
            // created.
            val fallbackDir = if (imagesDir.exists() || imagesDir.mkdir()) imagesDir else cacheDir
            val primaryDir = j12.f(appContext, true)
            builder.l = ga.b_2(primaryDir, fallbackDir, generator)
        }
        if (builder.k == null) {
            val appContext = builder.a
            var memoryCacheSize: Int = builder.j
            // This branch runs only when the size above came out zero. It then uses one eighth of
            // the memory class in bytes, e.g. 192 gives 25165824.
            if (memoryCacheSize == 0) {
                val activityManager = appContext.getSystemService("activity") as ActivityManager
                val memoryClass: Int = activityManager.memoryClass
                // 0x100000: application requested a large heap
                memoryCacheSize = (if ((appContext.applicationInfo.flags and 0x100000) != 0)
                    activityManager.largeMemoryClass else memoryClass) * 1048576 / 8
            }
            builder.k = ja.a_2(memoryCacheSize)
        }
        // The flag was set true earlier, so this wrap always runs.
        if (builder.h) {
            builder.k = k_2(builder.k, qa.c_2())
        }
        if (builder.n == null) {
            builder.n = com.nostra13.universalimageloader.core.download.a_2(builder.a)
        }
        if (builder.o == null) {
            builder.o = ma.a_2(builder.q)
        }
        if (builder.p == null) {
            builder.p = com.nostra13.universalimageloader.core.a_2(com.nostra13.universalimageloader.core.a_2.a_3())
        }
        val config = c_2(builder)
        // Guarded by the instance lock so that exactly one configuration is stored even under
        // concurrent construction.
        synchronized(instance) {
            if (instance.a == null) {
                a_2.c("Initialize ImageLoader with configuration")
                instance.b = e_2(config)
                instance.a = config
            } else {
                a_2.e(5, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.")
            }
        }
    }

    override fun displayImage(uri: Uri?, view: ImageView?) {
        val optionsBuilder = com.nostra13.universalimageloader.core.a_2.a_3()
        optionsBuilder.h = false
        optionsBuilder.a = R.color.gallery_pure_black_cp
        optionsBuilder.i = true
        optionsBuilder.m = true
        optionsBuilder.g = true
        val options: com.nostra13.universalimageloader.core.a_2 =
            com.nostra13.universalimageloader.core.a_2(optionsBuilder)
        val imageLoader: b_2 = b_2.b()
        // A null uri becomes the text "null", not an empty string, so it skips the empty branch
        // below.
        val imageUrl: String = uri.toString()
        val imageAware: na.b_2 = na.b_2(view)
        if (imageLoader.a == null) {
            // Reached when no instance of this class has set up the loader yet.
            throw IllegalStateException("ImageLoader must be init with configuration before using")
        }
        val listener: a1_2? = imageLoader.c
        if (TextUtils.isEmpty(imageUrl)) {
            // An empty url clears the view's entry, shows the empty-state image if one is set, and
            // returns without loading.
            imageLoader.b.e.remove(imageAware.a())
            imageAware.d()
            Objects.requireNonNull(listener)
            val emptyDrawable: Drawable? = options.e
            if (emptyDrawable != null || options.b != 0) {
                val resources: Resources = imageLoader.a.a_5
                val resource: Int = options.b
                // A nonzero resource id takes precedence over the drawable.
                imageAware.c(if (resource != 0) resources.getDrawable(resource) else emptyDrawable)
            } else {
                imageAware.c(null)
            }
            imageAware.d()
            return
        }
        val displayMetrics: DisplayMetrics = imageLoader.a.a_5.displayMetrics
        var width: Int = displayMetrics.widthPixels
        var height: Int = displayMetrics.heightPixels
        val viewWidth: Int = imageAware.i()
        // Non-positive view dimensions, as before measurement, fall back to the screen size.
        if (viewWidth > 0) {
            width = viewWidth
        }
        val viewHeight: Int = imageAware.g()
        if (viewHeight > 0) {
            height = viewHeight
        }
        val targetSize = la.c_2(width, height)
        // The key joins url and target size, e.g. url "u" at 200 by 300 gives "u_200x300". The
        // same image at another size is a separate cache entry.
        val memoryCacheKey: String = StringBuilder(imageUrl).append("_").append(width).append("x").append(height)
            .toString()
        // Records which key the view now expects, replacing any earlier one for the same view.
        imageLoader.b.e.put(imageAware.a(), memoryCacheKey)
        imageAware.d()
        Objects.requireNonNull(listener)
        val loadedBitmap: Bitmap? = imageLoader.a.i.b(memoryCacheKey)
        // A recycled cached bitmap is treated as a miss and reloaded.
        if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
            a_2.c("Load image from memory cache [%s]", memoryCacheKey)
            if (options.p != null) {
                val imageLoadingInfo: f =
                    f(imageUrl, imageAware, targetSize, memoryCacheKey, options, listener, imageLoader.b.a(imageUrl))
                val displayTask: i_2 = i_2(imageLoader.b, loadedBitmap, imageLoadingInfo, b_2.a(options))
                // When this flag is set the task runs on the calling thread; otherwise it is
                // queued on an executor.
                if (options.s) {
                    displayTask.run()
                } else {
                    val engine: e_2 = imageLoader.b
                    engine.b()
                    engine.c.execute(displayTask)
                }
            } else {
                Objects.requireNonNull(options.q)
                imageAware.f(loadedBitmap)
                imageAware.d()
            }
        } else {
            val loadingDrawable: Drawable? = options.d
            if (loadingDrawable != null || options.a != 0) {
                val resources: Resources = imageLoader.a.a_5
                val resource: Int = options.a
                imageAware.c(if (resource != 0) resources.getDrawable(resource) else loadingDrawable)
            } else if (options.g) {
                imageAware.c(null)
            }
            val imageLoadingInfo: f =
                f(imageUrl, imageAware, targetSize, memoryCacheKey, options, listener, imageLoader.b.a(imageUrl))
            val displayTask: LoadAndDisplayImageTask = LoadAndDisplayImageTask(
                imageLoader.b,
                imageLoadingInfo,
                b_2.a(options)
            )
            if (options.s) {
                displayTask.run()
            } else {
                val engine: e_2 = imageLoader.b
                engine.d.execute(ka.d_2(engine, displayTask))
            }
        }
    }

}
