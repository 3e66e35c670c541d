/*
 * When a crop finishes, runs the activity's ApplySingleFilterTask on the cropped bitmap, using the
 * filter at the given index and the selected image layout. The filter name comes from the
 * activity's filter list at that index, and the third argument is always 0.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.graphics.Bitmap

import com.telvivo.maker.app.photo.editor.collageart.collage.view.EditImageLayout
import com.telvivo.maker.app.photo.editor.collageart.filter.FilterItem
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.OnBitmapCropListener

class InitFilterLayoutCropListener(
    private val activity: EditActivity,
    private val index: Int,
    private val selectedImageLayout: EditImageLayout
) : OnBitmapCropListener {
    override fun onBitmapCropFinish(bitmap: Bitmap?) {
        activity
            .ApplySingleFilterTask(
                index,
                (activity.filterList[index] as FilterItem).filterName,
                0,
                bitmap,
                selectedImageLayout
            ).execute()
    }
}
