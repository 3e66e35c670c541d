/*
 * Draws one dashed line along the top edge or the left edge of the view, picking the direction
 * from the measured size; the paint, path and dash effect are made once in init and reused by
 * every onDraw.
 */
package com.telvivo.maker.app.photo.editor.collageart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View
import com.telvivo.maker.app.photo.editor.collageart.R

open class HorizontalDashView : View {
    private var effects: PathEffect? = null
    private var mDensity = 0f
    private var mPaint: Paint? = null
    private var mPath: Path? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        mDensity = context.resources.displayMetrics.density
        mPaint = Paint()
        mPaint!!.style = Paint.Style.STROKE
        // Stroke width is 2dp in pixels; for example, a density of 3.0 gives 6px.
        mPaint!!.strokeWidth = 2.0f * mDensity
        mPaint!!.color = context.resources.getColor(R.color.black)
        mPath = Path()
        // Dash lengths are raw pixels that are not scaled by density: 8px drawn, then a 4px gap,
        // repeating from phase 0.
        effects = DashPathEffect(floatArrayOf(8.0f, 4.0f, 8.0f, 4.0f), 0.0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint!!.pathEffect = effects
        val height = measuredHeight
        val measuredWidth = measuredWidth
        // Horizontal line when the view is at least as wide as it is tall, vertical otherwise
        if (height <= measuredWidth) {
            // For a 300x4 view this draws from (0,0) to (300,0); a 4x300 view skips to the
            // vertical branch below.
            mPath!!.moveTo(0.0f, 0.0f)
            mPath!!.lineTo(measuredWidth.toFloat(), 0.0f)
            canvas.drawPath(mPath!!, mPaint!!)
            return
        }
        mPath!!.moveTo(0.0f, 0.0f)
        mPath!!.lineTo(0.0f, height.toFloat())
        canvas.drawPath(mPath!!, mPaint!!)
    }
}
