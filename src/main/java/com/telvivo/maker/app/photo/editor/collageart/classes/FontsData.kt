/*
 * Models a font list response as a tree of immutable data classes: the top level holds a count,
 * server time and status flag around a list of font entries, and each entry may point to a font
 * file and a preview image with three size variants.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

/**
 * Every nested type implements Serializable, so the whole tree can pass through Java
 * serialization; a field of a non-serializable type added anywhere would make it fail.
 */
data class FontsData(
    val count: Int,
    val data: List<Data>,
    val server_time: Long,
    val status: Boolean
): Serializable {
    data class Data(
        val created_at: String = "",
        val created_by: Int = 0,
        val deleted_at: String = "",
        val featured: Int = 0,
        val featured_at: String = "",
        val font_file: FontFile? = null,
        val fontcategory_id: Int = 0,
        val free: Int = 0,
        val id: Int = 0,
        val name: String = "",
        val preview_image: PreviewImage? = null,
        val scheduled: Int = 0,
        val scheduled_on: String = "",
        val sort: Int = 0,
        val status: Int = 0,
        val updated_at: String = "",
        var isSelected: Boolean = false
    ): Serializable {
        data class FontFile(
            val folder_path: String = "",
            val mimetype: String = "",
            val name: String = "",
            val size: Int = 0
        ): Serializable
        data class PreviewImage(
            val files: Files,
            val folder_path: String = "",
            val mimetype: String = "",
            val name: String = "",
            val webp: String = ""
        ): Serializable {
            data class Files(
                val `128px`: Px,
                val `50pc`: Pc,
                val original: Original
            ): Serializable {
                data class Px(
                    val height: Int = 0,
                    val size: Int = 0,
                    val width: Int = 0
                ): Serializable
                data class Pc(
                    val height: Int = 0,
                    val size: Int = 0,
                    val width: Int = 0
                ): Serializable
                data class Original(
                    val height: Int = 0,
                    val size: Int = 0,
                    val width: Int = 0
                ): Serializable
            }
        }
    }
}
