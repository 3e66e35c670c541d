/*
 * Models a nested ad listing as immutable data classes: AdItem holds a count, server time, status
 * flag and a list of Data entries, each Data carries an AppIcon, and each icon's Files groups
 * three size variants. Values are reached by walking down, as in
 * item.data[0].app_icon.files.original.width.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

data class AdItem(
    val count: Int,
    val `data`: List<Data>,
    val server_time: Long,
    val status: Boolean
) {
    data class Data(
        val app_icon: AppIcon,
        val created_at: String,
        val created_by: Int,
        val deleted_at: Any,
        val discription: String,
        val featured: Int,
        val featured_at: Any,
        val id: Int,
        val link: String,
        val name: String,
        val pacakge: String,
        val scheduled: Int,
        val scheduled_on: Any,
        val sort: Int,
        val status: Int,
        val title: String,
        val updated_at: String
    ) {
        data class AppIcon(
            val files: Files,
            val folder_path: String,
            val mimetype: String,
            val name: String,
            val webp: String
        ) {
            data class Files(
                val `128px`: Px,
                val `50pc`: Pc,
                val original: Original
            ) {
                /**
                 * Px, Pc and Original have identical fields but are distinct types, so they are
                 * not interchangeable.
                 */
                data class Px(
                    val height: Int,
                    val size: Int,
                    val width: Int
                )

                data class Pc(
                    val height: Int,
                    val size: Int,
                    val width: Int
                )

                data class Original(
                    val height: Int,
                    val size: Int,
                    val width: Int
                )
            }
        }
    }
}
