/*
 * Turns a drawable name into its resource id in this app's package; getIdentifier gives 0 when no
 * drawable has that name.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.utils

import android.content.Context

object DrawableUtils {
    fun getDrawable(context: Context, name: String): Int {
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
