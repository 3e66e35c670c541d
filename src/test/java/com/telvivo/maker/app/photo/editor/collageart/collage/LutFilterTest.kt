/*
 * Checks the lookup-table colour filter against tables built here with a known mapping, against an
 * identity table shaped like the shipped ones, and over every shipped filter table. table() lays
 * an n-level colour cube out as n tiles of n x n pixels, blue choosing the tile, red the column
 * and green the row inside it, and renderImage maps each source pixel through that bitmap.
 * assertColor compares red, green and blue only, allowing 2 per channel for rounding.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.telvivo.maker.app.photo.editor.collageart.collage.lutfilter.filter.RenderScriptLutColorFilter
import com.telvivo.maker.app.photo.editor.collageart.filter.FilterUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.abs
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class LutFilterTest {
    private val filter = RenderScriptLutColorFilter(RuntimeEnvironment.getApplication())

    /** A table of side n laid out as tiles (blue picks the tile, red is x, green is y). */
    private fun table(n: Int, tilesPerRow: Int, map: (Int, Int, Int) -> Int): Bitmap {
        // Rounds up so a part-filled last row still gets a row: 64 tiles at 8 per row give 8 rows
        // (a 512 x 512 table), 8 tiles give one row (a 64 x 8 strip).
        val rows = (n + tilesPerRow - 1) / tilesPerRow
        val lut = Bitmap.createBitmap(n * tilesPerRow, n * rows, Bitmap.Config.ARGB_8888)
        // Spreads indices 0 to n - 1 evenly over 0 to 255, so n must be at least 2; for n = 8,
        // index 1 gives 36 and index 7 gives 255.
        val level = { i: Int -> (i * 255f / (n - 1)).roundToInt() }
        for (b in 0 until n) for (g in 0 until n) for (r in 0 until n) {
            // For b = 9, g = 3, r = 5 in the 64-level table: tile column 9 % 8 = 1 and tile row 9
            // / 8 = 1, so the pixel is at x = 64 + 5 = 69, y = 64 + 3 = 67.
            lut.setPixel((b % tilesPerRow) * n + r, (b / tilesPerRow) * n + g, map(level(r), level(g), level(b)))
        }
        return lut
    }

    private fun assertColor(expected: Int, actual: Int) {
        // Alpha (shift 24) is never compared.
        for (shift in intArrayOf(16, 8, 0)) {
            val e = (expected shr shift) and 0xFF
            val a = (actual shr shift) and 0xFF
            assertEquals("channel $shift of ${Integer.toHexString(actual)}", e.toFloat(), a.toFloat(), 2f)
        }
    }

    @Test
    fun mapsEachColourAsThe512SquareTableSays() {
        // Swaps red and blue and halves green.
        val lut = table(64, 8) { r, g, b -> Color.rgb(b, g / 2, r) }
        val src = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888)
        src.setPixel(0, 0, Color.rgb(255, 0, 0))
        src.setPixel(1, 0, Color.rgb(0, 255, 0))
        src.setPixel(2, 0, Color.rgb(102, 51, 204))
        val out = filter.renderImage(src, lut)
        assertColor(Color.rgb(0, 0, 255), out.getPixel(0, 0))
        // Pure green maps to green 255 / 2, which integer division makes 127.
        assertColor(Color.rgb(0, 127, 0), out.getPixel(1, 0))
        // Between table entries the result is interpolated.
        assertColor(Color.rgb(204, 25, 102), out.getPixel(2, 0))
        // The source is left as it was.
        assertEquals(Color.rgb(255, 0, 0), src.getPixel(0, 0))
    }

    @Test
    fun identityStripTableKeepsColours() {
        // The shipped tables' form: a strip of 8 tiles of an 8-level cube.
        val lut = table(8, 8) { r, g, b -> Color.rgb(r, g, b) }
        // Eight tiles of 8 pixels side by side in one row make the strip 64 wide and 8 high.
        assertEquals(64, lut.width)
        val src = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        src.setPixel(0, 0, Color.rgb(200, 100, 50))
        // 200 lies between the levels 182 and 219 of this 8-level cube, so keeping it within 2
        // shows the filter interpolates between entries rather than snapping to one.
        assertColor(Color.rgb(200, 100, 50), filter.renderImage(src, lut).getPixel(0, 0))
    }

    @Test
    fun everyShippedTableKeepsColoursApartInItsOwnWay() {
        val app = RuntimeEnvironment.getApplication()
        // The first filter entry is left out; each other entry's filterName is looked up below as
        // the drawable holding its table.
        val names = FilterUtils.getFilters(Robolectric.buildActivity(Activity::class.java).get()).drop(1).map { it.filterName }
        // Every mix of six levels, red, blue, cyan and magenta among them.
        val levels = (0..5).map { it * 51 }
        // Six levels per channel give 6 x 6 x 6 = 216 colours in one row of 216 pixels, and 255 =
        // 5 x 51 puts the pure colours in the grid.
        val colours = levels.flatMap { r -> levels.flatMap { g -> levels.map { b -> Color.rgb(r, g, b) } } }.toIntArray()
        val src = Bitmap.createBitmap(colours.size, 1, Bitmap.Config.ARGB_8888)
        src.setPixels(colours, 0, colours.size, 0, 0, colours.size, 1)
        val pure = intArrayOf(Color.RED, Color.BLUE, Color.CYAN, Color.MAGENTA).map { colours.indexOf(it) }
        val results = names.map { name ->
            val lut = BitmapFactory.decodeResource(app.resources, app.resources.getIdentifier(name, "drawable", app.packageName))
            IntArray(colours.size).also { filter.renderImage(src, lut).getPixels(it, 0, colours.size, 0, 0, colours.size, 1) }
        }
        // Distance is the largest difference in any one channel, alpha ignored; the array form
        // takes the largest over all pixels.
        fun distance(a: Int, b: Int) = intArrayOf(16, 8, 0).maxOf { abs(((a shr it) and 0xFF) - ((b shr it) and 0xFF)) }
        fun distance(a: IntArray, b: IntArray) = a.indices.maxOf { distance(a[it], b[it]) }
        results.forEachIndexed { i, out ->
            assertTrue("${names[i]} changes the photo", distance(out, colours) > 12)
            for (a in pure) for (b in pure) assertTrue("${names[i]} keeps colours apart", a == b || distance(out[a], out[b]) > 12)
            for (j in 0 until i) assertTrue("${names[i]} differs from ${names[j]}", distance(out, results[j]) > 8)
        }
    }
}
