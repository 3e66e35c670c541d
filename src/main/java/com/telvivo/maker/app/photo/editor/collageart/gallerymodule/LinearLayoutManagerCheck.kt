/*
 * Behaves like the stock LinearLayoutManager, except that an IndexOutOfBoundsException thrown
 * while laying out children is caught and dropped. That layout pass then ends quietly instead of
 * the exception reaching RecyclerView.
 */
package com.telvivo.maker.app.photo.editor.collageart.gallerymodule

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerCheck : LinearLayoutManager {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // When the exception is swallowed, children may stay only partly laid out until the next
        // layout pass.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Inconsistent adapter data during layout is ignored
        }
    }
}
