/*
 * Holds one update record with no default values; deleted_at, featured_at and link are typed Any,
 * so each takes any non-null value.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class Updates(
    val app_ver: String,
    val created_at: String,
    val deleted_at: Any,
    val featured: Int,
    val featured_at: Any,
    val force: Int,
    val id: Int,
    val link: Any,
    val name: String,
    val sort: Int,
    val status: Int,
    val updated_at: String
)
