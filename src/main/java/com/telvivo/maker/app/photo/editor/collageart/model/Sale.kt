/*
 * Mutable holder whose strings default to empty and numbers to 0, while the three Image fields
 * default to null.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class Sale(
    var status: Int = 0,
    var id: Int = 0,
    var name: String = "",
    var start_date: String = "",
    var end_date: String = "",
    var home_image: Image? = null,
    var pro_image: Image? = null,
    var setting_image: Image? = null,
    val countries: ArrayList<Countries>? = ArrayList()
)
