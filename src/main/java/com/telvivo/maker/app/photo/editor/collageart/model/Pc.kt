/*
 * Immutable height, size and width triple; unlike Original, it is not Serializable.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class Pc(
    val height: Int,
    val size: Int,
    val width: Int
)
