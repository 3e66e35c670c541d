/*
 * Draws one bitmap through an affine matrix (bitmapMatrix) and lets the user drag, pinch, resize,
 * rotate, duplicate or delete it by touch. setEditorSize should be called before setBitmap,
 * because initBitmaps reads the screen width to derive MIN_SCALE and MAX_SCALE. setBitmap must run
 * before any drawing or touch handling, since it loads mBitmap, the scale limits and the four
 * handle icons. onDraw maps the bitmap's corners through bitmapMatrix, paints the bitmap and
 * optional border, and, only for the selected view id, paints the outline and handles and records
 * the handle rectangles. onTouchEvent then hit-tests against those rectangles, picks a mode on
 * ACTION_DOWN, post-concatenates transforms on ACTION_MOVE and clears every mode on
 * ACTION_UP/CANCEL. Taps go through the GestureDetector's ClickListener, which reports to
 * OperationListener and EventCallbackListener.
 */
package com.telvivo.maker.app.photo.editor.collageart.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.utils.ColorUtils
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants
import com.telvivo.maker.app.photo.editor.collageart.utils.ElementType
import com.telvivo.maker.app.photo.editor.collageart.utils.clone
import com.telvivo.maker.app.photo.editor.collageart.utils.Utils
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * onDraw never calls super, so the ImageView's own drawable is never painted; only mBitmap is
 * drawn, through bitmapMatrix.
 */
open class StickerView : AppCompatImageView {
    private lateinit var localPaint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var dotPaint: Paint
    private lateinit var bitmapPaint: Paint
    private lateinit var optionPaint: Paint
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null

    /**
     * Hit rectangles for the four corner handles. Each is centred on a mapped corner and is
     * rewritten by onDraw only while this view is the selected one; isInDelete and its siblings
     * read the last values written.
     */
    private lateinit var dst_delete: Rect
    private lateinit var dst_resize: Rect
    private lateinit var dst_rotate: Rect
    private lateinit var dst_duplicate: Rect

    /**
     * Centre guide lines. moveCurrentSticker shows them while the sticker centre is within 10 px
     * of the parent's centre. They must be supplied through setBaseLineViews before a drag,
     * because that code dereferences them with !!.
     */
    var mVViewBaseLine: View? = null
    var mHViewBaseLine: View? = null

    /**
     * Handle icons are built from drawables in initBitmaps. Their sizes are multiplied by
     * BITMAP_SCALE, which is 1, so each size equals the icon bitmap's own size.
     */
    private var deleteBitmap: Bitmap? = null
    private var deleteBitmapWidth = 0
    private var deleteBitmapHeight = 0

    private var resizeBitmap: Bitmap? = null
    private var resizeBitmapWidth = 0
    private var resizeBitmapHeight = 0

    private var rotateBitmap: Bitmap? = null
    private var rotateBitmapWidth = 0
    private var rotateBitmapHeight = 0

    private var duplicateBitmap: Bitmap? = null
    private var duplicateBitmapWidth = 0
    private var duplicateBitmapHeight = 0

    /**
     * Gesture mode flags. ACTION_DOWN or ACTION_POINTER_DOWN chooses them, ACTION_MOVE reads them,
     * and ACTION_UP/CANCEL resets every one.
     */
    private var isInResize = false
    private var isInRotate = false
    private var isInMove = false
    private var isInSide = false

    /**
     * A second finger starts the two-finger transform only if it lands more than 1 px from the
     * first.
     */
    private val pointerLimitDis = 1f
    /**
     * Pivot for two-finger scaling and rotation. ACTION_POINTER_DOWN sets it to the mapped bitmap
     * centre, and it stays fixed for the rest of the gesture.
     */
    var localPointF = PointF()
    /**
     * setGradientBitmap treats a value of 1 as flipped on that axis when it re-applies
     * flipSticker.
     */
    var flipY :Int = 0
    var flipX :Int = 0
    /**
     * Scratch buffer that every getMatrixValue call overwrites.
     */
    private val matrixValues = FloatArray(9)
    var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * onDraw writes these from the mapped corners, and only while this view is selected.
     */
    var currentWidth: Float = 0.0f
    var currentHeight: Float = 0.0f
    var centerX: Float = 0.0f
    var centerY: Float = 0.0f
    var lastRotateDegree: Float = 0.0f
    var isFromStorage :Boolean = false

    /**
     * Corner highlight flags. ACTION_MOVE sets them from the handle hit tests. onDraw then draws a
     * circle at each flagged corner and derives isEnableBorder from them.
     */
    private var isInTopLeft = false
    private var isInTopRight = false
    private var isInBottomLeft = false
    private var isInBottomRight = false

    /**
     * Half the bitmap's diagonal in bitmap pixels, set by setDiagonalLength. For example, a
     * 300x400 bitmap gives 250.
     */
    private var halfDiagonalLength = 0.0

    /**
     * initBitmaps recomputes both limits from the bitmap's longer side and the screen width.
     * Example: screen 1080 and bitmap 540x300 give MIN_SCALE 135/540 = 0.25 and MAX_SCALE 2160/540
     * = 4.
     */
    private var MIN_SCALE = 0.5f
    private var MAX_SCALE = 5f
    private var minWidth: Float = 0.0f
    private var minHeight: Float = 0.0f

    /**
     * Set only by setEditorSize and 0 until then. With 0, initBitmaps yields MIN_SCALE 0 and
     * MAX_SCALE 2, so setBitmap's default scale becomes 1.
     */
    private var mScreenwidth = 0
    private var mScreenHeight = 0

    /**
     * True while the sticker centre is strictly within 10 px of the parent's centre on that axis.
     */
    private var isXBaseLineDetected = false
    private var isYBaseLineDetected = false
    /**
     * Previous diagonal length. The resize gesture divides the new length by it, so each step
     * scales by the ratio since the last event.
     */
    private var lastLength = 0f
    /**
     * Toggled through ?. calls, so nothing happens while these are null.
     */
    private var horizontalDashView: HorizontalDashView? = null
    private var verticalDashView: VerticalDashView? = null
    /**
     * The single bitmap-to-view transform. Drawing, hit tests, centre points and all gestures read
     * it. Gestures use post operations, so each change applies in view coordinates on top of the
     * current transform.
     */
    val bitmapMatrix: Matrix = Matrix()
    private var borderBitmapMatrix: Matrix = Matrix()

    /**
     * Receives touches made while another sticker is selected, and taps that miss this sticker.
     */
    var mEventCallbackListener: EventCallbackListener? = null

    /**
     * Written by midPointToStartPoint as the halfway point between the mapped top-left corner and
     * the first finger.
     */
    private val mid = PointF()
    /**
     * True once a second finger has started a pinch. The next ACTION_MOVE events then rebuild the
     * matrix from savedMatrix instead of using the one-finger modes.
     */
    private var isPointerDown = false
    /**
     * Finger distance and angle captured at ACTION_POINTER_DOWN. Each ACTION_MOVE compares against
     * these start values, not against the previous event.
     */
    var oldDistance = 0f
    var isParentTouch = false
    var oldRotation = 0f
    var isEnableBorder = false
    /**
     * Matrix angle at ACTION_POINTER_DOWN, taken from savedMatrix and normalised into 0..360
     * during ACTION_MOVE.
     */
    private var downAngle = 0f
    private var midPoint = PointF()

    private var operationListener: OperationListener? = null
    private var lastX = 0f
    private var lastY = 0f
    var mBitmap: Bitmap? = null
    var mOriginalBitmap: Bitmap? = null
    /**
     * A value of 1 skips the whole editing branch of onTouchEvent, leaving only the tap and
     * forwarding path.
     */
    var isLock = 0
    private var isSnap = false
    var mIsclick = 0

