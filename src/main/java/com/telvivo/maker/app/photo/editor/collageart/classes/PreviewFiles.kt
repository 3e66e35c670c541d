/*
 * Serializable set of three optional Px entries, each null by default.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class PreviewFiles(
    val _320px: Px? = null,
    val _128px: Px? = null,
    val original: Px? = null
) : Serializable
