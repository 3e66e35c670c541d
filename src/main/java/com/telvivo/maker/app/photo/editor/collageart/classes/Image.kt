/*
 * Serializable image record with mutable string fields defaulting to empty and an optional,
 * read-only Files entry.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class Image(
    var name: String = "",
    var mimetype: String = "",
    var webp: String = "",
    val files: Files? = null,
    var folder_path: String = ""
) : Serializable
