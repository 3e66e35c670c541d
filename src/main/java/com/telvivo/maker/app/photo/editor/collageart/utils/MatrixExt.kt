package com.telvivo.maker.app.photo.editor.collageart.utils

import android.graphics.Matrix

/**
 * A new Matrix holding the same values; android.graphics.Matrix has no public clone.
 */
fun Matrix.clone(): Matrix = Matrix(this)
