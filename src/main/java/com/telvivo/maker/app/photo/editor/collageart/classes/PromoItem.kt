/*
 * Serializable batch of PromoData entries with a count, a server time and a status flag.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class PromoItem(
    val data: ArrayList<PromoData>,
    val count: Int,
    val server_time: Long,
    val status: Boolean
):Serializable
