package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * The picker grid of fragment_mediapicker (FragmentMediapickerBinding.grid). No caller adds header
 * views, so it is a plain GridView.
 */
class HeaderGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs)
