/*
 * Holds one serializable record of server data, used here both for categories with nested
 * subcategories and for items with images, links and update-notice fields, plus list state that
 * callers can change.
 */
package com.telvivo.maker.app.photo.editor.collageart.model

import com.telvivo.maker.app.photo.editor.collageart.enums.AdapterItemTypes
import java.io.Serializable
import java.util.ArrayList

/**
 * Every constructor parameter has a default, which is what lets the secondary constructor call
 * this() with no arguments; id and category_id default to -1.
 */
data class DataBean(
    val id: Int = -1,
    val title: String = "",
    val name: String = "",
    val preview_image: Image? = null,
    val image: Image? = null,
    val category_id: Int = -1,
    var paid: Int = 0,
    var lock: Int = 0,
    val status: Int = 0,
    val subcategories: ArrayList<DataBean> = arrayListOf(),
    val home_featured_image: Image? = null,
    val home_featured: Int = 0,
    val categories: DataBean? = null,
    val icon_banner_image: Image? = null,
    val link: String? = "",
    val pacakge: String? = "",
    val discription: String? = "",
    val text: String? = "",
    val featured_image: Image? = null,
    val created_at: String? = "",
    val updated_at: String? = "",
    val post_count: String? = "",
    val rate_link: String? = "",
    val rate_image: Image? = null,

    var app_ver: String? =  null,
    var link_text: String? =  null,
    var update_type: String? =  null,
    var notice_message: String? =  null,
    var force: Int = 0

    ) : Serializable {
    /**
     * These fields are declared outside the primary constructor, so equals, hashCode, copy and
     * toString ignore them.
     */
    var isSelected: Boolean = false
    var viewType: AdapterItemTypes = AdapterItemTypes.TYPE_ITEM
    /**
     * Stays -1 until a caller assigns a position.
     */
    var adapterPosition: Int = -1

    /**
     * Builds an instance where every data field keeps its default and only viewType is set.
     */
    constructor(viewType: AdapterItemTypes) : this() {
        this.viewType = viewType
    }
}
