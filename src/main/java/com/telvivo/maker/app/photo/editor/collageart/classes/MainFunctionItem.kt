/*
 * Record for one function entry: id, name, icon and ratio are fixed, while the selection, effect,
 * paid, text, gravity and ratioImage fields can change in place. iconId defaults to -1.
 */
package com.telvivo.maker.app.photo.editor.collageart.classes

data class MainFunctionItem(
    val funId: Int = 0,
    val name: String = "",
    val iconId: Int = -1,
    val ratioW: Int = 0,
    val ratioH: Int = 0,
    var isSelected: Boolean = false,
    var isActiveEffect: Boolean = false,
    var isPaid: Int = 0,
    var isText: Boolean = false,
    var textGravityIndex: Int = 0,
    var ratioImage: Int = 1
)
