/*
 * Serializable group of three integers, height, width and size, with no defaults, so all three
 * must be supplied.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

import java.io.Serializable

data class Px(
    val height: Int,
    val size: Int,
    val width: Int
) : Serializable