    var isGradientEnabled = false
    var drawBorder = 0
    /**
     * Opacity as a percentage. onDraw converts it with integer division, so 50 becomes 50*255/100
     * = 127.
     */
    var stickerAlpha = 100
    var bgColor = Color.parseColor("#8d6b48")
    var colorStringName = ""
    var gradientResourceName = ""
    var tintColorName = ""
    var tintColor = 0
    var tintAlpha = 0.5f
    var borderColor = "#000000"
    /**
     * Parsed once from the initial borderColor. The border is drawn from this value, so assigning
     * borderColor alone does not change the drawn colour.
     */
    var borderColorHEX = Color.parseColor(borderColor)
    var borderAlpha = 255
    /**
     * Border stroke width in pixels. It also sets how far the outline rectangle is shifted for
     * borderPosition -1 or 1.
     */
    var mBorderSize = 45.0f
    var isImage = 0
    /**
     * The values -1, 0 and 1 select inset, on-edge and outset outlines in drawBorderUsingRect. Any
     * other value, including the default -2, leaves the outline as an empty RectF at the origin.
     */
    var borderPosition = -2
    var filterIndex = 0
    var filterName = ""
    var picturePath = ""
    var appliedResourceCategory = ""
    var pictureFilePath = ""
    var originalColorStringName = ""
    var originalFilePath = ""
    var eleType = ""
    var elementType = ElementType.STICKER
    var originalGradientResourceName = ""
    var adapterItemFillIndex = -1
    var defaultFillIndex = -1

    /**
     * Scratch array that onDraw fills with bitmapMatrix values on each draw.
     */
    val arrayOfFloat = FloatArray(9)
    var mScaleFactor = 1f
    var oldDist = 1f
    /**
     * Snapshot of bitmapMatrix taken when a body drag or a pinch begins. currentAngle reads its
     * rotation.
     */
    var savedMatrix = Matrix()
    /**
     * Rebuilt from savedMatrix on every pinch ACTION_MOVE, then copied into bitmapMatrix.
     */
    val moveMatrix = Matrix()
    /**
     * Scratch arrays passed to getMappedCenterPoint by constrainSticker, which overwrites them on
     * each call.
     */
    val point = FloatArray(2)
    private val currentCenterPoint = PointF()
    val tmp = FloatArray(2)
    var stickerId = 0


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        init()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    /**
     * onRotate fires on ACTION_DOWN for both the rotate handle and the body, and onEdit fires on
     * every selected ACTION_DOWN. onClicked, onDuplicate and onDeleteClick fire only from
     * confirmed single taps.
     */
    interface OperationListener {
        fun onDeleteClick()
        fun onEdit(sticker: StickerView)
        fun onRotate(sticker: StickerView)
        fun onClicked(sticker: StickerView)
        fun onDuplicate(sticker: StickerView)
    }

    /**
     * Assuming uniform scale s and rotation θ, MSCALE_X is s·cos θ and MSKEW_Y is s·sin θ, so the
     * root gives s whatever the angle. Example: s 2 at 90° gives sqrt(0² + 2²) = 2. With unequal x
     * and y scales it returns the x scale.
     */
    val currentScale: Float
        get() {
            val matrixScale = FloatArray(9)
            bitmapMatrix.getValues(matrixScale)
            return sqrt(
                (matrixScale[Matrix.MSCALE_X] * matrixScale[Matrix.MSCALE_X] + matrixScale[Matrix.MSKEW_Y]
                        * matrixScale[Matrix.MSKEW_Y]).toDouble()
            ).toFloat()
        }

    val currentBorderScale: Float
        get() {
            val matrixScale = FloatArray(9)
            borderBitmapMatrix.getValues(matrixScale)
            return sqrt(
                (matrixScale[Matrix.MSCALE_X] * matrixScale[Matrix.MSCALE_X] + matrixScale[Matrix.MSKEW_Y]
                        * matrixScale[Matrix.MSKEW_Y]).toDouble()
            ).toFloat()
        }

    /**
     * For a matrix rotated by θ and scaled by s, MSKEW_X is -s·sin θ and MSCALE_X is s·cos θ. The
     * raw atan2 result is therefore -θ in degrees before it is rounded.
     */
    val currentRotation: Float
        get() {
            val rotationAngle: Float
            val matrixCurrentAngle = FloatArray(9)
            bitmapMatrix.getValues(matrixCurrentAngle)
            val matrixRotationRadianAngle =
                atan2(
                    matrixCurrentAngle[Matrix.MSKEW_X].toDouble(),
                    matrixCurrentAngle[Matrix.MSCALE_X].toDouble()
                )
            // roundToInt keeps whole degrees only, so a raw -29.6 becomes -30. A matrix
            // post-rotated by 45 therefore reports -45 here.
            rotationAngle = (180.0 / PI * matrixRotationRadianAngle).roundToInt().toFloat()
            return rotationAngle
        }

    /**
     * getMatrixAngle negates atan2, so this uses the same sign as postRotate: a savedMatrix
     * rotated by 45 gives 45, while currentRotation would give -45. It has no rounding.
     */
    val currentAngle: Float
        get() {
            return getMatrixAngle(savedMatrix)
        }

    private fun init() {
        // The tag becomes the creation time in milliseconds, as a string.
        tag = System.currentTimeMillis().toString()
        dst_delete = Rect()
        dst_resize = Rect()
        dst_rotate = Rect()
        dst_duplicate = Rect()

        localPaint = Paint()
        localPaint.color = ContextCompat.getColor(getContext(), R.color.black)
        localPaint.isAntiAlias = true
        localPaint.isDither = true
        localPaint.style = Paint.Style.STROKE
        localPaint.strokeWidth = 4f


        circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.isDither = true
        circlePaint.style = Paint.Style.FILL_AND_STROKE
        circlePaint.color = ContextCompat.getColor(getContext(), R.color.black_trans_50)


        dotPaint = Paint()
        dotPaint.isAntiAlias = true
        dotPaint.isDither = true
        dotPaint.style = Paint.Style.FILL
        dotPaint.color = Color.BLACK


        bitmapPaint = Paint()
        bitmapPaint.isAntiAlias = true
        bitmapPaint.isDither = true
        bitmapPaint.isFilterBitmap = true

        optionPaint = Paint()
        optionPaint.isAntiAlias = true
        optionPaint.isDither = true
        optionPaint.isFilterBitmap = true

        scaleGestureDetector =
            ScaleGestureDetector(getContext(), ScaleListener())
        gestureDetector = GestureDetector(getContext(), ClickListener())
    }

    /**
     * Requires mBitmap to be set. The longer side of the bitmap decides both limits. A side
     * shorter than an eighth of the screen width keeps MIN_SCALE at 1, and a side wider than the
     * screen caps MAX_SCALE at 2.
     */
    private fun initBitmaps() {
        if (this.mBitmap!!.width >= this.mBitmap!!.height) {
            MIN_SCALE = if (this.mBitmap!!.width < mScreenwidth / 8f) {
                1f
            } else 1f * (mScreenwidth / 8f) / this.mBitmap!!.width
            MAX_SCALE = if (this.mBitmap!!.width > mScreenwidth) {
                2f
            } else 2f * mScreenwidth / this.mBitmap!!.width
        } else {
            MIN_SCALE = if (this.mBitmap!!.height < mScreenwidth / 8f) {
                1f
            } else 1f * (mScreenwidth / 8f) / this.mBitmap!!.height
            MAX_SCALE = if (this.mBitmap!!.height > mScreenwidth) {
                2f
            } else 2f * mScreenwidth / this.mBitmap!!.height
        }
        // Each handle icon is rasterised from its drawable. The !! size reads below throw if any
        // drawable fails to load.
        val dup = AppCompatResources.getDrawable(context, R.drawable.ic_sticker_duplicate_corner)
        duplicateBitmap = if (dup != null) dup.toBitmap() else null
        val del = AppCompatResources.getDrawable(context, R.drawable.ic_sticker_delete_corner)
        deleteBitmap = if (del != null) del.toBitmap() else null
        val res = AppCompatResources.getDrawable(context, R.drawable.ic_sticker_scale_corner)
        resizeBitmap = if (res != null) res.toBitmap() else null
        val rot = AppCompatResources.getDrawable(context, R.drawable.ic_sticker_rotate_corner)
        rotateBitmap = if (rot != null) rot.toBitmap() else null

        deleteBitmapWidth = (deleteBitmap!!.width * BITMAP_SCALE).toInt()
        deleteBitmapHeight = (deleteBitmap!!.height * BITMAP_SCALE).toInt()

        resizeBitmapWidth = (resizeBitmap!!.width * BITMAP_SCALE).toInt()
        resizeBitmapHeight = (resizeBitmap!!.height * BITMAP_SCALE).toInt()
        rotateBitmapWidth = (rotateBitmap!!.width * BITMAP_SCALE).toInt()
        rotateBitmapHeight = (rotateBitmap!!.height * BITMAP_SCALE).toInt()

        duplicateBitmapWidth = (duplicateBitmap!!.width * BITMAP_SCALE).toInt()
        duplicateBitmapHeight = (duplicateBitmap!!.height * BITMAP_SCALE).toInt()
    }

