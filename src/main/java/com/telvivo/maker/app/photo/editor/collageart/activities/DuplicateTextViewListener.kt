/*
 * Completes a duplicated text view after its first layout. It records the view as the shared
 * current selection, wires the wrap buttons, and makes the view visible and selected. It then
 * refreshes the view's drawing and state. The fade toggle and the selection UI run 20 ms later
 * from a posted task.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.view.View
import android.view.ViewTreeObserver

import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.hashone.logomaker.views.textview.CustomTextView

class DuplicateTextViewListener(
    private val textView: CustomTextView,
    private val activity: EditActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        Constants.currentSelectedViewType = textView.elementType
        Constants.currentSelectedViewId = textView.id
        textView.setWrapButtons(
            activity.binding.leftWrap,
            activity.binding.rightWrap
        )
        textView.visibility = View.VISIBLE
        textView.setElementSelected(true)
        textView.refreshView()
        textView.refreshState()
        // Posting runs the fade and the selection UI after this layout callback has returned, not
        // inside the current layout pass.
        textView.postDelayed(
            { showSelectionAfterLayout(activity, textView) }, 20
        )
    }

    companion object {
        private fun showSelectionAfterLayout(activity: EditActivity, textView: CustomTextView) {
            val mainLayout = activity.binding.mainLayout
            activity.toggleFade(true, mainLayout, textView)
            activity.mCurrentTextArtView =
                textView
            activity.showSelectionUIForView(
                activity.mCurrentTextArtView,
                true
            )
        }
    }
}
