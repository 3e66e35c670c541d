/*
 * Exercises the collage editor end to end under Robolectric on a fixed 400x800 dp mdpi screen.
 * Photos are written as solid-colour PNGs into the images provider, and the editor is opened
 * either directly with their Uris or through Splash, Home and the gallery. Each test then drives
 * one feature (cell tools, background and blur, layouts, filters, stickers, text, saving) and
 * checks the resulting pixels with isRed, isBlue and close, mapping the saved PNG back to screen
 * cells where needed. insertPhotos() resets the shared static state first, because it outlives a
 * test, and tests that need remote content start the content server, which stopServer stops.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hashone.logomaker.views.textview.CustomTextView
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.TestMediaStore
import com.telvivo.maker.app.photo.editor.collageart.TestSupport
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.collage.view.EditImageLayout
import com.telvivo.maker.app.photo.editor.collageart.gallerymodule.IconBitmapPool
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.ElementType
import com.telvivo.maker.app.photo.editor.collageart.utils.FeatureUtils
import com.telvivo.maker.app.photo.editor.collageart.view.StickerView
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The editor from its start with two photos (red, blue) the gallery picked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class EditActivityTest {
    /**
     * The Robolectric application; its ContentResolver reaches the provider installed in
     * insertPhotos.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var red: Uri
    private lateinit var blue: Uri
    /**
     * Null unless a test starts the server, so stopServer stops only one that was started.
     */
    private var server: ContentServer? = null

    @Before
    fun insertPhotos() {
        // Requests fail at once unless a test later starts the server, which points the address at
        // it instead.
        TestSupport.pointAtNoServer()
        // Installed before inserting, so the photos go into the provider's in-memory table.
        TestMediaStore.install()
        Constants.mLastClickTime = 0
        // These statics keep the last test's selection unless reset, so each test starts with
        // nothing selected.
        Constants.currentSelectedViewId = -1
        Constants.currentSelectedViewType = ElementType.NONE
        // Icons cached by earlier tests are dropped; each test's new table numbers its photos from
        // 1 again, so the same Uris name different images.
        IconBitmapPool.getSingleton()!!.clear()
        red = insert("red.png", java.awt.Color.RED)
        blue = insert("blue.png", java.awt.Color.BLUE)
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Inserts a 400x400 photo through the ContentResolver, as a camera app would: filled with color,
     * its right half with right when that is given.
     */
    private fun insert(name: String, color: java.awt.Color, right: java.awt.Color? = null): Uri {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // An explicit path under filesDir, so the provider writes the PNG there rather than under
        // external storage.
        values.put(MediaStore.Images.Media.DATA, File(app.filesDir, "DCIM/" + name).path)
        values.put(MediaStore.Images.Media.WIDTH, 400)
        values.put(MediaStore.Images.Media.HEIGHT, 400)
        // The row must exist first; openOutputStream then reaches the file named by _data through
        // the provider's openFile.
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // ImageIO writes real PNG bytes that the app then decodes.
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = color
        graphics.fillRect(0, 0, 400, 400)
        if (right != null) {
            graphics.color = right
            // The right half spans x 200 to 399, so e.g. red with blue gives a photo red on the
            // left and blue on the right.
            graphics.fillRect(200, 0, 200, 400)
        }
        app.contentResolver.openOutputStream(uri)!!.use { ImageIO.write(image, "png", it) }
        return uri
    }

    /** Starts the editor the way the gallery's next button does and waits for the photos. */
    private fun openEditor(photos: List<Uri> = listOf(red, blue)): EditActivity {
        val intent = Intent(app, EditActivity::class.java)
        intent.putParcelableArrayListExtra("uriList", ArrayList(photos))
        intent.putExtra(MyApplication.isOnepic, false)
        return openEditor(intent)
    }

    private fun openEditor(intent: Intent): EditActivity {
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        // The photos load after setup returns; the test fails here if any cell lacks its bitmap
        // after 10 s of looper time.
        assertTrue("photos loaded", TestSupport.runUntil { loaded(activity) })
        return activity
    }

    /** From the launcher as a user goes: Splash, Home's collage button, each of the gallery's photos, its next button. */
    private fun openEditorFromStart(photos: Int): EditActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, TestSupport.startApp().second).setup().get()
        // Granted before the collage button is clicked, so the gallery can read the photos.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        click(home.binding.collageContainer)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val grid = TestSupport.galleryGrid(gallery, photos)
        // Selects the first photos cells of the grid, one click each.
        for (i in 0 until photos) grid.performItemClick(grid.getChildAt(i), i, grid.adapter.getItemId(i))
        // click waits out the guard, so the done tap is not ignored right after the item clicks.
        click(gallery.binding.layoutDone)
        return openEditor(shadowOf(gallery).nextStartedActivity)
    }

    private fun cells(activity: EditActivity): List<EditImageLayout> =
        activity.binding.collageOperation.puzzle?.imageLayouts ?: emptyList()

    private fun loaded(activity: EditActivity) =
        cells(activity).isNotEmpty() && cells(activity).all { it.getmBitmap() != null && it.visibility == View.VISIBLE }

    private fun centre(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)

    /**
     * Loose bounds allow scaling noise; e.g. 0xFFFF0000 passes, while orange 0xFFFF8000 fails on
     * its green of 128.
     */
    private fun isRed(c: Int) = Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60

    private fun isBlue(c: Int) = Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60

    /** Clicks view after the app's double-click guard (500 ms) has passed. */
    private fun click(view: View) {
        // 600 ms of looper time, 100 more than the guard, so the click lands outside the window
        // the last click opened.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        view.performClick()
    }

    /** Clicks item position of a list the way a finger does, after the debounce window. */
    private fun clickItem(list: RecyclerView, position: Int) {
        // Scrolls so the row is bound, since findViewHolderForAdapterPosition returns null for
        // rows off screen.
        list.scrollToPosition(position)
        // Waits for the scroll's layout pass; if it never comes, the !! below fails the test.
        TestSupport.runUntil(2_000) { list.findViewHolderForAdapterPosition(position) != null }
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun clickMain(activity: EditActivity, funId: Int) =
        clickItem(activity.binding.rvMainFunctions, FeatureUtils.getMainFunction().indexOfFirst { it.funId == funId })

    /**
     * at lets two taps share one clock, as the double tap in the text test needs.
     */
    private fun tap(view: View, x: Float, y: Float, at: Long = SystemClock.uptimeMillis()) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Events are built at screen positions and then shifted back, so rawX and rawY hold
            // screen positions as a real touch does while x and y stay local to the view.
            val event = MotionEvent.obtain(at, at + if (action == MotionEvent.ACTION_UP) 50 else 0, action,
                x + location[0], y + location[1], 0)
            event.offsetLocation(-location[0].toFloat(), -location[1].toFloat())
            view.dispatchTouchEvent(event)
        }
    }

    /**
     * Each channel must be within 11 either way; e.g. 0xFF0000 and 0xF50A05 are close, while
     * 0xFF0000 and 0xF00000 differ by 15 in red and are not.
     */
    private fun close(a: Int, b: Int) = Math.abs(Color.red(a) - Color.red(b)) < 12 &&
        Math.abs(Color.green(a) - Color.green(b)) < 12 && Math.abs(Color.blue(a) - Color.blue(b)) < 12

    /** Saves through the save button and returns the PNG AfterSaveActivity is given. */
    private fun save(activity: EditActivity): Bitmap {
        click(activity.binding.imgSave)
        var next: Intent? = null
        // Other screens may start first; the loop keeps taking intents until one targets
        // AfterSaveActivity.
        assertTrue(TestSupport.runUntil { next = shadowOf(activity).nextStartedActivity; next?.component?.className == AfterSaveActivity::class.java.name })
        // The saved file's path comes in the savedPath extra.
        return BitmapFactory.decodeFile(next!!.getStringExtra("savedPath"))
    }

    /** The pixels of saved, the PNG of mainLayout, that lie inside cell, 3 px in from its edges. */
    private fun pixelsIn(activity: EditActivity, cell: View, saved: Bitmap): List<Int> {
        val main = activity.binding.mainLayout
        // Both locations are window coordinates, so their difference is the cell's offset inside
        // mainLayout.
        val at = IntArray(2).also(cell::getLocationInWindow)
        val origin = IntArray(2).also(main::getLocationInWindow)
        // sx and sy turn layout pixels into PNG pixels; e.g. a 400 px layout saved 1200 px wide
        // gives 3.
        val sx = saved.width / main.width.toFloat()
        val sy = saved.height / main.height.toFloat()
        // The 3 px inset is applied before scaling and keeps cell edges out; e.g. a cell at x 10,
        // 190 wide, with sx 3 gives xs 39 until 591.
        val xs = ((at[0] - origin[0] + 3) * sx).toInt() until ((at[0] - origin[0] + cell.width - 3) * sx).toInt()
        val ys = ((at[1] - origin[1] + 3) * sy).toInt() until ((at[1] - origin[1] + cell.height - 3) * sy).toInt()
        // Every fourth pixel both ways keeps the sample small.
        return (ys step 4).flatMap { y -> (xs step 4).map { x -> saved.getPixel(x, y) } }
    }

    private fun countPixels(bitmap: Bitmap, step: Int = 16, test: (Int) -> Boolean): Int {
        var count = 0
        // The default step 16 reads one pixel per 16x16 block; pass 1 to read every pixel.
        for (y in 0 until bitmap.height step step) for (x in 0 until bitmap.width step step) if (test(bitmap.getPixel(x, y))) count++
        return count
    }

    @Test
    fun aCellIsSelectedTurnedAndGetsItsReplacementPhoto() {
        val green = insert("green.png", java.awt.Color.GREEN)
        // Red left, blue right, so a turn and a flip move the colours to places the test can
        // check.
        val split = insert("split.png", java.awt.Color.RED, java.awt.Color.BLUE)
        val activity = openEditor(listOf(split, blue))
        val cell = cells(activity).first { it.oriImageUri == split }
        // A tap at the cell's centre selects it and opens the image options.
        tap(cell, cell.width / 2f, cell.height / 2f)
        assertTrue(TestSupport.runUntil { activity.binding.layoutImageOptions.visibility == View.VISIBLE })
        // === checks for this very cell object.
        assertTrue(activity.binding.collageOperation.selectedLayout.selectedImageLayout === cell)

        val before = cell.getmBitmap()
        click(activity.binding.layoutRotate)
        // One rotate click sets appliedflipRotation to 1 and replaces the bitmap object.
        assertEquals(1, cell.appliedflipRotation)
        assertTrue(before !== cell.getmBitmap())

        // Turned a quarter, the photo's halves lie top and bottom; the vertical flip swaps them.
        fun top(): Int {
            val drawn = Bitmap.createBitmap(cell.width, cell.height, Bitmap.Config.ARGB_8888)
            cell.draw(Canvas(drawn))
            // Samples an eighth of the way down the centre column, well inside the top half.
            return drawn.getPixel(drawn.width / 2, drawn.height / 8)
        }
        val turned = top()
        click(activity.binding.layoutFlipV)
        // Either colour may be on top after the turn; the flip must swap them.
        assertTrue(isRed(turned) && isBlue(top()) || isBlue(turned) && isRed(top()))

        click(activity.binding.imgCrop)
        // ForResult, because the replacement photo comes back through the activity result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GalleryActivity::class.java.name, pick.intent.component!!.className)
        // isSingle set: the gallery is opened to pick one photo.
        assertTrue(pick.intent.getBooleanExtra("isSingle", false))
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(green))
        assertTrue(TestSupport.runUntil { cell.oriImageUri == green })
        // The cell's bitmap now shows green at its centre, not the old split photo.
        assertTrue(TestSupport.runUntil { Color.green(centre(cell.getmBitmap())) > 200 && Color.red(centre(cell.getmBitmap())) < 60 })
    }

    @Test
    fun backgroundItemGoesBehindTheCellsAndBlurFollowsTheSeekBar() {
        server = TestSupport.startServer()
        val split = insert("split.png", java.awt.Color.RED, java.awt.Color.BLUE)
        val activity = openEditor(listOf(split, blue))
        val operation = activity.binding.collageOperation
        // The border tool (funId 3); margin 40 leaves a frame around the cells where the
        // background shows.
        clickMain(activity, 3)
        activity.binding.seekMargin.progress = 40
        click(activity.binding.imgDoneBorder)

        // Row 0 is blur, then the server's categories by sort: Colors, Dark, Pastel.
        clickMain(activity, 4)
        // Four rows: the blur row plus the server's three categories.
        assertTrue(TestSupport.runUntil { (activity.binding.rvBGCategory.adapter?.itemCount ?: 0) == 4 })
        // Position 2 is the second server category.
        clickItem(activity.binding.rvBGCategory, 2)
        assertTrue(TestSupport.runUntil { (activity.binding.rvBGContent.adapter?.itemCount ?: 0) > 0 })
        clickItem(activity.binding.rvBGContent, 0)
        assertTrue(TestSupport.runUntil { operation.bgBitmap != null })
        // The chosen background was downloaded into cacheDir under a content_ name; single() fails
        // if there is none or more than one.
        val downloaded = activity.cacheDir.listFiles { f -> f.name.startsWith("content_") }!!.single()
        val image = BitmapFactory.decodeFile(downloaded.path)
        // The background in memory matches the downloaded file at its centre.
        assertEquals(image.getPixel(image.width / 2, image.height / 2), operation.bgBitmap.getPixel(operation.bgBitmap.width / 2, operation.bgBitmap.height / 2))
        val drawn = Bitmap.createBitmap(activity.binding.mainLayout.width, activity.binding.mainLayout.height, Bitmap.Config.ARGB_8888)
        activity.binding.mainLayout.draw(Canvas(drawn))
        // Pixel (2, 2) lies in the margin the border set.
        assertEquals("the background shows in the margin", image.getPixel(2, 2), drawn.getPixel(2, 2))

        // Blur from the half red, half blue photo: its middle mixes, more so with a larger radius.
        clickItem(activity.binding.rvBGCategory, 0)
        val chosen = operation.bgBitmap
        clickItem(activity.binding.rvBlurBglist, 0)
        // Row 0 of the blur list blurs the split photo into a new bitmap.
        assertTrue(TestSupport.runUntil { operation.bguri == split && operation.bgBitmap != null && operation.bgBitmap !== chosen })
        val blurred = operation.bgBitmap
        val middle = blurred.getPixel(blurred.width / 2, blurred.height / 2)
        // 40..215 rules out both full and empty channels, so the centre is a mix of red and blue.
        assertTrue(Color.red(middle) in 40..215 && Color.blue(middle) in 40..215)
        // 12 px left of the seam is out of reach of the first radius (10) but not of 25.
        val near = blurred.width / 2 - 12
        // Blue below 10 shows no blue has reached 12 px left of the seam.
        assertTrue(Color.blue(blurred.getPixel(near, blurred.height / 2)) < 10)

        val seek = activity.binding.seekBlur
        val y = seek.height / 2f
        // Down at the left end, move through the middle and up near the right end drag the seek
        // bar as a finger would.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to seek.width / 2f, MotionEvent.ACTION_UP to seek.width - 1f)) {
            seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        assertEquals(seek.max, seek.progress)
        // A new blurred bitmap replaces the old one.
        assertTrue(TestSupport.runUntil { operation.bgBitmap !== blurred })
        // With the larger radius, blue now reaches the same point.
        assertTrue(Color.blue(operation.bgBitmap.getPixel(near, operation.bgBitmap.height / 2)) > 25)
    }

    @Test
    fun photosLandInTheirCells() {
        val activity = openEditor()
        val cells = cells(activity)
        assertEquals(2, cells.size)
        // Cells are matched by Uri, not position, so the layout's cell order does not matter.
        val byUri = cells.associateBy { it.oriImageUri }
        assertTrue(isRed(centre(byUri[red]!!.getmBitmap())))
        assertTrue(isBlue(centre(byUri[blue]!!.getmBitmap())))
    }

    @Test
    fun saveWritesThePngAndOpensAfterSave() {
        val activity = openEditor()
        click(activity.binding.imgSave)
        var next: Intent? = null
        // The first intent started after the save must be AfterSaveActivity.
        assertTrue(TestSupport.runUntil { next = shadowOf(activity).nextStartedActivity; next != null })
        assertEquals(AfterSaveActivity::class.java.name, next!!.component!!.className)
        val path = next!!.getStringExtra("savedPath")!!
        assertTrue(path.endsWith(".png"))
        // The file lies under Pictures/<app folder name>.
        assertTrue(path.contains(File("Pictures", app.getString(R.string.app_folder_name)).path))
        val saved = BitmapFactory.decodeFile(path)
        assertNotNull(saved)
        // The PNG has the fixed export width, whatever the screen size.
        assertEquals(Constants.IMAGE_WIDTH, saved.width)
        // countPixels reads every 16th pixel both ways, so more than 100 hits means a sizeable
        // area.
        assertTrue("red cell in the PNG", countPixels(saved) { isRed(it) } > 100)
        assertTrue("blue cell in the PNG", countPixels(saved) { isBlue(it) } > 100)
        // Inside each cell the PNG holds its photo alone: nothing is drawn over the photos.
        for (cell in cells(activity)) {
            val own: (Int) -> Boolean = if (cell.oriImageUri == red) ::isRed else ::isBlue
            assertTrue(pixelsIn(activity, cell, saved).all(own))
        }
    }

    @Test
    fun paddingSliderAloneOpensAGapBetweenTheCellsInThePng() {
        val activity = openEditor()
        clickMain(activity, 3)
        // Padding at its maximum, margin left as it is.
        activity.binding.seekPadding.progress = activity.binding.seekPadding.max
        click(activity.binding.imgDoneBorder)
        // Down the middle of the PNG: the red cell, then a gap, then the blue cell.
        val saved = save(activity)
        val column = (0 until saved.height).map { saved.getPixel(saved.width / 2, it) }
        // First blue row minus last red row minus 1; e.g. red ending at row 500 and blue starting
        // at 530 gives 29.
        val gap = column.indexOfFirst { isBlue(it) } - column.indexOfLast { isRed(it) } - 1
        // The gap must exceed 2% of the PNG's height.
        assertTrue("gap of $gap px", gap > saved.height / 50)
    }

    @Test
    fun everyFreeLayoutTakesAllThePhotosAndAProOneAsksToBuy() {
        // Photos 3 to 20 get distinct colours: red it*12, green 250-it*12, blue 128; e.g. photo 3
        // is (36, 214, 128).
        val colors = listOf(java.awt.Color.RED, java.awt.Color.BLUE) + (3..20).map { java.awt.Color(it * 12, 250 - it * 12, 128) }
        // colors[it - 1] gives photo k colour index k-1, matching its place in photos.
        val photos = listOf(red, blue) + (3..20).map { insert("p$it.png", colors[it - 1]) }
        for (n in 1..20) {
            val activity = openEditor(photos.take(n))
            // Only free layouts are walked here; pro ones are checked after the loop.
            for (i in activity.puzzles!!.indices.filter { !activity.puzzles!![it].pro }) {
                // The first entry is on from the start; a tap on the entry that is on does nothing.
                if (i != activity.templateNumber) {
                    val before = activity.binding.collageOperation.puzzle
                    clickItem(activity.binding.rvCollage, i)
                    assertTrue("$n photos, layout $i", TestSupport.runUntil { activity.binding.collageOperation.puzzle !== before && loaded(activity) })
                }
                assertEquals(i, activity.templateNumber)
                // Sorting by place in photos removes cell order, so the cells must hold exactly
                // the first n photos, none missing or doubled.
                assertEquals(photos.take(n), cells(activity).map { it.oriImageUri }.sortedBy(photos::indexOf))
                // Each cell's centre shows its own photo's colour, so no photo landed in another
                // cell.
                assertTrue(cells(activity).all { close(centre(it.getmBitmap()), colors[photos.indexOf(it.oriImageUri)].rgb) })
            }
            // A pro layout asks an unpaid user to buy instead and leaves the collage as it is.
            val on = activity.templateNumber
            // Taps the first pro layout.
            clickItem(activity.binding.rvCollage, activity.puzzles!!.indexOfFirst { it.pro })
            assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(on, activity.templateNumber)
            // Finishing lets the next count start a new editor.
            activity.finish()
        }
    }

    @Test
    fun exitDialogDismissStaysAndDiscardLeaves() {
        val activity = openEditor()
        // The back button shows the exit dialog.
        activity.binding.imgBack.performClick()
        var dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.noBtn).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.deleteBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun freeFiltersRecolourTheSavedPhotosEachItsOwnWayAndNoneRestoresThem() {
        // Cyan left, magenta right: the third photo brings two more colours.
        insert("split.png", java.awt.Color.CYAN, java.awt.Color.MAGENTA)
        val activity = openEditorFromStart(3)
        val none = app.getString(R.string.label_none)
        // One colour per photo half; every filtered PNG must contain each mapped one.
        val photo = listOf(Color.RED, Color.BLUE, Color.CYAN, Color.MAGENTA)

        /** Picks the filter at position and saves; each colour the photos take is found in the PNG, and returned. */
        fun saved(position: Int): List<Int> {
            // funId 6 opens the filters.
            clickMain(activity, 6)
            // The "none" row shows its whole image above its name.
            assertTrue(TestSupport.runUntil { activity.binding.rvFilters.findViewHolderForAdapterPosition(0) != null })
            val noneRow = activity.binding.rvFilters.findViewHolderForAdapterPosition(0)!!.itemView
            val image = noneRow.findViewById<View>(R.id.imgFilterNone)!!
            // The image lies inside the row, has width, and ends above the name.
            assertTrue(image.left >= 0 && image.top >= 0 && image.width > 0 && image.bottom <= noneRow.findViewById<View>(R.id.txt_filter)!!.top)
            clickItem(activity.binding.rvFilters, position)
            val name = activity.filterList[position].filterName
            // Waits until every cell reports the chosen filter's name.
            assertTrue(TestSupport.runUntil { cells(activity).all { it.gpuFilterType == name } })
            // The filter's LUT is the drawable resource with the filter's name.
            val lut = if (name == none) null else BitmapFactory.decodeResource(app.resources,
                app.resources.getIdentifier(name, "drawable", app.packageName))
            // Each photo colour mapped through the LUT, or left as it is for none.
            val colours = photo.map { if (lut == null) it else expectedLut(lut, it) }
            val png = save(activity)
            for (c in colours) assertTrue("$name: ${Integer.toHexString(c)} in the PNG", countPixels(png) { close(it, c) } > 100)
            // No two mapped colours may be close, or the presence check above could pass on the
            // wrong one.
            for (a in colours) for (b in colours) assertTrue("$name keeps the colours apart", a == b || !close(a, b))
            return colours
        }
        // paid == 0 marks free filters; none is left out.
        val free = activity.filterList.indices.filter { activity.filterList[it].paid == 0 && activity.filterList[it].filterName != none }
        val first = saved(free[0])
        val second = saved(free[1])
        // The first filter changes at least one colour.
        assertTrue(first.indices.any { !close(first[it], photo[it]) })
        // And it differs from the second filter in at least one.
        assertTrue(first.indices.any { !close(first[it], second[it]) })
        // Choosing none again gives back the photos' own colours.
        assertEquals(photo, saved(0))
    }

    /** The colour a strip LUT (n tiles of n x n in a row, blue picks the tile) gives a colour of full or no channels. */
    private fun expectedLut(lut: Bitmap, color: Int): Int {
        // n is the tile size and the strip is n*n wide; level maps 0..255 to 0..n-1, e.g. for n
        // 16, 255 gives 15 and 0 gives 0.
        val n = lut.height
        val level = { c: Int -> c * (n - 1) / 255 }
        // Blue picks the tile, red the column inside it, green the row, and alpha is forced
        // opaque; e.g. n 16 and pure blue give x 15*16 + 0 = 240, y 0.
        return lut.getPixel(level(Color.blue(color)) * n + level(Color.red(color)), level(Color.green(color))) or 0xFF000000.toInt()
    }

    @Test
    fun aFilterGoesOnToTheNextCellWhenAPhotoCanNoLongerBeRead() {
        val activity = openEditor()
        // Deletes the first cell's photo row and file through the provider, so it can no longer be
        // opened.
        app.contentResolver.delete(cells(activity)[0].oriImageUri!!, null, null)
        clickMain(activity, 6)
        val free = activity.filterList.indexOfFirst { it.paid == 0 && it.filterName != app.getString(R.string.label_none) }
        clickItem(activity.binding.rvFilters, free)
        // The second cell still takes the filter.
        assertTrue(TestSupport.runUntil { cells(activity)[1].gpuFilterType == activity.filterList[free].filterName })
    }

    @Test
    fun proFilterLeavesAnUnpaidUsersPhoto() {
        val activity = openEditor()
        val cell = cells(activity).first { it.oriImageUri == red }
        val before = cell.getmBitmap()
        clickMain(activity, 6)
        // paid == 1 marks a pro filter.
        val pro = activity.filterList.indexOfFirst { it.paid == 1 }
        clickItem(activity.binding.rvFilters, pro)
        // The condition is always false, so 1.5 s of looper time pass for any filter work to run.
        TestSupport.runUntil(1_500) { false }
        assertTrue(cells(activity).all { it.gpuFilterType == app.getString(R.string.label_none) })
        // Same bitmap object: the photo was not redrawn.
        assertTrue(before === cell.getmBitmap())
    }

    @Test
    fun stickerAppearsOverTheCollageAndGoesOnDelete() {
        server = TestSupport.startServer()
        val activity = openEditorFromStart(2)
        // funId 5 opens the stickers.
        clickMain(activity, 5)
        assertTrue(TestSupport.runUntil { (activity.binding.rvStickerCategory.adapter?.itemCount ?: 0) > 0 })
        clickItem(activity.binding.rvStickerCategory, 0)
        val list = activity.binding.rvStickerContent
        // Three stickers in the first category, all laid out.
        assertTrue(TestSupport.runUntil { (list.adapter?.itemCount ?: 0) == 3 && list.childCount == 3 })

        // The pro category's free sticker comes first; the PRO badge (#FFA000) shows over the other two.
        val drawn = Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)
        list.draw(Canvas(drawn))
        val badge = (0 until 3).map { position ->
            val item = list.findViewHolderForAdapterPosition(position)!!.itemView
            // Crops each item out of the drawn list and counts every pixel close to the badge
            // colour.
            countPixels(Bitmap.createBitmap(drawn, item.left, item.top, item.width, item.height), 1) { close(it, 0xFFFFA000.toInt()) }
        }
        assertEquals(0, badge[0])
        // badge.toString() puts the counts in the failure message.
        assertTrue(badge.toString(), badge[1] > 50 && badge[2] > 50)
        clickItem(list, 0)
        var sticker: StickerView? = null
        assertTrue(TestSupport.runUntil {
            // The sticker is added as a child of mainLayout.
            sticker = (0 until activity.binding.mainLayout.childCount).map { activity.binding.mainLayout.getChildAt(it) }
                .filterIsInstance<StickerView>().firstOrNull()
            sticker != null
        })
        // The saved PNG holds the sticker's pixels where it sits over the collage.
        val middle = floatArrayOf(sticker!!.getBitmap()!!.width / 2f, sticker!!.getBitmap()!!.height / 2f)
        // Maps the bitmap's centre through the sticker's matrix; the point is used scaled for the
        // PNG and as is for the tap below.
        sticker!!.bitmapMatrix.mapPoints(middle)
        val saved = save(activity)
        // Turns layout pixels into PNG pixels.
        val scale = saved.width / activity.binding.mainLayout.width.toFloat()
        assertTrue(close(sticker!!.getBitmap()!!.getPixel(sticker!!.getBitmap()!!.width / 2, sticker!!.getBitmap()!!.height / 2),
            saved.getPixel((middle[0] * scale).toInt(), (middle[1] * scale).toInt())))

        // Selected again, the sticker's delete corner removes it.
        tap(sticker!!, middle[0], middle[1])
        // Selected once the shared selected id is the sticker's.
        assertTrue(TestSupport.runUntil { Constants.currentSelectedViewId == sticker!!.id })
        activity.binding.mainLayout.draw(Canvas(Bitmap.createBitmap(activity.binding.mainLayout.width, activity.binding.mainLayout.height, Bitmap.Config.ARGB_8888)))
        val corner = floatArrayOf(0f, 0f)
        // The bitmap's corner (0, 0), mapped the same way, is where the tap lands.
        sticker!!.bitmapMatrix.mapPoints(corner)
        tap(sticker!!, corner[0], corner[1])
        // Deleted means removed from its parent.
        assertTrue(TestSupport.runUntil { sticker!!.parent == null })
    }

    @Test
    fun addedTextTakesTheTextEditedInEditTextActivity() {
        server = TestSupport.startServer()
        val activity = openEditorFromStart(2)
        // funId 7 adds a text.
        clickMain(activity, 7)
        var text: CustomTextView? = null
        assertTrue(TestSupport.runUntil {
            text = activity.mCurrentTextArtView
            // Selected: the width handles show beside the new text.
            text?.visibility == View.VISIBLE && activity.binding.leftWrap.visibility == View.VISIBLE
        })
        // A new text shows the double-tap prompt.
        assertEquals(app.getString(R.string.double_tap), text!!.getText())
        // A new text is set in the shipped Lora-Regular, copied from the app's assets, not the system font.
        val font = File(text!!.fontPath)
        assertEquals("Lora-Regular.ttf", font.name)
        // Byte for byte the asset's contents.
        assertArrayEquals(app.assets.open("appfont/Lora-Regular.ttf").use { it.readBytes() }, font.readBytes())
        val paint = Paint().apply { textSize = 40f }
        val systemWidth = paint.measureText("Double tap")
        paint.typeface = text!!.typeface
        // Same text and size but a different width, so the typeface is not the default.
        assertNotEquals(systemWidth, paint.measureText("Double tap"))

        val start = SystemClock.uptimeMillis()
        tap(text!!, text!!.width / 2f, text!!.height / 2f, start)
        // Two taps 120 ms apart on one clock count as a double tap, which opens EditTextActivity
        // for a result.
        tap(text!!, text!!.width / 2f, text!!.height / 2f, start + 120)
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditTextActivity::class.java.name, edit.intent.component!!.className)

        val editor = Robolectric.buildActivity(EditTextActivity::class.java, edit.intent).setup().get()
        editor.binding.txtEdit.setText("Hello")
        editor.binding.imgDone.performClick()
        val result = shadowOf(editor)
        // Hands the editor's result back as the system would.
        shadowOf(activity).receiveResult(edit.intent, result.resultCode, result.resultIntent)
        assertTrue(TestSupport.runUntil { text!!.getText() == "Hello" })

        // Opacity, colour and font each change how the text is drawn.
        fun drawn(): Bitmap {
            val image = Bitmap.createBitmap(text!!.width, text!!.height, Bitmap.Config.ARGB_8888)
            text!!.draw(Canvas(image))
            return image
        }
        val plain = drawn()
        // Text option funId 7 shows the opacity bar.
        clickItem(activity.binding.rvTextOptions, FeatureUtils.getTextList().indexOfFirst { it.funId == 7 })
        activity.binding.seekTextOpacity.progress = 30
        // elementAlpha takes the seek value as it is.
        assertEquals(30, text!!.elementAlpha)
        assertFalse(plain.sameAs(drawn()))
        // Back to 100 so the later drawings differ only by colour and font.
        activity.binding.seekTextOpacity.progress = 100

        clickItem(activity.binding.rvTextOptions, FeatureUtils.getTextList().indexOfFirst { it.funId == 5 })
        assertTrue(TestSupport.runUntil { (activity.binding.rvTextColors.adapter?.itemCount ?: 0) > 0 })
        clickItem(activity.binding.rvTextColors, 0)
        // The first colour is not black.
        assertNotEquals(Color.BLACK, text!!.getTextColor())
        assertFalse(plain.sameAs(drawn()))

        val colored = drawn()
        clickItem(activity.binding.rvTextOptions, FeatureUtils.getTextList().indexOfFirst { it.funId == 4 })
        assertTrue(TestSupport.runUntil { (activity.binding.rvTextFonts.adapter?.itemCount ?: 0) > 0 })
        clickItem(activity.binding.rvTextFonts, 0)
        // The first font row sets fontId 1.
        assertTrue(TestSupport.runUntil { text!!.fontId == 1 })
        assertFalse(colored.sameAs(drawn()))

        // Text done: the text is no longer selected.
        click(activity.binding.imgDoneText)
        assertTrue(TestSupport.runUntil { activity.binding.leftWrap.visibility == View.GONE })
        // Deselecting clears the shared selected id to -1.
        assertEquals(-1, Constants.currentSelectedViewId)

        // The saved PNG holds the text in its colour.
        val color = text!!.getTextColor()
        // Step 2 samples densely enough for thin glyphs; more than 20 hits are required.
        assertTrue(countPixels(save(activity), 2) { close(it, color) } > 20)
    }
}