    /**
     * Returns only MTRANS_X and MTRANS_Y, which is where bitmap pixel (0,0) lands in view
     * coordinates.
     */
    val currentTrans: FloatArray
        get() {
            val mValues = FloatArray(9)
            bitmapMatrix.getValues(mValues)
            val currentTransHorizontal = mValues[2]
            val currentTransVertical = mValues[5]
            val currentTransCenter = floatArrayOf(currentTransHorizontal, currentTransVertical)
            val mTmpMatrix = FloatArray(9)
            val mSize = currentSize
            val mCurrentMatrix = bitmapMatrix.clone()
            val mCurrentRotation = currentRotation
            mCurrentMatrix.preRotate(
                mCurrentRotation,
                currentTransCenter[0] + mSize[0] / 2.0f,
                currentTransCenter[1] + mSize[1] / 2.0f
            )
            mCurrentMatrix.getValues(mTmpMatrix)
            return currentTransCenter
        }

    /**
     * Example: pointers at (0,0) and (3,4) give 5. Any pointer count other than two returns 0,
     * which keeps the pinch from starting at ACTION_POINTER_DOWN.
     */
    private fun spacing(event: MotionEvent): Float {
        return if (event.pointerCount == 2) {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            sqrt((x * x + y * y).toDouble()).toFloat()
        } else 0f
    }

    /**
     * Angle of the vector from pointer 1 to pointer 0, in degrees, with y pointing down. The event
     * must hold at least two pointers.
     */
    private fun rotation(event: MotionEvent): Float {
        val i = (event.getY(0) - event.getY(1)).toDouble()
        val j = (event.getX(0) - event.getX(1)).toDouble()
        return Math.toDegrees(atan2(i, j)).toFloat()
    }

    /**
     * The *0 terms collapse to the translation, so x1,y1 is the mapped top-left corner. Example:
     * corner (100,100) with the finger at (200,100) gives 0°; with the finger at (100,200) it
     * gives 90°. Successive differences measure how far the finger swept around that corner.
     */
    private fun rotationToStartPoint(event: MotionEvent): Float {
        val matrixValues = FloatArray(9)
        bitmapMatrix.getValues(matrixValues)
        val x1 =
            matrixValues[Matrix.MSCALE_X] * 0.0f + matrixValues[Matrix.MSKEW_X] * 0.0f + matrixValues[Matrix.MTRANS_X]
        val y1 =
            matrixValues[Matrix.MSKEW_Y] * 0.0f + matrixValues[Matrix.MSCALE_Y] * 0.0f + matrixValues[Matrix.MTRANS_Y]
        val y2 = (event.getY(0) - y1).toDouble()
        val x2 = (event.getX(0) - x1).toDouble()
        return Math.toDegrees(atan2(y2, x2)).toFloat()
    }

    /**
     * Example: top-left corner (100,100) and finger (300,500) set mid to (200,300).
     */
    private fun midPointToStartPoint(event: MotionEvent) {
        val matrixValues = FloatArray(9)
        bitmapMatrix.getValues(matrixValues)
        val x1 =
            matrixValues[Matrix.MSCALE_X] * 0.0f + matrixValues[Matrix.MSKEW_X] * 0.0f + matrixValues[Matrix.MTRANS_X]
        val y1 =
            matrixValues[Matrix.MSKEW_Y] * 0.0f + matrixValues[Matrix.MSCALE_Y] * 0.0f + matrixValues[Matrix.MTRANS_Y]
        val x2 = event.getX(0)
        val y2 = event.getY(0)
        val x = x1 + x2
        val y = y1 + y2
        mid.set(x / 2, y / 2)
    }

    /**
     * Computes the same point as midPointToStartPoint. The rotate-handle path calls this one.
     */
    private fun midPointToStartPointRotate(event: MotionEvent) {
        val matrixValues = FloatArray(9)
        bitmapMatrix.getValues(matrixValues)
        val x1 =
            matrixValues[Matrix.MSCALE_X] * 0.0f + matrixValues[Matrix.MSKEW_X] * 0.0f + matrixValues[Matrix.MTRANS_X]
        val y1 =
            matrixValues[Matrix.MSKEW_Y] * 0.0f + matrixValues[Matrix.MSCALE_Y] * 0.0f + matrixValues[Matrix.MTRANS_Y]
        val x2 = event.getX(0)
        val y2 = event.getY(0)
        val x = x1 + x2
        val y = y1 + y2
        mid.set(x / 2, y / 2)
    }

    /*the point lies in the quadrilateral when the four triangles it forms with the edges
     *(areas by Heron's formula) add up to the rectangle's area*/
    private fun pointInRect(
        xRect: FloatArray,
        yRect: FloatArray, xTest: Float, yTest: Float
    ): Boolean {
        // Corners must be passed in order around the shape. isInBitmap supplies top-left,
        // top-right, bottom-right, bottom-left, so edge1*edge2 is the area of a rectangle.
        val edge1 = hypot((xRect[0] - xRect[1]).toDouble(), (yRect[0] - yRect[1]).toDouble())
        val edge2 = hypot((xRect[1] - xRect[2]).toDouble(), (yRect[1] - yRect[2]).toDouble())
        val edge3 = hypot((xRect[3] - xRect[2]).toDouble(), (yRect[3] - yRect[2]).toDouble())
        val edge4 = hypot((xRect[0] - xRect[3]).toDouble(), (yRect[0] - yRect[3]).toDouble())
        val toCorner1 = hypot((xTest - xRect[0]).toDouble(), (yTest - yRect[0]).toDouble())
        val toCorner2 = hypot((xTest - xRect[1]).toDouble(), (yTest - yRect[1]).toDouble())
        val toCorner3 = hypot((xTest - xRect[2]).toDouble(), (yTest - yRect[2]).toDouble())
        val toCorner4 = hypot((xTest - xRect[3]).toDouble(), (yTest - yRect[3]).toDouble())
        val half1 = (edge1 + toCorner1 + toCorner2) / 2
        val half2 = (edge2 + toCorner2 + toCorner3) / 2
        val half3 = (edge3 + toCorner3 + toCorner4) / 2
        val half4 = (edge4 + toCorner4 + toCorner1) / 2
        val area1 = sqrt(half1 * (half1 - edge1) * (half1 - toCorner1) * (half1 - toCorner2))
        val area2 = sqrt(half2 * (half2 - edge2) * (half2 - toCorner2) * (half2 - toCorner3))
        val area3 = sqrt(half3 * (half3 - edge3) * (half3 - toCorner3) * (half3 - toCorner4))
        val area4 = sqrt(half4 * (half4 - edge4) * (half4 - toCorner4) * (half4 - toCorner1))
        // Tolerance is half a square pixel. Example: for a 10x10 square and a centre point, the
        // four triangles are 25 each and sum to 100, which matches. A point outside makes the sum
        // exceed 100.
        return abs(edge1 * edge2 - (area1 + area2 + area3 + area4)) < 0.5
    }

    /**
     * The value from centerPoint is overwritten by getMappedCenterPoint, so the result is that
     * method's mapped point.
     */
    val mappedCenterPoint: PointF
        get() {
            val pointF = centerPoint
            getMappedCenterPoint(pointF, FloatArray(2), FloatArray(2))
            return pointF
        }

    fun getMatrixAngle(matrix: Matrix): Float {
        return Math.toDegrees(
            -Math.atan2(
                getMatrixValue(matrix, Matrix.MSKEW_X).toDouble(),
                getMatrixValue(matrix, Matrix.MSCALE_X).toDouble()
            )
        ).toFloat()
    }

    /**
     * Overwrites the shared matrixValues buffer before reading the one entry.
     */
    fun getMatrixValue(matrix: Matrix, valueIndex: Int): Float {
        matrix.getValues(matrixValues)
        return matrixValues[valueIndex]
    }

    /**
     * With two fingers this is the distance between them. With one finger it is the distance from
     * the finger to the mapped bitmap centre. Example: centre (200,200) and finger (260,280) give
     * 100.
     */
    private fun diagonalLength(event: MotionEvent): Float {
        val point = PointF()
        midDiagonalPoint(point)
        val diagonal = if (event.pointerCount == 2) hypot(
            (event.getX(0) - event.getX(1)).toDouble(),
            (event.getY(0) - event.getY(1)).toDouble()
        ).toFloat() else hypot(
            (event.getX(0) - point.x).toDouble(),
            (event.getY(0) - point.y).toDouble()
        ).toFloat()
        return diagonal
    }

