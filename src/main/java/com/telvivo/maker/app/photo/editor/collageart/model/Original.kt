/*
 * Height, size and width as integers; Serializable, so a Files holding it can serialize.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

import java.io.Serializable

data class Original(
    val height: Int, val size: Int, val width: Int
) : Serializable
