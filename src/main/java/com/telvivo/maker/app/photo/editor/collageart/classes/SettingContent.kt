/*
 * Wraps a settings payload with a status flag and a Long server time.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

data class SettingContent(val status:Boolean, val data: SettingData, val server_time:Long)
