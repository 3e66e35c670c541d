/*
 * Serializable pair of an integer id and a name, defaulting to 0 and empty.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class FeatureClass(
    var id: Int = 0,
    var name: String = "",
) : Serializable
