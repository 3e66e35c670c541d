/*
 * Converts between dp, sp and pixels using the current display metrics, reads screen size and
 * density, detects on-screen navigation keys, and rescales a view's layout params. Each conversion
 * multiplies or divides by density (or scaledDensity for sp) and adds 0.5 before truncating, so
 * non-negative results round to the nearest whole number. No state is kept; every call reads the
 * metrics of the context passed in.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

public object ScreenInfoUtil {
    /**
     * Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public fun dip2px(context: Context, dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dpValue * density + 0.5F).toInt()
    }

    // A real display size larger than the usable area means on-screen navigation keys are shown.
    public fun HasSoftKeys(context: Context): Boolean {
        val display = (context.getSystemService("window") as WindowManager).defaultDisplay
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        val realHeight = realMetrics.heightPixels
        val realWidth = realMetrics.widthPixels
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // Both axes are compared, so a bar along the side of the screen in landscape counts as
        // well as one along the bottom.
        return realWidth - displayMetrics.widthPixels > 0 || realHeight - displayMetrics.heightPixels > 0
    }

    /**
     * Scales margins by the factor for their axis, and fixed width and height, in place on the
     * view's existing params; params of any other type are left unchanged. Example: width 100 with
     * widthScale 1.5 becomes 150.5, truncated to 150, and leftMargin 7 becomes 11.
     */
    public fun resizeView(view: View, widthScale: Float, heightScale: Float) {
        val layoutParams = view.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            val left = layoutParams.leftMargin * widthScale + 0.5
            val right = layoutParams.rightMargin * widthScale + 0.5
            val top = layoutParams.topMargin * heightScale + 0.5
            val bottom = layoutParams.bottomMargin * heightScale + 0.5
            layoutParams.setMargins(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            // Negative sizes are the MATCH_PARENT and WRAP_CONTENT flags, which must keep their
            // values rather than be scaled.
            if (layoutParams.width >= 0) {
                layoutParams.width = (layoutParams.width * widthScale + 0.5).toInt()
            }

            if (layoutParams.height >= 0) {
                layoutParams.height = (layoutParams.height * heightScale + 0.5).toInt()
            }
        }
        if (layoutParams is RelativeLayout.LayoutParams) {
            val left = layoutParams.leftMargin * widthScale + 0.5
            val right = layoutParams.rightMargin * widthScale + 0.5
            val top = layoutParams.topMargin * heightScale + 0.5
            val bottom = layoutParams.bottomMargin * heightScale + 0.5
            layoutParams.setMargins(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            if (layoutParams.width >= 0) {
                layoutParams.width = (layoutParams.width * widthScale + 0.5).toInt()
            }

            if (layoutParams.height >= 0) {
                layoutParams.height = (layoutParams.height * heightScale + 0.5).toInt()
            }
        }

    }

    public fun px2dip(context: Context, pxValue: Float): Int {
        val density = context.resources.displayMetrics.density
        return (pxValue / density + 0.5F).toInt()
    }

    /**
     * scaledDensity includes the user's font scale, so the result differs from px2dip when that
     * setting is not the default.
     */
    public fun px2sp(context: Context, pxValue: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (pxValue / scaledDensity + 0.5F).toInt()
    }

    public fun screenDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    public fun screenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Example: a height of 2400 px at density 3.0 gives 800 dp.
     */
    public fun screenHeightDp(context: Context): Int {
        return px2dip(context, context.resources.displayMetrics.heightPixels.toFloat())
    }

    public fun screenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    public fun screenWidthDp(context: Context): Int {
        return px2dip(context, context.resources.displayMetrics.widthPixels.toFloat())
    }

    public fun sp2px(context: Context, spValue: Float): Int {
        return (spValue * context.resources.displayMetrics.scaledDensity + 0.5F).toInt()
    }
}
