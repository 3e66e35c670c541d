/*
 * Serializable content record whose fields all default, optionally nesting two CategoriesClass
 * records, plus a selection flag.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

import java.io.Serializable

data class ContentClass(
    var id: Int = 0,
    var name: String = "",
    var bg_color: String = "",
    var primarybackgroundcategory_id: Int = 0,
    var preview_image: PreviewImage? = null,
    var free: Int = 0,
    var backgroundcategories: CategoriesClass? = null,
    var graphicscategories: CategoriesClass? = null,
) : Serializable {

    /**
     * Body property, so data-class equality, hashing and copy skip it.
     */
    var isSelected = 0

    constructor(isSelected: Int) : this() {
        this.isSelected = isSelected
    }
}