    /**
     * Maps the bitmap corners (0,0), (w,0), (0,h) and (w,h) into view coordinates and tests only
     * the first pointer against the resulting quadrilateral. mBitmap must be non-null.
     */
    fun isInBitmap(event: MotionEvent): Boolean {
        val MTransform = FloatArray(9)
        bitmapMatrix.getValues(MTransform)
        val x0 =
            MTransform[Matrix.MSCALE_X] * 0.0f + MTransform[Matrix.MSKEW_X] * 0.0f + MTransform[Matrix.MTRANS_X]
        val y0 =
            MTransform[Matrix.MSKEW_Y] * 0.0f + MTransform[Matrix.MSCALE_Y] * 0.0f + MTransform[Matrix.MTRANS_Y]
        val x1 =
            MTransform[Matrix.MSCALE_X] * this.mBitmap!!.width + MTransform[Matrix.MSKEW_X] * 0.0f + MTransform[Matrix.MTRANS_X]
        val y1 =
            MTransform[Matrix.MSKEW_Y] * this.mBitmap!!.width + MTransform[Matrix.MSCALE_Y] * 0.0f + MTransform[Matrix.MTRANS_Y]
        val x2 =
            MTransform[Matrix.MSCALE_X] * 0.0f + MTransform[Matrix.MSKEW_X] * this.mBitmap!!.height + MTransform[Matrix.MTRANS_X]
        val y2 =
            MTransform[Matrix.MSKEW_Y] * 0.0f + MTransform[Matrix.MSCALE_Y] * this.mBitmap!!.height + MTransform[Matrix.MTRANS_Y]
        val x3 =
            MTransform[Matrix.MSCALE_X] * mBitmap!!.width + MTransform[Matrix.MSKEW_X] * this.mBitmap!!.height + MTransform[Matrix.MTRANS_X]
        val y3 =
            MTransform[Matrix.MSKEW_Y] * mBitmap!!.width + MTransform[Matrix.MSCALE_Y] * this.mBitmap!!.height + MTransform[Matrix.MTRANS_Y]
        val x = event.getX(0)
        val y = event.getY(0)
        return pointInRect(
            floatArrayOf(
                x0, x1, x3, x2
            ), floatArrayOf(
                y0, y1, y3, y2
            ), x, y
        )
    }

    /**
     * The midpoint of the mapped top-left and bottom-right corners equals the mapped bitmap centre
     * for any affine matrix. Example: scale 2 and translate (10,20) on a 100x50 bitmap give
     * (10,20) and (210,120), so the centre is (110,70).
     */
    fun midDiagonalPoint(point: PointF) {
        val MTransform = FloatArray(9)
        bitmapMatrix.getValues(MTransform)
        val x0 = MTransform[Matrix.MSCALE_X] * 0.0f + MTransform[Matrix.MSKEW_X] * 0.0f + MTransform[Matrix.MTRANS_X]
        val y0 = MTransform[Matrix.MSKEW_Y] * 0.0f + MTransform[Matrix.MSCALE_Y] * 0.0f + MTransform[Matrix.MTRANS_Y]
        val x3 = MTransform[Matrix.MSCALE_X] * mBitmap!!.width + MTransform[Matrix.MSKEW_X] * mBitmap!!.height + MTransform[Matrix.MTRANS_X]
        val y3 = MTransform[Matrix.MSKEW_Y] * mBitmap!!.width + MTransform[Matrix.MSCALE_Y] * mBitmap!!.height + MTransform[Matrix.MTRANS_Y]
        val x = x0 + x3
        val y = y0 + y3
        point.set(x / 2, y / 2)
    }

