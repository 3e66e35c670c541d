/*
 * Holds one mutable record of string, numeric and flag values, with a default for every field so
 * it can be built with no arguments.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

/**
 * A no-argument instance has opa 100 and scale 1, with every other number zero and every string
 * empty; copy() and equality cover all twenty fields.
 */
data class ContentItem(
    var ele: String = "",
    var img: String = "",
    var clr: String = "",
    var agl: Float = 0f,
    var lck: Int = 0,
    var opa: Int = 100,
    var x: Double = 0.0,
    var y: Double = 0.0,
    var w: Double = 0.0,
    var h: Double = 0.0,
    var idx: Int = 0,
    var flt: String = "",
    var txt: String = "",
    var fnt: String = "",
    var lh: Double = 0.0,
    var ls: Double = 0.0,
    var fs: Double = 0.0,
    var aln: Int = 0,
    var scale: Float = 1f,
    var format: String = ""
)
