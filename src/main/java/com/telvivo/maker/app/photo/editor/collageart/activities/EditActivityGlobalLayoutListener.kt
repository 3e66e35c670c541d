/*
 * Waits for the first layout pass of the current text art view, unregisters itself so it runs only
 * once, then shows that view's selection UI after a 100 ms delay.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.view.ViewTreeObserver

internal class EditActivityGlobalLayoutListener (private val activity: EditActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.mCurrentTextArtView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.mCurrentTextArtView!!.postDelayed({
            activity.showSelectionUIForView(
                activity.mCurrentTextArtView!!, true
            )
        }, 100)
    }
}
