/*
 * Serializable wrapper with read-only properties that pairs a list of DataBean entries with a
 * count, a server time and a status flag.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

import java.io.Serializable

data class PromoItem(
    val data: ArrayList<DataBean>,
    val count: Int,
    val server_time: Long,
    val status: Boolean
) : Serializable
