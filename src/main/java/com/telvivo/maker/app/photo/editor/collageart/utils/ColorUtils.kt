/*
 * Turns hex colour strings into colour ints. colorCode adds a missing # via correctColorName,
 * strips alpha through removeAlphaValue, then parses the result.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.graphics.Color

object ColorUtils {

    fun correctColorName(colorName: String): String {
        if (!colorName.startsWith("#")) {
            val colorNameNew = "#$colorName"
            return removeAlphaValue(colorNameNew)
        }
        return removeAlphaValue(colorName)
    }

    // Drops the alpha part of an #AARRGGBB colour, leaving #RRGGBB
    fun removeAlphaValue(colorName: String): String {
        var colorName1 = colorName
        // A string of 9 or more chars loses its first three chars and gets # put back, e.g.
        // "#80FF0000" becomes "#FF0000".
        if (colorName1.length >= 9) {

            val sc = colorName1.substring(3)
            colorName1 = "#$sc"
        }
        return colorName1
    }

    fun colorCode(colorName: String): Int {
        return Color.parseColor(correctColorName(colorName))
    }
}
