package com.telvivo.maker.app.photo.editor.collageart.filter

/**
 * One entry of the filter picker. img is the lookup-table drawable, thumb its preview; isPro 1
 * marks a paid filter (paid). type is the row's view type; isOrigin marks the "none" entry.
 */
class FilterItem(
    val img: Int = 0,
    thumb: Int = 0,
    name: String = "",
    isPro: Int = 0,
    val colorItem: Int = 0,
    type: Int = 0,
    val isOrigin: Boolean = false
) {
    val filterName: String = name
    val thumbDrawable: Int = thumb
    val paid: Int = isPro
    val viewType: Int = type
    var isSelected: Boolean = false
}