    /**
     * Each true flag nudges the sticker by 10 px. Flags combine, so left together with right
     * cancel out.
     */
    fun moveSticker(left: Boolean = false, up: Boolean = false, right: Boolean = false, down: Boolean = false) {
        try {
            if (left) bitmapMatrix.postTranslate(-10f, 0f)
            if (up) bitmapMatrix.postTranslate(0f, -10f)
            if (right) bitmapMatrix.postTranslate(10f, 0f)
            if (down) bitmapMatrix.postTranslate(0f, 10f)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requires setBaseLineViews to have supplied both guide views and the parent to be a View.
     * Otherwise the !! or the cast throws, the catch swallows it, and this event's translation is
     * skipped.
     */
    private fun moveCurrentSticker(event: MotionEvent) {
        try {
            val point = PointF()
            midDiagonalPoint(point)

            val x = point.x
            val y = point.y
            val parent = parent as View
            // The guide shows only while the centre is strictly inside parent centre ±10 px.
            // Example: width 1080 gives the window 530 < x < 550.
            mVViewBaseLine!!.visibility = if (x > (parent.width / 2.0f - 10) && x < (parent.width / 2.0f + 10)) View.VISIBLE else View.GONE
            isXBaseLineDetected = x > (parent.width / 2.0f - 10) && x < (parent.width / 2.0f + 10)
            mHViewBaseLine!!.visibility =
                if (y > (parent.height / 2.0f - 10) && y < (parent.height / 2.0f + 10)) View.VISIBLE else View.GONE
            isYBaseLineDetected = y > (parent.height / 2.0f - 10) && y < (parent.height / 2.0f + 10)
            // Raw screen coordinates are used for the delta, and lastX/lastY are updated after the
            // move so each event translates only by the distance since the previous one.
            bitmapMatrix.postTranslate(event.rawX - lastX, event.rawY - lastY)
            constrainSticker()
            lastX = event.rawX
            lastY = event.rawY
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws nothing until a bitmap is set. The four mapped corners computed here are top-left
     * (x0,y0), top-right (x1,y1), bottom-left (x2,y2) and bottom-right (x3,y3).
     */
    override fun onDraw(canvas: Canvas) {

        if (mBitmap == null) {
            return
        }

        canvas.save()
        bitmapMatrix.getValues(arrayOfFloat)
        val x0 = arrayOfFloat[Matrix.MSCALE_X] * 0.0f + arrayOfFloat[Matrix.MSKEW_X] * 0.0f + arrayOfFloat[Matrix.MTRANS_X]
        val y0 = arrayOfFloat[Matrix.MSKEW_Y] * 0.0f + arrayOfFloat[Matrix.MSCALE_Y] * 0.0f + arrayOfFloat[Matrix.MTRANS_Y]
        val x1 = arrayOfFloat[Matrix.MSCALE_X] * mBitmap!!.width + arrayOfFloat[Matrix.MSKEW_X] * 0.0f + arrayOfFloat[Matrix.MTRANS_X]
        val y1 = arrayOfFloat[Matrix.MSKEW_Y] * mBitmap!!.width + arrayOfFloat[Matrix.MSCALE_Y] * 0.0f + arrayOfFloat[Matrix.MTRANS_Y]
        val x2 = arrayOfFloat[Matrix.MSCALE_X] * 0.0f + arrayOfFloat[Matrix.MSKEW_X] * mBitmap!!.height + arrayOfFloat[Matrix.MTRANS_X]
        val y2 = arrayOfFloat[Matrix.MSKEW_Y] * 0.0f + arrayOfFloat[Matrix.MSCALE_Y] * mBitmap!!.height + arrayOfFloat[Matrix.MTRANS_Y]
        val x3 = arrayOfFloat[Matrix.MSCALE_X] * mBitmap!!.width + arrayOfFloat[Matrix.MSKEW_X] * mBitmap!!.height + arrayOfFloat[Matrix.MTRANS_X]
        val y3 = arrayOfFloat[Matrix.MSKEW_Y] * mBitmap!!.width + arrayOfFloat[Matrix.MSCALE_Y] * mBitmap!!.height + arrayOfFloat[Matrix.MTRANS_Y]
        val stickeralpha = stickerAlpha * 255 / 100
        bitmapPaint.alpha = stickeralpha
        canvas.drawBitmap(mBitmap!!, bitmapMatrix, bitmapPaint)
        // The border is drawn after the bitmap and before the handles, so it sits over the image
        // and under the handle icons. It receives the mapped top-left corner.
        drawBorderUsingRect(canvas, x0, y0)
        // Handles, outline and the size fields are refreshed only for the view whose id matches
        // the globally selected id.
        if (id == Constants.currentSelectedViewId) {
            // Delete goes at top-left, duplicate at top-right, rotate at bottom-left and resize at
            // bottom-right. Each rectangle is the icon size centred on its corner. These are also
            // the rectangles the touch hit tests use.
            dst_duplicate.left = (x1 - duplicateBitmapWidth / 2).toInt()
            dst_duplicate.right = (x1 + duplicateBitmapWidth / 2).toInt()
            dst_duplicate.top = (y1 - duplicateBitmapHeight / 2).toInt()
            dst_duplicate.bottom = (y1 + duplicateBitmapHeight / 2).toInt()
            dst_resize.left = (x3 - resizeBitmapWidth / 2).toInt()
            dst_resize.right = (x3 + resizeBitmapWidth / 2).toInt()
            dst_resize.top = (y3 - resizeBitmapHeight / 2).toInt()
            dst_resize.bottom = (y3 + resizeBitmapHeight / 2).toInt()
            dst_rotate.left = (x2 - rotateBitmapWidth / 2).toInt()
            dst_rotate.right = (x2 + rotateBitmapWidth / 2).toInt()
            dst_rotate.top = (y2 - rotateBitmapHeight / 2).toInt()
            dst_rotate.bottom = (y2 + rotateBitmapHeight / 2).toInt()
            dst_delete.left = (x0 - deleteBitmapWidth / 2).toInt()
            dst_delete.right = (x0 + deleteBitmapWidth / 2).toInt()
            dst_delete.top = (y0 - deleteBitmapHeight / 2).toInt()
            dst_delete.bottom = (y0 + deleteBitmapHeight / 2).toInt()
            currentWidth = x3 - x1
            currentHeight = y3 - y1
            minWidth = currentWidth
            minHeight = currentHeight
            centerX = (x0 + x3) / 2
            centerY = (y0 + y3) / 2
            canvas.drawLine(x0, y0, x1, y1, localPaint)
            canvas.drawLine(x1, y1, x3, y3, localPaint)
            canvas.drawLine(x2, y2, x3, y3, localPaint)
            canvas.drawLine(x2, y2, x0, y0, localPaint)
            val size = currentSize
            // When either side of currentSize is under 60 px, only the resize icon is drawn. All
            // four hit rectangles were still updated above, so taps near the hidden handles still
            // register.
            if (size[0] < 60 || size[1] < 60) {
                if (isInBottomRight)
                    canvas.drawCircle(x3, y3, 40.0f, circlePaint)
                canvas.drawBitmap(resizeBitmap!!, null, dst_resize, optionPaint)
                isEnableBorder = isInBottomRight
            } else {
                if (isInTopLeft)
                    canvas.drawCircle(x0, y0, 40.0f, circlePaint)
                if (isInTopRight)
                    canvas.drawCircle(x1, y1, 40.0f, circlePaint)
                if (isInBottomLeft)
                    canvas.drawCircle(x2, y2, 40.0f, circlePaint)
                if (isInBottomRight)
                    canvas.drawCircle(x3, y3, 40.0f, circlePaint)

                canvas.drawBitmap(deleteBitmap!!, null, dst_delete, optionPaint)
                canvas.drawBitmap(duplicateBitmap!!, null, dst_duplicate, optionPaint)
                canvas.drawBitmap(rotateBitmap!!, null, dst_rotate, optionPaint)
                canvas.drawBitmap(resizeBitmap!!, null, dst_resize, optionPaint)
                // isEnableBorder follows the corner highlights as of the latest draw. The
                // rotate-handle ACTION_MOVE branch needs it true, so that branch depends on a draw
                // having happened after the highlight was set.
                isEnableBorder = isInTopLeft || isInTopRight || isInBottomLeft || isInBottomRight
            }
        }

        canvas.restore()
    }

    /**
     * Each handle test pads its rectangle by 20 px per side. Example: a 48 px icon at corner
     * (100,100) spans 76..124, so touches from 56..144 count.
     */
    private fun isInDelete(event: MotionEvent): Boolean {
        val d_i_f = 20
        val rect = dst_delete
        val l = rect.left - d_i_f
        val t = rect.top - d_i_f
        val r = rect.right + d_i_f
        val b = rect.bottom + d_i_f
        return event.getX(0) in l.toFloat()..r.toFloat() && event.getY(0) in t.toFloat()..b.toFloat()
    }

    private fun isInResize(event: MotionEvent): Boolean {
        val d_i_f = 20
        val rect = dst_resize
        val l = rect.left - d_i_f
        val t = rect.top - d_i_f
        val r = rect.right + d_i_f
        val b = rect.bottom + d_i_f
        return event.getX(0) in l.toFloat()..r.toFloat() && event.getY(0) in t.toFloat()..b.toFloat()
    }

    private fun isInRotate(event: MotionEvent): Boolean {
        val d_i_f = 20
        val rect = dst_rotate
        val l = rect.left - d_i_f
        val t = rect.top - d_i_f
        val r = rect.right + d_i_f
        val b = rect.bottom + d_i_f
        return event.getX(0) in l.toFloat()..r.toFloat() && event.getY(0) in t.toFloat()..b.toFloat()
    }

    private fun isInDuplicate(event: MotionEvent): Boolean {
        val d_i_f = 20
        val rect = dst_duplicate
        val l = rect.left - d_i_f
        val t = rect.top - d_i_f
        val r = rect.right + d_i_f
        val b = rect.bottom + d_i_f
        return event.getX(0) in l.toFloat()..r.toFloat() && event.getY(0) in t.toFloat()..b.toFloat()
    }

    /**
     * Same bounds test as the handle checks, but without padding.
     */
    private fun isInButton(event: MotionEvent, button: Rect?): Boolean {
        val l = button!!.left
        val r = button.right
        val t = button.top
        val b = button.bottom
        return event.getX(0) in l.toFloat()..r.toFloat() && event.getY(0) in t.toFloat()..b.toFloat()
    }

    /**
     * Snaps the sticker centre onto the parent's centre when it is strictly within 6 px on an
     * axis. Integer division halves the parent size. Example: width 1080 with centre x 537 gives
     * moveX 3, and each axis snaps independently.
     */
    private fun constrainSticker() {
        val pointF = PointF()
        midDiagonalPoint(pointF)

        var moveX = 0f
        var moveY = 0f

        val stickerView = parent as View
        val width = stickerView.width
        val height = stickerView.height

        getMappedCenterPoint(currentCenterPoint, point, tmp)
        val x = pointF.x
        val y = pointF.y
        if (x < width / 2 + 6 && x > width / 2 - 6) {
            moveX = width / 2 - x
        }
        if (y < height / 2 + 6 && y > height / 2 - 6) {
            moveY = height / 2 - y
        }
        this.bitmapMatrix.postTranslate(moveX, moveY)
    }

    /**
     * Two paths. An unlocked, selected sticker of a matching type edits and consumes every event.
     * Otherwise the event may be forwarded and is consumed only when it lands on the bitmap.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isLock != 1 && id == Constants.currentSelectedViewId) {
            if (Constants.currentSelectedViewType == ElementType.NONE || Constants.currentSelectedViewType == ElementType.STICKER) {
                // The gesture detector sees every event first, so taps on handles still reach
                // ClickListener while the modes below run.
                gestureDetector!!.onTouchEvent(event)
                // Size snapshot from before this event's transform. The resize branch uses it for
                // its minimum-size check.
                val size = currentSize
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        invalidate()
                        verticalDashView?.visibility = View.GONE
                        horizontalDashView?.visibility = View.GONE
                        isXBaseLineDetected = false
                        isYBaseLineDetected = false
                        // A touch on the delete handle starts no mode; deletion waits for a
                        // confirmed tap. The duplicate handle likewise starts none.
                        if (!isInDelete(event)) {
                            if (isInResize(event)) {
                                isInResize = true
                                // The resize handle stores the finger-to-centre distance, so
                                // ACTION_MOVE can scale by how that distance changes.
                                lastRotateDegree = rotationToStartPoint(event)
                                midPointToStartPoint(event)
                                lastLength = diagonalLength(event)
                            } else if (isInRotate(event)) {
                                isInRotate = true
                                lastRotateDegree = rotationToStartPoint(event)
                                midPointToStartPointRotate(event)
                                lastLength = diagonalLength(event)
                                // The rotate handle and the body both require setOperationListener
                                // to have been called, because of the !!.
                                operationListener!!.onRotate(this)
                            } else if (!isInDuplicate(event)) {
                                isInSide = true
                                lastX = event.rawX
                                lastY = event.rawY
                                // A body drag records raw coordinates for the incremental move and
                                // snapshots the matrix.
                                savedMatrix.set(bitmapMatrix)
                                operationListener!!.onRotate(this)
                            }
                        }
                        operationListener?.onEdit(this)

                    }
                    MotionEvent.ACTION_MOVE -> {
                        invalidate()
                        // Corner flags latch: they are recomputed on each ACTION_MOVE until one
                        // becomes true, then stay set until ACTION_UP/CANCEL.
                        if (!isInTopLeft && !isInTopRight && !isInBottomLeft && !isInBottomRight) {
                            isInTopLeft = isInDelete(event)
                            isInTopRight = isInDuplicate(event)
                            isInBottomLeft = isInRotate(event)
                            isInBottomRight = isInResize(event)
                        }
                        if (isPointerDown) {
                            if (event.pointerCount > 1) {
                                val newDistance = calculateDistance(event)
                                val newRotation = calculateRotation(event)
                                moveMatrix.set(savedMatrix)
                                // The scale is absolute from gesture start. Example: fingers 200
                                // px apart at ACTION_POINTER_DOWN and 300 px now give 1.5 around
                                // localPointF.
                                moveMatrix.postScale(
                                    newDistance / oldDistance,
                                    newDistance / oldDistance,
                                    localPointF.x,
                                    localPointF.y
                                )
                                // Brings the start angle plus finger rotation into 0..360 so it
                                // can be compared with the snap windows.
                                var rotationDelta = newRotation - oldRotation
                                if (downAngle < 0f) {
                                    downAngle += 360f
                                }
                                if (downAngle > 360f) {
                                    downAngle -= 360f
                                }
                                var normalizedDelta = if (rotationDelta < 0f) rotationDelta + 360f else rotationDelta
                                if (normalizedDelta > 360f) {
                                    normalizedDelta -= 360f
                                }
                                var resultAngle = downAngle + normalizedDelta
                                if (resultAngle > 360f) {
                                    resultAngle -= 360f
                                }
                                // snap the resulting angle to a nearby multiple of 45 degrees
                                val snapAngle: Float? = when {
                                    resultAngle < 4f || resultAngle > 356f -> 0f
                                    resultAngle > 41f && resultAngle < 49f -> 45f
                                    resultAngle > 86f && resultAngle < 94f -> 90f
                                    resultAngle > 131f && resultAngle < 139f -> 135f
                                    resultAngle > 176f && resultAngle < 184f -> 180f
                                    resultAngle > 221f && resultAngle < 229f -> 225f
                                    resultAngle > 266f && resultAngle < 274f -> 270f
                                    resultAngle > 311f && resultAngle < 319f -> 315f
                                    else -> null
                                }
                                // A snap adjusts the delta so the final angle lands exactly on the
                                // multiple. Example: downAngle 30 plus 14 is 44, which lies inside
                                // 41..49, so the delta becomes 15 and the sticker ends at 45°.
                                // Outside every window the raw delta is used.
                                if (snapAngle != null) {
                                    rotationDelta += snapAngle - resultAngle
                                }
                                // Rotation and scale share the pivot fixed at ACTION_POINTER_DOWN,
                                // so the sticker turns about its centre as it was when the pinch
                                // started.
                                moveMatrix.postRotate(rotationDelta, localPointF.x, localPointF.y)
                                bitmapMatrix.set(moveMatrix)
                                invalidate()
                            }
                        } else if (isInResize) {
                            // The ratio is taken against the previous event, so steps compound.
                            // Example: a finger-to-centre distance of 100 then 110 scales by 1.1.
                            val scale = diagonalLength(event) / lastLength
                            lastLength = diagonalLength(event)
                            // Rejects a step that would make the larger side 25 dp or smaller.
                            // lastLength has already advanced, so the rejected motion is not
                            // retried.
                            if ((if (size[0] > size[1]) size[0] else size[1]) * scale > Utils.dpToPx(25f)) {
                                val pointF = PointF()
                                midDiagonalPoint(pointF)
                                this.bitmapMatrix.postScale(scale, scale, pointF.x, pointF.y)
                                invalidate()
                            }
                        } else if (isInMove && isEnableBorder) {
                            var scale = diagonalLength(event) / lastLength
                            if (diagonalLength(event) / halfDiagonalLength > MIN_SCALE || scale >= 1) {
                                if (diagonalLength(event) / halfDiagonalLength < MAX_SCALE || scale <= 1) {
                                    lastLength = diagonalLength(event)
                                } else {
                                    scale = 1f
                                    if (!isInRotate(event)) {
                                        isInRotate = false
                                    }
                                }
                            } else {
                                scale = 1f
                                if (!isInRotate(event)) {
                                    isInRotate = false
                                }
                            }
                            val pointF = PointF()
                            midDiagonalPoint(pointF)
                            this.bitmapMatrix.postScale(scale, scale, pointF.x, pointF.y)
                            invalidate()
                        } else if (isInRotate && isEnableBorder) {
                            val rotationDegree = rotationToStartPoint(event)
                            val pointF = PointF()
                            midDiagonalPoint(pointF)
                            this.bitmapMatrix.postRotate(
                                2 * (rotationDegree - lastRotateDegree),
                                pointF.x,
                                pointF.y
                            )
                            lastRotateDegree = rotationToStartPoint(event)
                            invalidate()
                        } else if (isInSide) {
                            moveCurrentSticker(event)
                            invalidate()
                        }
                        // Any movement shows both dash views. ACTION_DOWN hides them again at the
                        // start of the next gesture.
                        verticalDashView?.visibility = View.VISIBLE
                        horizontalDashView?.visibility = View.VISIBLE
                    }
                    // Ends every gesture: clears corner highlights, modes, pinch state and centre
                    // guides.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                        invalidate()
                        isInTopLeft = false
                        isInTopRight = false
                        isInBottomLeft = false
                        isInBottomRight = false

                        isInResize = false
                        isInRotate = false
                        isInMove = false
                        isInSide = false
                        isPointerDown = false
                        isEnableBorder = false
                        isXBaseLineDetected = false
                        isYBaseLineDetected = false
                        mVViewBaseLine?.visibility = View.GONE
                        mHViewBaseLine?.visibility = View.GONE
                        invalidate()
                    }
                    // If the second finger is over 1 px away, this snapshots the matrix, finger
                    // distance, finger angle, matrix angle and centre pivot for the pinch. In both
                    // cases the one-finger modes are cleared, so a drag in progress stops.
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        invalidate()
                        oldDist = spacing(event)
                        if (oldDist > pointerLimitDis) {
                            lastRotateDegree = rotation(event)
                            isPointerDown = true
                            savedMatrix.set(bitmapMatrix)
                            midPointToStartPoint(event)
                            oldDistance = calculateDistance(event)
                            oldRotation = calculateRotation(event)
                            downAngle = currentAngle
                            midPoint = mappedCenterPoint
                            midDiagonalPoint(localPointF)
                        } else {
                            isPointerDown = false
                        }
                        isInSide = false
                        isInResize = false
                        isInRotate = false
                        isInMove = false
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        invalidate()
                        midPointToStartPoint(event)
                        lastX = event.rawX
                        lastY = event.rawY
                        // rawX belongs to pointer index 0. When index 0 is the finger lifting, the
                        // offset to pointer 1 is subtracted so lastX/lastY become the remaining
                        // finger's raw position.
                        if (event.findPointerIndex(event.getPointerId(event.actionIndex)) == 0) {
                            lastX -= event.getX(0) - event.getX(1)
                            lastY -= event.getY(0) - event.getY(1)
                        }
                        isEnableBorder = false
                    }
                    else -> {
                    }
                }
                return true
            }
        }

        // When another sticker is selected (-1 meaning none), the event is forwarded to the
        // callback listener.
        if (mEventCallbackListener != null && id != Constants.currentSelectedViewId && Constants.currentSelectedViewId != -1) {
            mEventCallbackListener?.onEventDetected(event)
        }
        // An unselected or locked sticker consumes only touches on its mapped bitmap, so other
        // touches fall through to views below it.
        if (gestureDetector == null || !isInBitmap(event)) {
            return false
        }
        gestureDetector!!.onTouchEvent(event)

        return true
    }


    /**
     * Bitmap size times the ImageView's own matrix scale, times currentScale of bitmapMatrix.
     * Rotation does not change it. Example: a 200x100 bitmap under an identity image matrix at
     * scale 1.5 gives 300x150.
     */
    val currentSize: FloatArray
        get() {
            val indentity = FloatArray(9)
            matrix.getValues(indentity)
            val width = (indentity[Matrix.MSCALE_X]) * mBitmap!!.width
            val height = (indentity[Matrix.MSCALE_Y]) * mBitmap!!.height
            return floatArrayOf(width * currentScale, height * currentScale)
        }

    /**
     * Replaces mBitmap with a mirrored copy and leaves bitmapMatrix unchanged, so position, scale
     * and rotation stay the same. Flipping twice restores the image. mOriginalBitmap is not
     * touched.
     */
    fun flipSticker(flipHorizontal: Boolean, flipVertical: Boolean) {
        if (mBitmap != null) {
            val mBitmapWidth = mBitmap!!.width
            val mBitmapHeight = mBitmap!!.height
            val matrix = Matrix()
            matrix.postScale(
                (if (flipHorizontal) -1 else 1).toFloat(),
                (if (flipVertical) -1 else 1).toFloat(),
                mBitmapWidth / 2f,
                mBitmapHeight / 2f
            )
            mBitmap = Bitmap.createBitmap(
                mBitmap!!.copy(Bitmap.Config.ARGB_8888, true),
                0,
                0,
                mBitmapWidth,
                mBitmapHeight,
                matrix,
                true
            )
            invalidate()
        }
    }

    inner class ClickListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        /**
         * Taps outside the view's visible screen rectangle, or on neither the bitmap nor any
         * handle rectangle, go to onNewElementDetected and return false.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {


            if (!isMotionEventInsideView(e) || !isInBitmap(e) && !isInDelete(e) && !isInResize(e) && !isInRotate(
                    e
                ) && !isInDuplicate(e)
            ) {
                mEventCallbackListener?.onNewElementDetected(e)
                return false
            }


            // Tapping an unselected sticker reports onClicked. On a selected one, duplicate is
            // checked before delete, so where both padded rectangles overlap, duplicate wins.
            if (id != Constants.currentSelectedViewId) {
                operationListener?.onClicked(this@StickerView)
            } else if (isInDuplicate(e)) {
                operationListener?.onDuplicate(this@StickerView)
            } else if (isInDelete(e)) {
                if (operationListener != null) {
                    operationListener!!.onDeleteClick()
                }
            }

            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return super.onDoubleTap(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Compares raw event coordinates with the rectangle from getGlobalVisibleRect, so a clipped or
     * partly off-screen view only accepts taps on its visible part.
     */
    fun isMotionEventInsideView(event: MotionEvent): Boolean {
        val rect = Rect()
        getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * Implemented by the container to receive touches this sticker does not handle itself.
     */
    interface EventCallbackListener {
        fun onEventDetected(event: MotionEvent)

        fun onNewElementDetected(event: MotionEvent)
    }


    /**
     * Returns a new solid bitmap of the given size, filled with the colour resolved from
     * colorStringName. It does not modify mBitmap.
     */
    fun prepareBitmap(width: Int, height: Int): Bitmap? {
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ColorUtils.colorCode(colorStringName)
        canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), paint)
        return resultBitmap
    }

    /**
     * Measured in bitmap pixels, not screen pixels, so it does not change as the sticker is
     * scaled.
     */
    private fun setDiagonalLength() {
        halfDiagonalLength =
            hypot(mBitmap!!.width.toDouble(), mBitmap!!.height.toDouble()) / 2
    }

    fun stickerAlpha(value: Int) {
        stickerAlpha = value
        invalidate()
    }

    /**
     * SRC_IN recolours every non-transparent pixel to c and keeps each pixel's alpha, so the shape
     * stays the same. It works on the current mBitmap and replaces it, leaving mOriginalBitmap as
     * it was.
     */
    fun setBGColor(c: Int= -3) {
        bgColor = c
        val p = Paint()
        p.isAntiAlias = true
        p.isFilterBitmap = false
        val filter = PorterDuffColorFilter(c, PorterDuff.Mode.SRC_IN)
        p.colorFilter = filter
        val width = mBitmap!!.width
        val resItem = Bitmap.createBitmap(width, mBitmap!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resItem)
        canvas.drawBitmap(mBitmap!!, 0f, 0f, p)
        mBitmap = resItem
        invalidate()
    }

    fun applyTint() {
    }

    fun getBitmap(): Bitmap? {
        return mBitmap
    }

    /**
     * Resets the transform, installs the bitmap as both current and original, then recomputes the
     * diagonal, scale limits and handle icons before building the matrix.
     */
    fun setBitmap(
        bitmap: Bitmap?, bWidth:Int =0, bHeight:Int =0, originalTransX:Int =0, originalTransY:Int =0, originalDegree:Float =0.0f,
        isEdit :Boolean = true, isFlip:Boolean = false) {
        bitmapMatrix.reset()

        mBitmap = bitmap
        mOriginalBitmap = bitmap
        setDiagonalLength()
        initBitmaps()

        var w:Int = 0
        var h:Int = 0

        w = if(bWidth == 0){
            mBitmap!!.width
        }else{
            bWidth
        }

        h = if(bHeight == 0){
            mBitmap!!.height
        }else{
            bHeight
        }


        // The x scale (held in scaleH) is bWidth divided by the bitmap width, and the y scale
        // comes from bHeight. A zero falls back to the midpoint of MIN_SCALE and MAX_SCALE.
        // Example: bitmap 200x100 with bWidth 400 and bHeight 100 gives x 2, y 1.
        var scaleH = if(bWidth == 0){
            (MIN_SCALE + MAX_SCALE) / 2f
        }else{
            w.toFloat() / mBitmap!!.width.toFloat()
        }

        var scaleW = if(bHeight == 0){
            (MIN_SCALE + MAX_SCALE) / 2f
        }else{
            h.toFloat() / mBitmap!!.height.toFloat()
        }

        bitmapMatrix.preScale(scaleH  ,scaleW, 0f,0f)
        // Scaling about the origin comes first, then the translation, so (originalTransX,
        // originalTransY) is the top-left corner before rotation. The rotation is then applied
        // about that corner plus half of w,h.
        bitmapMatrix.postTranslate(originalTransX.toFloat(), originalTransY.toFloat())

        val x = originalTransX + w / 2f
        val y = originalTransY + h / 2f
        bitmapMatrix.postRotate(originalDegree, x, y)

        invalidate()

    }


    fun setBaseLineViews(
        vViewBaseLine: VerticalDashView?, hViewBaseLine: HorizontalDashView?
    ) {
        mVViewBaseLine = vViewBaseLine
        mHViewBaseLine = hViewBaseLine
    }

    /**
     * Call before setBitmap, since initBitmaps reads the screen width to set the scale limits.
     */
    fun setEditorSize(screenWidth: Int, screenHeight: Int) {
        mScreenwidth = screenWidth
        mScreenHeight = screenHeight
    }

    fun setOperationListener(operationListener: OperationListener?) {
        this.operationListener = operationListener
    }

    /*apply a gradient bitmap to the sticker, either replacing it or masking it with DST_IN*/
    fun setGradientBitmap(maskBitmap: Bitmap,isAddFromState : Boolean = false) {
        try {
            // The mask is resized to the current bitmap's pixel size, so mBitmap must already be
            // set.
            val mBitmap2: Bitmap = Bitmap.createScaledBitmap(
                maskBitmap,
                mBitmap!!.width,
                mBitmap!!.height, true
            )
            isGradientEnabled = true
            // When restoring from state, the gradient replaces the sticker outright and becomes
            // the original as well. Alpha, rotation and flip are then re-applied.
            if(isAddFromState){

                mBitmap = mBitmap2
                mOriginalBitmap = mBitmap2
                applyTint()
                stickerAlpha(stickerAlpha)
                if (this.currentRotation != 0F) {
                    rotateSticker(360 - this.currentRotation)
                }
                flipSticker(flipX == 1, flipY == 1)
            }else{
                // Otherwise the gradient is drawn first, and the sticker is drawn over it with
                // DST_IN. This keeps gradient pixels only where the sticker is opaque, scaled by
                // the sticker's alpha. The result is the sticker's shape filled with the gradient;
                // mOriginalBitmap is left unchanged.
                val resItem = Bitmap.createBitmap(
                    mBitmap!!.width,
                    mBitmap!!.height, Bitmap.Config.ARGB_8888
                )
                val mBitmap1: Bitmap = if(isAddFromState) {
                    Bitmap.createScaledBitmap(
                        maskBitmap,
                        Constants.localWidth,
                        Constants.localHeight,
                        true
                    )
                }else{
                    Bitmap.createScaledBitmap(
                        maskBitmap,
                        mBitmap!!.width,
                        mBitmap!!.height,
                        true
                    )
                }

                val rectF = RectF()
                rectF.left = 0F
                rectF.top = 0F
                rectF.right = mBitmap!!.width.toFloat()
                rectF.bottom = mBitmap!!.height.toFloat()
                try {
                    val canvas = Canvas(resItem)
                    val paint2 = Paint()
                    paint2.isAntiAlias = true
                    paint2.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                    canvas.drawBitmap(mBitmap1, 0f, 0f, null)
                    canvas.drawBitmap(mBitmap!!, 0f, 0f, paint2)
                    mBitmap = resItem
                    invalidate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The canvas is rotated about the mapped top-left corner (the centerX/centerY parameters) by
     * the sticker's angle, so an axis-aligned rectangle from that corner lines up with the rotated
     * sticker. Nothing is drawn unless drawBorder is 1.
     */
    private fun drawBorderUsingRect(canvas: Canvas, centerX: Float, centerY: Float) {

        try {
            if (drawBorder == 1) {
                borderPaint.color = borderColorHEX
                borderPaint.style = Paint.Style.STROKE
                borderPaint.strokeWidth = mBorderSize
                borderPaint.alpha = borderAlpha
                borderPaint.isAntiAlias = true
                borderPaint.isDither = true

                val left2 =
                    mBitmap!!.width * currentScale
                val top2 =
                    mBitmap!!.height * currentScale

                canvas.save()
                val angle = currentRotation
                canvas.rotate(-angle, centerX, centerY)

                val outline = RectF()
                if (borderPosition == -1) {
                    // The stroke is centred on the rectangle path. Example: size 45 with a 300x200
                    // sticker at -1 insets the rectangle by 22.5 to 255x155, so the stroke's outer
                    // edge meets the sticker edge. At 1 it grows by 22.5, so the inner edge meets
                    // it.
                    outline.left = centerX + mBorderSize / 2
                    outline.top = centerY + mBorderSize / 2
                    outline.right = outline.left + left2 - mBorderSize
                    outline.bottom = outline.top + top2 - mBorderSize
                } else if (borderPosition == 0) {
                    outline.left = centerX
                    outline.top = centerY
                    outline.right = centerX + left2
                    outline.bottom = centerY + top2
                } else if (borderPosition == 1) {
                    outline.left = centerX - mBorderSize / 2
                    outline.top = centerY - mBorderSize / 2
                    outline.right = outline.left + left2 + mBorderSize
                    outline.bottom = outline.top + top2 + mBorderSize
                }
                canvas.drawRect(outline, borderPaint)


                canvas.restore()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*rotate the sticker around its center point
     *flow of this method:
     *calculate the center point of the sticker
     *rotate the sticker on its center point
     */
    fun rotateSticker(value :Float) {
        try {
            val passedValue = value
            val currentRotationValue = currentRotation
            // currentRotation is the negated matrix angle, so this post-rotation makes the
            // resulting angle equal value, give or take currentRotation's rounding. Example:
            // matrix at 30° reports -30; value 10 posts -20 and leaves the matrix at 10°.
            val finalValue = (currentRotationValue) + (passedValue)
            val point = PointF()
            midDiagonalPoint(point)
            bitmapMatrix.postRotate(finalValue, point.x, point.y)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*reset the current sticker with new sticker*/
    fun replaceSticker(mDrawable: Bitmap?) {
        try {

            // A null bitmap returns with nothing changed. Otherwise bitmapMatrix is kept, so the
            // new bitmap takes the old placement, and a bitmap of a different size appears larger
            // or smaller accordingly.
            if (mDrawable == null) return
            mBitmap = mDrawable
            mOriginalBitmap = mDrawable
            applyTint()
            stickerAlpha(stickerAlpha)
            if (this.currentRotation != 0F) {
                rotateSticker(360 - this.currentRotation)
            }
            invalidate()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /*resize the sticker to increase/decrease*/
    fun resizeSticker(resizeType: Boolean) {
        try {
            // true shrinks and false grows. The factor is the view width minus or plus 10 px,
            // divided by the view width; a 1000 px view gives 0.99 or 1.01 about the sticker
            // centre. Shrinking is allowed only while currentSize[0] exceeds 100.
            if (currentSize[0] > 100 || !resizeType) {
                val pointF = PointF()
                midDiagonalPoint(pointF)
                val scaleFactor =
                    (if (resizeType) width - 10f else width + 10f) / width
                bitmapMatrix.postScale(scaleFactor, scaleFactor, pointF.x, pointF.y)
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun calculateDistance(paramFloat1: Float, paramFloat2: Float, paramFloat3: Float, paramFloat4: Float): Float {
        val d1 = paramFloat1.toDouble() - paramFloat3
        val d2 = paramFloat2.toDouble() - paramFloat4
        return sqrt(d1 * d1 + d2 * d2).toFloat()
    }

    private fun calculateDistance(paramMotionEvent: MotionEvent?): Float {
        // Returns 0 when the event is null or has fewer than two pointers. In that case the pinch
        // scale ratio in ACTION_MOVE would divide by zero.
        return if (paramMotionEvent != null && paramMotionEvent.pointerCount >= 2) calculateDistance(paramMotionEvent.getX(0), paramMotionEvent.getY(0), paramMotionEvent.getX(1), paramMotionEvent.getY(1)) else 0.0f
    }

    private fun calculateRotation(paramFloat1: Float, paramFloat2: Float, paramFloat3: Float, paramFloat4: Float): Float {
        return Math.toDegrees(atan2(paramFloat2.toDouble() - paramFloat4, paramFloat1.toDouble() - paramFloat3)).toFloat()
    }

    private fun calculateRotation(paramMotionEvent: MotionEvent?): Float {
        // Gives the same angle as rotation(): pointer 1 towards pointer 0, in degrees. It returns
        // 0 when fewer than two pointers are present.
        return if (paramMotionEvent != null && paramMotionEvent.pointerCount >= 2) calculateRotation(paramMotionEvent.getX(0), paramMotionEvent.getY(0), paramMotionEvent.getX(1), paramMotionEvent.getY(1)) else 0.0f
    }

    /**
     * Maps through the ImageView's own matrix, not bitmapMatrix.
     */
    fun getMappedPoints(dst: FloatArray, src: FloatArray) {
        matrix.mapPoints(dst, src)
    }

    /**
     * Adds half of currentSize to the translation, maps that point through the ImageView's matrix
     * and writes it to dst. Both point and tmp are overwritten. Since currentSize ignores
     * rotation, this is the centre of the unrotated box anchored at the top-left corner.
     */
    fun getMappedCenterPoint(dst: PointF, point: FloatArray, tmp: FloatArray) {
        val currentTransCenter = currentTrans
        val currentSizeCenter = currentSize
        tmp[0] = currentTransCenter[0] + currentSizeCenter[0] / 2.0f
        tmp[1] = currentTransCenter[1] + currentSizeCenter[1] / 2.0f
        getMappedPoints(point, tmp)
        dst.set(point[0], point[1])
    }

    val centerPoint: PointF
        get() {
            val pointF = PointF()
            getCenterPoint(pointF)
            return pointF
        }

    /**
     * Half the bitmap's pixel size, in bitmap coordinates and unmapped. BITMAP_SCALE of 1 leaves
     * it unchanged.
     */
    fun getCenterPoint(dst: PointF) {
        dst.set(mBitmap!!.width * BITMAP_SCALE / 2, mBitmap!!.height * BITMAP_SCALE / 2)
    }

    override fun setImageResource(resId: Int) {
        // Routes the decoded resource through setBitmap with default arguments, so the ImageView's
        // own drawable is never set.
        setBitmap(BitmapFactory.decodeResource(resources, resId))
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The detector's factor is relative to its previous event, so successive posts
            // compound around the moving focus point.
            mScaleFactor = detector.scaleFactor
            this@StickerView.bitmapMatrix.postScale(
                this@StickerView.mScaleFactor,
                this@StickerView.mScaleFactor,
                detector.focusX,
                detector.focusY
            )
            invalidate()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            super.onScaleEnd(detector)
        }
    }

    companion object {
        /**
         * Multiplier for handle icon sizes and for getCenterPoint. At 1 it changes neither.
         */
        private const val BITMAP_SCALE = 1.0f
    }
}
