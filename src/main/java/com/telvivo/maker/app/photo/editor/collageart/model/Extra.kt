/*
 * Immutable value holding one record's text, numeric and timestamp fields; five text fields and
 * the country list may be omitted.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

/**
 * Only deleted_at and featured_at are typed Any, so they accept any non-null value.
 */
data class Extra(
    val ads: String? = null,
    val created_at: String,
    val deleted_at: Any,
    val featured: Int,
    val featured_at: Any,
    val feedback_mail: String? = null,
    val id: Int,
    val insta_id: String? = null,
    val name: String,
    val policy_url: String? = null,
    val purchase_policy_url: String? = null,
    val sort: Int,
    val status: Int,
    val updated_at: String,
    val sale:Int = 0,
    val countries: ArrayList<Countries>? = arrayListOf()
)
