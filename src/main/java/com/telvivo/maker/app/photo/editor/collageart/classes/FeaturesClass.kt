/*
 * Immutable record of a name, a Drawable and a selection flag.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import android.graphics.drawable.Drawable

data class FeaturesClass(
    val name: String,
    val selectedDrawable: Drawable,
    val isSelected: Boolean
)
