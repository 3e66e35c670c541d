/*
 * Bundles optional setting sections into one data class, where rates, shareapp and updates all
 * share the DataBean type.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

/**
 * Every section defaults to null except user_sync, at 0, and sale, as an empty list, so a
 * no-argument call is valid.
 */
data class SettingData(
    var user_sync: Int = 0,
    val extra: Extra? = null,
    val rates: DataBean? = null,
    val shareapp: DataBean? = null,
    val updates:DataBean?=null,
    val premiumdialog: PremiumDialog?=null,
    val premiumimage: PremiumImage?=null,
    val sale:ArrayList<Sale>? = arrayListOf()
)
