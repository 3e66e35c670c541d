/*
 * Another separate height, size and width type; data class equality compares all three fields.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class PcXX(
    val height: Int,
    val size: Int,
    val width: Int
)
