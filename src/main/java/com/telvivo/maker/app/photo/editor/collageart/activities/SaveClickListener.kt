/*
 * Handles the save button. When Utils.checkClickTime allows the click, it clears selections and
 * panels and, 200 ms later, posts an EditInitRunnable with argument 1. runSaveAndReset marks the
 * activity as saved, resets it and starts SaveTask.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.os.Handler
import android.view.View

import com.telvivo.maker.app.photo.editor.collageart.utils.Utils

class SaveClickListener(private val activity: EditActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (Utils.checkClickTime()) {
            activity.isSingleSelected = false
            activity.binding.collageOperation.cancelSelectLayout()
            activity.disableSelectedElements()
            activity.closeAllPanel()
            // The no-argument Handler binds to the calling thread's looper, here the thread that
            // handles the click.
            Handler().postDelayed(EditInitRunnable(activity, 1), 200)
        }
    }

    companion object {
        @JvmStatic
        fun runSaveAndReset(activity: EditActivity) {
            activity.isSaved = true
            activity.resetFunction()
            activity.SaveTask().execute()
        }
    }
}
