/*
 * Finishes placing a newly added text view once it has been laid out. For user-added text it sizes
 * the view to its measured text, capped at the canvas width less a margin, and makes it the shared
 * current selection. The chosen width is written back through the IntRef, so the caller sees the
 * same value. In every case the view becomes visible, and the opacity slider and alignment image
 * are synced to it.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatSeekBar

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.classes.ContentItem
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import com.hashone.logomaker.views.textview.CustomTextView

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class AddTextViewLayoutListener(
    private val textView: CustomTextView,
    private val fromUser: Boolean,
    private val elementData: ContentItem,
    private val mViewWidth: Ref.IntRef,
    private val activity: EditActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (fromUser) {
            elementData.txt
            val measureText = textView.measureTextWidth()
            // Limit the width to the canvas width minus a 48dp margin
            val maxWidth = Constants.localWidth - Utils.dpToPx(48.0f).roundToInt()
            // Example: with a 1080px canvas and 48dp at density 3 (144px), the cap is 936, so text
            // measuring 500 keeps 500 and text measuring 1200 is clamped to 936.
            mViewWidth.element = if (measureText < maxWidth) measureText.toInt() else maxWidth
            textView.layoutParams.width = mViewWidth.element
            textView.updateSize()
            // A second one-shot listener shows the selection UI after this resize has been laid
            // out.
            textView.viewTreeObserver.addOnGlobalLayoutListener(
                AddTextViewGlobalLayoutListener(textView, activity)
            )
            activity.mCurrentTextArtView = textView
            (activity.findViewById<View?>(R.id.seekTextOpacity) as AppCompatSeekBar).progress =
                textView.elementAlpha
            activity.textItemAdapter!!.setImage(textView.textGravityIndex)
        }
        textView.visibility = View.VISIBLE
        if (fromUser) {
            // Other selections and panels are cleared only when the selected element type changes.
            if (Constants.currentSelectedViewType != textView.elementType) {
                activity.disableSelectedElements()
                activity.closeAllPanel()
            }
            Constants.currentSelectedViewType = textView.elementType
            Constants.currentSelectedViewId = textView.id
            textView.refreshView()
            textView.setElementSelected(true)
            textView.setWrapButtons(
                activity.binding.leftWrap,
                activity.binding.rightWrap
            )
            activity.showSelectionUIForView(textView, true)
            activity.mCurrentTextArtView = textView
        }
        (activity.findViewById<View?>(R.id.seekTextOpacity) as AppCompatSeekBar).progress =
            textView.elementAlpha
        activity.textItemAdapter!!.setImage(textView.textGravityIndex)
    }
}
