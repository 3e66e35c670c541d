/*
 * Mutable holder whose fields all default to null except status, which defaults to 0, so an empty
 * instance can be built and filled later.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class PremiumDialog (
    var app_name : String? =null,
    var app_desc : String? =null,
    var app_packagename : String? =null,
    var link : String? =null,
    var button_text : String? =null,
    var button_color : String? =null,
    var show_date : String? =null,
    var status : Int =0,
    var image : Image? =null,
    var app_icon : Image? =null
)
