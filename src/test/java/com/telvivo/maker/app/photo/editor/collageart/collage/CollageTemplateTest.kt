package com.telvivo.maker.app.photo.editor.collageart.collage

import android.graphics.RectF
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig
import com.telvivo.maker.app.photo.editor.collageart.collage.view.DefaultLayoutBuilder
import com.telvivo.maker.app.photo.editor.collageart.collage.view.LayoutFactory
import com.telvivo.maker.app.photo.editor.collageart.collage.view.LayoutPuzzle
import com.telvivo.maker.app.photo.editor.collageart.utils.FeatureUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CollageTemplateTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun assertTiles(name: String, puzzle: LayoutPuzzle) {
        val rects = puzzle.imageLayouts.map { RectF().also(it::getLocationRect) }
        val area = rects.sumOf { (it.width() * it.height()).toDouble() }
        assertEquals("$name covers the canvas", 1000.0 * 1000.0, area, 1.0)
        for ((i, a) in rects.withIndex()) {
            assertTrue("$name cell $i inside", a.left >= 0 && a.top >= 0 && a.right <= 1000 && a.bottom <= 1000)
            for (b in rects.drop(i + 1)) {
                val overlap = RectF()
                if (overlap.setIntersect(a, b)) {
                    assertEquals("$name cells overlap", 0f, overlap.width() * overlap.height(), 0.5f)
                }
            }
        }
    }

    @Test
    fun everyListedTemplateGivesOneCellPerPhotoTilingTheCanvas() {
        // Template units map one to one onto a 1000 x 1000 collage.
        CollageConfig.InitMaxShowSize(1000, 1000)
        for (n in 1..20) {
            val list = FeatureUtils.getCollageList(n, context)
            val layouts = HashSet<List<String>>()
            for (res in list) {
                // The app's own loader read and parsed the entry's file, and its icon is there.
                assertNotNull(res.layoutPath, res.jsonObject)
                context.assets.open(res.collagePath).close()
                val builder = DefaultLayoutBuilder(context)
                LayoutFactory().buildLayouts(res.jsonObject!!, builder)
                val puzzle = builder.result
                assertEquals(res.layoutPath, n, puzzle.imageLayouts.size)
                assertTiles(res.layoutPath!!, puzzle)
                layouts.add(puzzle.imageLayouts.map { RectF().also(it::getLocationRect).toString() }.sorted())
                // Dragging a divider moves the cells bound to it and keeps the tiling.
                puzzle.horControls.forEach { it.changeBottomMobile(7f) }
                puzzle.verControls.forEach { it.changeLeftMobile(-7f) }
                assertTiles(res.layoutPath!! + " after drags", puzzle)
            }
            // With two photos or more, the entries of one count are different layouts.
            if (n > 1) assertEquals("layouts for $n photos", list.size, layouts.size)
        }
    }

    @Test
    fun aTiltLineMovesOnlyBetweenItsBordersAndFreelyWithoutThem() {
        // An 800-wide canvas: template units scale by 0.8, so the borders 400..600 are 320..480.
        CollageConfig.InitMaxShowSize(800, 800)
        val template = JSONObject(
            """{"data": {
              "public_lines": [{"name": "v", "position": [500, 0, 500, 1000], "border_min": 400, "border_max": 600},
                               {"name": "h", "position": [0, 500, 1000, 500], "border_from_y": true}],
              "rect": [{"name": "a", "position": [0, 0, 1000, 1000]}],
              "tilt_control": [{"name": "tv", "position": [500, 0, 500, 1000], "line_name": "v"},
                               {"name": "th", "position": [0, 500, 1000, 500], "line_name": "h"}]}}"""
        )
        val builder = DefaultLayoutBuilder(context)
        LayoutFactory().buildLayouts(template, builder)
        val (bordered, free) = builder.result.tiltControls
        // Within its borders the line follows the control; a move past 480 is refused.
        bordered.changeRightMobile(60f)
        assertEquals(460f, bordered.line.pointStart.x, 0.01f)
        bordered.changeRightMobile(60f)
        assertEquals(460f, bordered.line.pointStart.x, 0.01f)
        // A line with no borders goes wherever it is dragged.
        free.changeBottomMobile(150f)
        assertEquals(550f, free.line.pointStart.y, 0.01f)
    }
}
