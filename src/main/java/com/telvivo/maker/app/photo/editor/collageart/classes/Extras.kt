/*
 * Groups an id, optional contact and policy strings, status and sort numbers, timestamps and a
 * list of Countries into one immutable record.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import com.telvivo.maker.app.photo.editor.collageart.model.Countries
import java.util.ArrayList

/**
 * Only the URL, mail and ads strings, insta_id and countries may be omitted; featured_at and
 * deleted_at accept any non-null value.
 */
data class Extras(
    val id: Int,
    val feedback_mail: String?=null,
    val policy_url: String?=null,
    val purchase_policy_url: String?=null,
    val insta_id: String?="",
    val ads: String?=null,
    val status: Int,
    val featured: Int,
    val featured_at: Any,
    val sort: Int,
    val created_at: String,
    val deleted_at: Any,
    val updated_at: String,
    val countries: ArrayList<Countries>? = ArrayList()
)
