/*
 * An AppCompatImageView that also holds an integer blur radius, read once in init from the styled
 * attributes and replaced only by setBlur; nothing in this class applies it to drawing.
 */
package com.telvivo.maker.app.photo.editor.collageart.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.telvivo.maker.app.photo.editor.collageart.R

/**
 * The image view behind the collage. The bitmaps it shows come already blurred (FastBlurFilter);
 * it keeps the blur radius they were made with, starting from the layout's `radius` attribute.
 */
class BlurImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var blurRadius: Int = 0
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BlurImageView, defStyleAttr, 0)
        blurRadius = a.getInt(R.styleable.BlurImageView_radius, 0)
        // The TypedArray must be recycled once its values are read.
        a.recycle()
    }

    /**
     * Only stores the value; the view is not invalidated or redrawn.
     */
    fun setBlur(radius: Int) {
        blurRadius = radius
    }
}
