/*
 * Initializes background categories, sticker categories, fonts and text colors, in that order.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

internal fun EditActivity.loadInitialContent() {
    initBGCategory()
    initStickerCategory()
    initFonts()
    initTextColors()
}
