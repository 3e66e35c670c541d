/*
 * Same three integer fields as Pc, yet a distinct type, so they aren't interchangeable.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class PcX(
    val height: Int,
    val size: Int,
    val width: Int
)
