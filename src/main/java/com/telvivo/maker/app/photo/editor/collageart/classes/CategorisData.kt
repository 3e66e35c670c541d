/*
 * Serializable response wrapper holding status fields and a list of CategoriesClass records, empty
 * by default.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable
import java.util.ArrayList

data class CategorisData(
    var server_time: Long = 0,
    var status: Boolean = false,
    var count: Int = 0,
    var data: ArrayList<CategoriesClass> = ArrayList(),
) : Serializable
