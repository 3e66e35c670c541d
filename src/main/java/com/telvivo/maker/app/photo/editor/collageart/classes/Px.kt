/*
 * Serializable width, height and size triple, each defaulting to 0.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class Px(
    val width: Int = 0,
    val height: Int = 0,
    val size: Int = 0,
) : Serializable {}
