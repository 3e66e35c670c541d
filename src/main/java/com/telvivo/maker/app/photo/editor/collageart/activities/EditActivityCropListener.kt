/*
 * Handles the end of a multi-bitmap crop for EditActivity. With clearPuzzles set, it empties the
 * activity's puzzle list; otherwise it sets templateNumber from the template file name. The start
 * and failure callbacks do nothing.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.graphics.Bitmap

import com.telvivo.maker.app.photo.editor.collageart.collage.view.AsyncMultiBitmapsCrop

internal class EditActivityCropListener constructor(
    private val clearPuzzles: Boolean,
    private val activity: EditActivity
) : AsyncMultiBitmapsCrop.OnMultiBitmapCropListener {
    override fun onMultiBitmapCropStart() {}

    override fun onMultiBitmapCropSuccess(bitmaps: List<Bitmap>) {
        if (clearPuzzles) {
            activity.puzzles?.clear()
            return
        }
        // File name of the template (between the last "/" and the last ".", inclusive of the dot)
        val substring = activity.templateName.substring(
            activity.templateName.lastIndexOf("/") + 1,
            activity.templateName.lastIndexOf(".") + 1
        )
        // For "a/grid3.png" the key is "grid3.". The first puzzle whose name contains it wins, and
        // with no match templateNumber is left unchanged.
        for (i in 0 until activity.puzzles!!.size) {
            if (activity.puzzles!![i].getName().contains(substring)) {
                activity.templateNumber = i
                break
            }
        }
    }

    override fun onMultiBitmapCropFail() {}
}
