/*
 * Immutable Serializable record for one promotion; only id is required, and the other fields
 * default to empty strings, a null icon and status 0.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class PromoData(
    val id: Int,
    val ads_type: String = "",
    val name: String = "",
    val app_icon: Image? = null,
    val title: String = "",
    val discription: String = "",
    val pacakge: String = "",
    val link: String = "",
    val mail: String = "",
    val status: Int = 0,
    ):Serializable{

}
