package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.app.ActivityManager
import android.content.Context
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil

class SysConfig {
    private fun getSystemMemory() {
        val memoryInfo = ActivityManager.MemoryInfo()
        (MyApplication.context!!
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
            memoryInfo
        )

        val maxMemory = Runtime.getRuntime().maxMemory()
    }

    companion object {
        // Memory class is queried, but a fixed quality is returned
        val imageQuality: Int
            get() {
                val activityManager =
                    MyApplication.context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                val maxMemory = activityManager.memoryClass
                return 1980
            }

        var MINIMGSIZE: Int = 250
        /**
         * The companion initializer calls the imageQuality getter, so first use of any member
         * needs MyApplication.context to be non-null.
         */
        var EXPORT_SIZE: Int = imageQuality
        var LARGE: Int = EXPORT_SIZE

        /**
         * With 1980, MIDDLE is 1386 and MINI is 990.
         */
        var MIDDLE: Int = (imageQuality * 0.7f).toInt()

        var MINI: Int = (imageQuality * 0.5f).toInt()

        /**
         * True for screens 480 px wide or narrower.
         */
        val isMinScreen: Boolean
            get() = ScreenInfoUtil.screenWidth(
                MyApplication.context!!
            ) <= 480
    }
}
