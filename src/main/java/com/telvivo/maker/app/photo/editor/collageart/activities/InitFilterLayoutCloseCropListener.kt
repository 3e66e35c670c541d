/*
 * When a crop finishes, reapplies the layout's last applied filter to the cropped bitmap by
 * running the activity's ApplyCloseFilterTask. The filter name is looked up in the activity's
 * filter list by that stored index, so the index must lie within the list.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.graphics.Bitmap

import com.telvivo.maker.app.photo.editor.collageart.collage.view.EditImageLayout
import com.telvivo.maker.app.photo.editor.collageart.filter.FilterItem
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.interfaces.OnBitmapCropListener

class InitFilterLayoutCloseCropListener(
    private val activity: EditActivity,
    private val imageLayout: EditImageLayout
) : OnBitmapCropListener {
    override fun onBitmapCropFinish(bitmap: Bitmap?) {
        activity
            .ApplyCloseFilterTask(
                (activity.filterList[imageLayout.lastappliedFilter] as FilterItem).filterName,
                imageLayout.lastappliedFilter,
                bitmap,
                imageLayout
            ).execute()
    }
}
