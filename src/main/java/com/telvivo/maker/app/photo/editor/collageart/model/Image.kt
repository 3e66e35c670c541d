/*
 * Names one image with its MIME type, folder path and Files, all Java-serializable.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

import java.io.Serializable

data class Image(
    val files: Files,
    val folder_path: String,
    val mimetype: String,
    val name: String
) : Serializable
