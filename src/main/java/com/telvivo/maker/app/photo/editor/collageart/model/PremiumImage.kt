/*
 * Mutable holder; status defaults to 0 and every other field to null, so no constructor argument
 * is required.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class PremiumImage(
    var app_packagename: String? = null,
    var link: String? = null,
    var show_date: String? = null,
    var status: Int = 0,
    var image: Image? = null
)
