/*
 * Groups seven Px entries and one Original; Serializable, so it serializes with the Image holding
 * it.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

import java.io.Serializable

data class Files(
    val _25pc: Px,
    val _50pc: Px,
    val _75pc: Px,
    val _100px: Px,
    val _128px: Px,
    val _200px: Px,
    val _400px: Px,
    val original: Original
) : Serializable
