/*
 * Crops images from URIs off the calling thread and hands each result to an OnBitmapCropListener
 * on the thread that asked. Results go into an LruCache keyed by the URI string and limited by
 * bitmap bytes. One shared instance from getSingleton reads SysConfig.imageQuality once, at
 * construction, to set the default crop size and whether caching is on. Each getBitmap call serves
 * a cache hit by posting it to a Handler. On a miss it runs SampleBitmapCrop.CropItemImage on a
 * lazily created two-thread executor, caches a usable result and sends it back as a Message. clear
 * shuts the executor down and empties the cache; a later getBitmap builds a new executor.
 */
package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.LruCache

import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.OnBitmapCropListener

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class IconBitmapPool private constructor() {
    private val map: LinkedHashMap<String, Bitmap> = LinkedHashMap<String, Bitmap>()
    /**
     * Created on first use by getThreadPool and set back to null by clear.
     */
    private var mImageThreadPool: ExecutorService? = null
    private var poolSize: Int
    /**
     * When false, getBitmap neither looks up nor stores anything in lruCache and crops on every
     * call.
     */
    var isCache: Boolean
    /**
     * Crop size used by the three-argument getBitmap; fixed once the instance is built.
     */
    val bitmapSize: Int
    val lruCache: LruCache<String, Bitmap>

    init {
        this.poolSize = 128
        this.isCache = true
        this.bitmapSize = this.galleryMaxSize()
        // Values below 900 turn caching off, so 800 gives bitmapSize 100 and no cache; later
        // changes to SysConfig.imageQuality don't affect an existing instance.
        if (SysConfig.imageQuality > 1440) {
            this.poolSize = 256 + 512 + 100
        } else if (SysConfig.imageQuality < 900) {
            this.isCache = false
        }

        // Capacity is a thirty-second of the max heap in bytes, so a 256 MB heap gives 8 MB.
        val _maxMemory = (Runtime.getRuntime().maxMemory() / 32).toInt()
        this.lruCache = object : LruCache<String, Bitmap>(_maxMemory) {
            // Counts bytes to match the byte-based capacity; a bitmap with 400-byte rows and 100
            // rows counts 40,000.
            override fun sizeOf(key: String?, bitmap: Bitmap): Int {
                return bitmap.rowBytes * bitmap.height
            }

            // Nothing to release when an entry leaves the cache
            override fun entryRemoved(evicted: Boolean, key: String?, bitmap: Bitmap, bitmap2: Bitmap?) {
            }
        }
    }

    private fun galleryMaxSize(): Int {
        // Integer division, so 1440 gives 180 and 1000 gives 125.
        return SysConfig.imageQuality / 8
    }

    private fun getThreadPool(): ExecutorService? {
        if (this.mImageThreadPool == null) {
            synchronized(ExecutorService::class.java) {
                // The second check inside the lock stops two racing callers from each creating a
                // pool.
                if (this.mImageThreadPool == null) {
                    this.mImageThreadPool = Executors.newFixedThreadPool(2)
                }

            }
        }

        return this.mImageThreadPool
    }

    fun clear() {
        if (this.mImageThreadPool != null) {
            // Crops already queued still run after shutdown and may put results into the cache
            // after the eviction below.
            this.mImageThreadPool!!.shutdown()
            this.mImageThreadPool = null
        }

        synchronized(this.lruCache) {
            this.lruCache.evictAll()
        }
    }

    @Synchronized
    fun getBitmap(
        context: Context?,
        uri: Uri,
        onBitmapCropListener: OnBitmapCropListener
    ): Boolean {
        // Bound to the calling thread, which needs a Looper, so the listener runs there and never
        // inside getBitmap itself, even on a cache hit.
        val handler = object : Handler() {
            override fun handleMessage(message: Message) {
                super.handleMessage(message)
                onBitmapCropListener.onBitmapCropFinish(message.obj as Bitmap?)
            }
        }
        if (this.isCache) {
            val bitmap: Bitmap? = this.lruCache.get(uri.toString())
            // A recycled cached bitmap counts as a miss; the new crop replaces the entry.
            if (bitmap != null && !bitmap.isRecycled()) {
                handler.post(Runnable { onBitmapCropListener.onBitmapCropFinish(bitmap) })
            } else {
                val executor: Executor = this@IconBitmapPool.getThreadPool()!!
                executor.execute(
                    Runnable {
                        // Runs on a pool thread, so a null context throws there rather than in the
                        // caller.
                        val croppedBitmap: Bitmap? =
                            SampleBitmapCrop.CropItemImage(context!!, uri, this@IconBitmapPool.bitmapSize)
                        // Null or recycled results are not cached but are still sent, so the
                        // listener can receive null.
                        if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
                            synchronized(this@IconBitmapPool.lruCache) {
                                this@IconBitmapPool.lruCache.put(uri.toString(), croppedBitmap)
                            }
                        }
                        val message: Message = handler.obtainMessage()
                        message.obj = croppedBitmap
                        handler.sendMessage(message)
                    }
                )
            }
        } else {
            val executor: Executor = this.getThreadPool()!!
            executor.execute(
                Runnable {
                    val croppedBitmap: Bitmap? =
                        SampleBitmapCrop.CropItemImage(context!!, uri, this@IconBitmapPool.bitmapSize)
                    val message: Message = handler.obtainMessage()
                    message.obj = croppedBitmap
                    handler.sendMessage(message)
                }
            )
        }

        // Always false; the bitmap arrives only through the listener.
        return false
    }

    @Synchronized
    fun getBitmap(
        context: Context?,
        uri: Uri,
        onBitmapCropListener: OnBitmapCropListener,
        size: Int
    ): Boolean {
        val handler: Handler = object : Handler() {
            override fun handleMessage(message: Message) {
                super.handleMessage(message)
                onBitmapCropListener.onBitmapCropFinish(message.obj as Bitmap?)
            }
        }
        // The cache key is only the URI, so a bitmap cropped at one size is returned for a later
        // request at another size, including from the other overload.
        if (this.isCache) {
            val bitmap: Bitmap? = this.lruCache.get(uri.toString())
            if (bitmap != null && !bitmap.isRecycled()) {
                handler.post(Runnable { onBitmapCropListener.onBitmapCropFinish(bitmap) })
            } else {
                val executor: Executor = this@IconBitmapPool.getThreadPool()!!
                executor.execute(
                    Runnable {
                        val croppedBitmap: Bitmap? = SampleBitmapCrop.CropItemImage(context!!, uri, size)
                        if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
                            synchronized(this@IconBitmapPool.lruCache) {
                                this@IconBitmapPool.lruCache.put(uri.toString(), croppedBitmap)
                            }
                        }
                        val message: Message = handler.obtainMessage()
                        message.obj = croppedBitmap
                        handler.sendMessage(message)
                    }
                )
            }
        } else {
            val executor: Executor = this.getThreadPool()!!
            executor.execute(
                Runnable {
                    val croppedBitmap: Bitmap? = SampleBitmapCrop.CropItemImage(context!!, uri, size)
                    val message: Message = handler.obtainMessage()
                    message.obj = croppedBitmap
                    handler.sendMessage(message)
                }
            )
        }

        return false
    }

    companion object {
        private var pool: IconBitmapPool? = null

        /**
         * Creates the shared instance on first call and returns that same instance afterwards,
         * even after clear.
         */
        fun getSingleton(): IconBitmapPool? {
            if (pool == null) {
                pool = IconBitmapPool()
            }
            return pool
        }
    }
}
