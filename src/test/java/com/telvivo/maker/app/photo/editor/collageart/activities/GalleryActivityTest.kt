/*
 * Drives the photo picker screen under Robolectric against a test media store seeded with three
 * generated PNGs. Each test opens the picker with an Intent and taps grid cells through pick. It
 * then checks the shared static selection list, the numbered badges, the bottom strip, and what
 * the screen starts or returns. Tests refer to photos by index, and index 0 is the newest image,
 * which is the grid's first cell.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.TestMediaStore
import com.telvivo.maker.app.photo.editor.collageart.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The inserted photos, newest first as the gallery lists them. */
    private lateinit var photos: List<Uri>

    @Before
    fun insertPhotos() {
        // Installed before anything else because every insert and write below goes through the
        // content resolver.
        TestMediaStore.install()
        val dir = File(app.filesDir, "Pictures/Trip")
        // DATE_ADDED grows with i, so IMG_3 is newest. Reversing the list makes photos[0] IMG_3,
        // photos[1] IMG_2 and photos[2] IMG_1, matching grid positions 0, 1 and 2.
        photos = (1..3).map { i ->
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_$i.png")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            values.put(MediaStore.Images.Media.DATA, File(dir, "IMG_$i.png").path)
            values.put(MediaStore.Images.Media.WIDTH, 400)
            values.put(MediaStore.Images.Media.HEIGHT, 400)
            values.put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L + i)
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
            // The red level is 60, 120 or 180 by index, so the three files have different
            // contents.
            image.graphics.apply { color = java.awt.Color(60 * i, 120, 200); fillRect(0, 0, 400, 400) }
            app.contentResolver.openOutputStream(uri)!!.use { ImageIO.write(image, "png", it) }
            uri
        }.reversed()
    }

    private fun openGallery(intent: Intent): Pair<GalleryActivity, GridView> {
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        return activity to TestSupport.galleryGrid(activity, 3)
    }

    private fun pick(grid: GridView, position: Int) {
        // getChildAt takes a visible-child index. That equals the adapter position here only
        // because all three cells are laid out from the top.
        grid.performItemClick(grid.getChildAt(position), position, grid.adapter.getItemId(position))
        // The condition never holds, so this only lets the click's posted work run for 200 ms
        // before the next step.
        TestSupport.runUntil(200) { false }
    }

    @Test
    fun picksRemovesAndContinuesToTheEditorWithThePhotosInOrder() {
        // Home's collage button opens the gallery with a plain Intent.
        val (gallery, grid) = openGallery(Intent(app, GalleryActivity::class.java))
        pick(grid, 0)
        pick(grid, 1)
        // uriList is read off the GalleryActivity class itself, and it holds the picks in the
        // order they were made.
        assertEquals(listOf(photos[0], photos[1]), GalleryActivity.uriList)
        // The second picked cell's badge shows its place in the selection order.
        assertEquals("2", grid.getChildAt(1).findViewById<android.widget.TextView>(R.id.num_selected).text.toString())

        val strip = gallery.findViewById<RecyclerView>(R.id.rvGallery)
        assertEquals(2, strip.childCount)
        // Deleting the strip's first entry drops photos[0]; the next pick brings the count back to
        // two.
        strip.getChildAt(0).findViewById<View>(R.id.item_delete).performClick()
        TestSupport.runUntil(200) { false }
        pick(grid, 2)
        assertEquals(2, strip.adapter!!.itemCount)

        gallery.findViewById<View>(R.id.layoutDone).performClick()
        val next = shadowOf(gallery).nextStartedActivity
        assertEquals(EditActivity::class.java.name, next.component!!.className)
        // The editor receives the remaining picks in order: photos[1], then photos[2].
        assertEquals(arrayListOf(photos[1], photos[2]), next.getParcelableArrayListExtra<Uri>("uriList"))
    }

    @Test
    fun singleModeReturnsThePickedPhoto() {
        val (gallery, grid) = openGallery(Intent(app, GalleryActivity::class.java).putExtra("isSingle", true))
        pick(grid, 1)
        // In single mode a pick finishes the screen at once, returning the chosen Uri as the
        // result data instead of adding it to the strip.
        assertTrue(gallery.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        assertEquals(photos[1], shadowOf(gallery).resultIntent.data)
    }

    @Test
    fun thePickerBackFromTheEditorsSinglePickAddsAgain() {
        val controller = Robolectric.buildActivity(GalleryActivity::class.java, Intent(app, GalleryActivity::class.java)).setup()
        val grid = TestSupport.galleryGrid(controller.get(), 3)
        pick(grid, 0)
        // Sends the multi-pick gallery to the background while a second gallery runs on top of it.
        controller.pause().stop()
        // The editor replaces one cell's photo through a single-pick gallery on top.
        val (single, singleGrid) = openGallery(Intent(app, GalleryActivity::class.java).putExtra("isSingle", true))
        pick(singleGrid, 1)
        assertTrue(single.isFinishing)
        // Back in front, the multi-pick gallery must still add to the shared list. The single pick
        // left no entry there, so the list holds photos[0] and photos[2], and the screen does not
        // finish as single mode would.
        controller.restart().resume()
        pick(TestSupport.galleryGrid(controller.get(), 3), 2)
        assertFalse(controller.get().isFinishing)
        assertEquals(listOf(photos[0], photos[2]), GalleryActivity.uriList)
    }
}
