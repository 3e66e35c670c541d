/*
 * Waits for the next layout of a text view, then shows the activity's selection controls around it
 * once.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.view.ViewTreeObserver

import com.hashone.logomaker.views.textview.CustomTextView

class AddTextViewGlobalLayoutListener(
    private val textView: CustomTextView,
    private val activity: EditActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, so later layout passes do not repeat the selection UI.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.showSelectionUIForView(textView, true)
    }
}
