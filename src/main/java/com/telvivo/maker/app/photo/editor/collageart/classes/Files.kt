/*
 * Serializable holder of five optional Px values keyed by size, each defaulting to null.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class Files(
    val _25pc: Px? = null,
    val _50pc: Px? = null,
    val _75pc: Px? = null,
    val _128px: Px? = null,
    val original: Px? = null
) : Serializable
