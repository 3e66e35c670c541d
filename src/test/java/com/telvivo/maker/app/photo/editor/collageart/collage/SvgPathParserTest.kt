/*
 * Parses SVG path data with SvgPathParser, takes the bounds of the Path it returns and compares
 * each edge with the expected box within half a unit. Because those bounds include control points,
 * the curve cases expect the box around the control points rather than around the drawn curve. A
 * path missing a coordinate must raise ParseException.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage

import android.graphics.RectF
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.SvgPathParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.ParseException

@RunWith(RobolectricTestRunner::class)
class SvgPathParserTest {
    private fun bounds(d: String): RectF {
        val rect = RectF()
        SvgPathParser().parsePath(d).computeBounds(rect, true)
        return rect
    }

    private fun assertBounds(l: Float, t: Float, r: Float, b: Float, actual: RectF) {
        assertEquals(l, actual.left, 0.5f)
        assertEquals(t, actual.top, 0.5f)
        assertEquals(r, actual.right, 0.5f)
        assertEquals(b, actual.bottom, 0.5f)
    }

    @Test
    fun absoluteAndRelativeCommandsGiveTheSameShape() {
        assertBounds(10f, 20f, 110f, 70f, bounds("M10 20 L110 20 L110 70 L10 70 Z"))
        // Relative commands add to the current point: h100 takes x from 10 to 110 and v50 takes y
        // from 20 to 70, the same box as the absolute form.
        assertBounds(10f, 20f, 110f, 70f, bounds("m10,20 h100 v50 h-100 z"))
        // Implicit lineto after moveto, exponents and numbers run together.
        assertBounds(0f, 0f, 100f, 50f, bounds("M0,0 1e2,0 50-0 50 5e1z"))
    }

    @Test
    fun curvesAndArcsStayInsideTheirBox() {
        // A half circle of radius 50 above the line from (0,50) to (100,50).
        assertBounds(0f, 0f, 100f, 50f, bounds("M0 50 A50 50 0 0 1 100 50"))
        // The bounds hold the control points: T and S reflect the previous control point, to
        // (150,200) and (100,-100).
        assertBounds(0f, 0f, 200f, 200f, bounds("M0 100 Q50 0 100 100 T200 100"))
        assertBounds(0f, -100f, 100f, 100f, bounds("M0 0 C0 100 100 100 100 0 S0 0 0 0"))
    }

    @Test(expected = ParseException::class)
    fun missingCoordinateIsAnError() {
        // M is given an x but no y.
        SvgPathParser().parsePath("M10")
    }
}
