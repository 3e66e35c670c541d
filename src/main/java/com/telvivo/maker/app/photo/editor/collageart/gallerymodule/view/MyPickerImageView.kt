package com.telvivo.maker.app.photo.editor.collageart.gallerymodule.view

import android.content.Context
import android.util.AttributeSet

/**
 * The gallery grid's thumbnail (rv_item_gallery_media); the adapter recycles its views as
 * PickerImageView.
 */
class MyPickerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PickerImageView(context, attrs, defStyleAttr)
