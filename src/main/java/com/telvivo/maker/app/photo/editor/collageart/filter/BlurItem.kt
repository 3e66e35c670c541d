package com.telvivo.maker.app.photo.editor.collageart.filter

import android.net.Uri

/**
 * One photo offered as a blurred background, and whether it is the chosen one.
 */
class BlurItem(var uri: Uri? = null, var isSelected: Boolean = false)
