/*
 * Holds four optional sections, each null by default, and a reassignable user_sync Int.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

data class SettingData(val extra: Extras?= null, val rateapp: Rates? =null, val shareapp: Shares?=null, val updates: Updates?= null,
                       var user_sync:Int)
