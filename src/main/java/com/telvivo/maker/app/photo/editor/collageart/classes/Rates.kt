/*
 * Immutable record for one rated item; featured_at and deleted_at are typed Any, so callers must
 * cast them before use.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

data class Rates(

    val id: Int,
    val image: Image? = null,
    val link: String? = "",
    val name: String,
    val featured: Int,
    val featured_at: Any,
    val created_at: String,
    val updated_at: String,
    val deleted_at: Any

) {}
