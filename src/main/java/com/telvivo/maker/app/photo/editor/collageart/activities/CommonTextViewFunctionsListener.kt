/*
 * Receives gesture and selection callbacks for one text view and turns them into activity actions.
 * Each callback carries a tag that is compared with the view's id as a string, so events meant for
 * other text views are ignored. Selection writes the shared Constants selection fields, and the
 * double-click handler later reads them to find the view to edit. Scale, drag, rotate, drag-end,
 * delete and duplicate events are accepted but do nothing here.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.view.View

import androidx.appcompat.widget.AppCompatSeekBar

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.ElementType
import com.hashone.logomaker.views.textview.CustomTextView

import listeners.TextElementListener

class CommonTextViewFunctionsListener(
    private val textView: CustomTextView,
    private val activity: EditActivity
) : TextElementListener {
    override fun onScale(tag: String) {}

    override fun onDrag(tag: String) {}

    override fun onRotate(tag: String) {}

    override fun onDoubleClick(tag: String) {
        // A double-click acts only while a text element is selected; an id of -1 means nothing is
        // selected.
        if (Constants.currentSelectedViewId == -1 || Constants.currentSelectedViewType != ElementType.TEXT) {
            return
        }
        val mainLayout = activity.binding.mainLayout
        // The whole main layout is scanned, and each child whose id matches opens the edit screen.
        // The cast assumes that child is a CustomTextView.
        for (i in 0 until mainLayout.childCount) {
            val childAt: View = mainLayout.getChildAt(i)
            if (childAt.id == Constants.currentSelectedViewId) {
                activity.openTextEditScreen(childAt as CustomTextView)
            }
        }
    }

    override fun onEdit(tag: String) {
        if (tag == textView.id.toString()) activity.showSelectionUIForView(
            textView,
            true
        )
    }

    override fun onSelect(tag: String) {
        if (tag == textView.id.toString()) {
            activity.binding.collageOperation.cancelSelectLayout()
            // Panels close only when the selection comes from a different element type, so the
            // text panel stays open when moving between text views.
            if (Constants.currentSelectedViewType != textView.elementType) {
                activity.closeAllPanel()
            }
            activity.disableSelectedElements()
            Constants.currentSelectedViewType = textView.elementType
            Constants.currentSelectedViewId = textView.id
            textView.setWrapButtons(
                activity.binding.leftWrap,
                activity.binding.rightWrap
            )
            textView.setElementSelected(true)
            textView.updateSize()
            activity.mCurrentTextArtView = textView
            activity.showSelectionUIForView(textView, true)
            activity.openTextPanel()
            (activity.findViewById<View?>(R.id.seekTextOpacity) as AppCompatSeekBar).progress =
                activity.mCurrentTextArtView!!.elementAlpha
            activity.textColorAdapter!!.setItemSelectionById(textView.colorId)
            activity.fontAdapter!!.setFontSelectionById(textView.fontId)
            activity.textItemAdapter!!.setImage(textView.textGravityIndex)
        }
    }

    override fun onDragEnd(tag: String) {}

    override fun onDelete(tag: String) {}

    override fun onDuplicate(tag: String) {}
}
