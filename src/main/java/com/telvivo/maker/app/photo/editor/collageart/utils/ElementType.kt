/*
 * Lists the kinds of editable element, with NONE meaning no element.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

enum class ElementType {
    NONE,
    TEXT,
    STICKER,
    COLLAGE
}
