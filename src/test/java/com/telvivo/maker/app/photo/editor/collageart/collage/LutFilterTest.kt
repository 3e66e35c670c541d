package com.telvivo.maker.app.photo.editor.collageart.collage

import android.graphics.Bitmap
import android.graphics.Color
import com.telvivo.maker.app.photo.editor.collageart.collage.lutfilter.filter.RenderScriptLutColorFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.abs
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class LutFilterTest {
    private val filter = RenderScriptLutColorFilter(RuntimeEnvironment.getApplication())

    /** A table of side n laid out as tiles (blue picks the tile, red is x, green is y). */
    private fun table(n: Int, tilesPerRow: Int, map: (Int, Int, Int) -> Int): Bitmap {
        val rows = (n + tilesPerRow - 1) / tilesPerRow
        val lut = Bitmap.createBitmap(n * tilesPerRow, n * rows, Bitmap.Config.ARGB_8888)
        val level = { i: Int -> (i * 255f / (n - 1)).roundToInt() }
        for (b in 0 until n) for (g in 0 until n) for (r in 0 until n) {
            lut.setPixel((b % tilesPerRow) * n + r, (b / tilesPerRow) * n + g, map(level(r), level(g), level(b)))
        }
        return lut
    }

    private fun assertColor(expected: Int, actual: Int) {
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
        assertColor(Color.rgb(0, 127, 0), out.getPixel(1, 0))
        // Between table entries the result is interpolated.
        assertColor(Color.rgb(204, 25, 102), out.getPixel(2, 0))
        // The source is left as it was.
        assertEquals(Color.rgb(255, 0, 0), src.getPixel(0, 0))
    }

    @Test
    fun identityStripTableKeepsColours() {
        val lut = table(16, 16) { r, g, b -> Color.rgb(r, g, b) }
        assertEquals(256, lut.width)
        val src = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        src.setPixel(0, 0, Color.rgb(200, 100, 50))
        assertColor(Color.rgb(200, 100, 50), filter.renderImage(src, lut).getPixel(0, 0))
    }
}
