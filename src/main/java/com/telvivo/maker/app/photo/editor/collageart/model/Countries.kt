/*
 * Holds one country as an immutable id, name and code triple.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class Countries(
    val id: Int,
    val name: String,
    val code: String
)
