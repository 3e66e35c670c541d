/*
 * Serializable category record whose fields all have defaults, plus a separate selection flag.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class CategoriesClass(
    var id: Int = 0,
    var name: String = "",
    var bg_color: String = "",
    var category_id: Int = 0,
    var preview_image: PreviewImage? = null,
    var font_type_zip: String = "",
    var colorgradients: String = "",
    var pro: Int = 0,
    var sort: Int = 0,
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isSelected = 0

    constructor(isSelected: Int) : this() {
        this.isSelected = isSelected
    }
}
