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

/**
 * The vertical counterpart of HorizontalDashView: a 2dp dashed guide line, shown while a sticker
 * is centred horizontally.
 */
class VerticalDashView : View {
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
        mPaint!!.strokeWidth = 2.0f * mDensity
        mPaint!!.color = context.resources.getColor(R.color.black)
        mPath = Path()
        effects = DashPathEffect(floatArrayOf(8.0f, 4.0f, 8.0f, 4.0f), 0.0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint!!.pathEffect = effects
        val height = measuredHeight
        val measuredWidth = measuredWidth
        mPath!!.reset()
        // Vertical line down the left edge when the view is at least as tall as it is wide,
        // horizontal along the top otherwise.
        if (measuredWidth <= height) {
            mPath!!.moveTo(0.0f, 0.0f)
            mPath!!.lineTo(0.0f, height.toFloat())
        } else {
            mPath!!.moveTo(0.0f, 0.0f)
            mPath!!.lineTo(measuredWidth.toFloat(), 0.0f)
        }
        canvas.drawPath(mPath!!, mPaint!!)
    }
}
