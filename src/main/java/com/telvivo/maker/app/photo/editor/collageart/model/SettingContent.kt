/*
 * Immutable wrapper that pairs a SettingData payload with a server time and a status flag; every
 * field must be supplied.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class SettingContent(
    val server_time: Long,
    val data: SettingData,
    val status: Boolean
)
