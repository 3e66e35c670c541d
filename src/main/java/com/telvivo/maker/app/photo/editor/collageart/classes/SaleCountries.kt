/*
 * Immutable id, name and code for one entry in Sale's countries list.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

data class SaleCountries(
    val id: Int,
    val name: String,
    val code: String,
)
