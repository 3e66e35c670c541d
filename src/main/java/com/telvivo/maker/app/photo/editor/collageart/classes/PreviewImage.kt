/*
 * Serializable preview record with the same string fields as Image, but its files field holds
 * PreviewFiles instead of Files.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class PreviewImage(
    var name: String = "",
    var webp: String = "",
    var mimetype: String = "",
    val files: PreviewFiles? = null,
    var folder_path: String = ""
) : Serializable
