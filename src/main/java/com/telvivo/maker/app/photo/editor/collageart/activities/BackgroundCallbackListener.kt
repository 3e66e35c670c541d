/*
 * Handles a tap on the empty background by clearing the whole selection. It sets the shared
 * selected id to -1 and the type to NONE, disables selected elements, closes panels and cancels
 * the collage layout selection.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.view.MotionEvent

import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.ElementType
import com.telvivo.maker.app.photo.editor.collageart.view.BackgroundLinearlayout

class BackgroundCallbackListener(
    private val activity: EditActivity
) : BackgroundLinearlayout.CallbackListener {
    override fun onViewClick(motionEvent: MotionEvent) {
        // Any Exception during the reset is printed and swallowed, so the tap handler does not
        // rethrow it.
        try {
            activity.resetFunction()
            Constants.currentSelectedViewId = -1
            Constants.currentSelectedViewType = ElementType.NONE
            activity.disableSelectedElements()
            activity.closeAllPanel()
            activity.isSingleSelected = false
            activity.binding.collageOperation.cancelSelectLayout()
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
}
