/*
 * Adds no drawing: the three constructors pass straight to HorizontalDashView's, so the view can
 * be made in code or inflated with attributes and a style.
 */
package com.telvivo.maker.app.photo.editor.collageart.view

import android.content.Context
import android.util.AttributeSet

/**
 * The vertical guide line shown while a sticker is centred horizontally. HorizontalDashView
 * already draws its line down the left edge when the view is taller than it is wide, as this one
 * (2dp wide, full height) always is.
 */
class VerticalDashView : HorizontalDashView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
