/*
 * A ConstraintLayout that gives every non-null touch event it receives to a GestureDetector and
 * then to mEventCallbackListener as a raw event. The detector is built in each constructor and
 * reports confirmed single taps to mCallbackListener. Both listeners are public and optional, and
 * a null listener just skips its step.
 */
package com.telvivo.maker.app.photo.editor.collageart.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class BackgroundLinearlayout : ConstraintLayout {
    private var mDetector: GestureDetector? = null
    var mCallbackListener: CallbackListener? = null
    var mEventCallbackListener: EventCallbackListener? = null

    interface EventCallbackListener {
        fun onEventDetected(ev: MotionEvent)
    }

    interface CallbackListener {
        fun onViewClick(ev: MotionEvent)
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initViews()
    }

    /**
     * Returns true for every non-null event, so after taking ACTION_DOWN this view keeps getting
     * the MOVE and UP events of the same gesture, which the detector needs to recognise a tap.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        } else {
            val mDetector: GestureDetector? = mDetector
            if (mDetector != null) {
                mDetector.onTouchEvent(event)
            }
            val mEventCallbackListener: EventCallbackListener? = mEventCallbackListener
            if (mEventCallbackListener != null) {
                mEventCallbackListener.onEventDetected(event)
            }
            return true
        }
    }

    private fun initViews() {
        mDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTap(event: MotionEvent): Boolean {
                    return super.onDoubleTap(event)
                }

                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                }

                // SimpleOnGestureListener also acts as the double-tap listener, so this fires only
                // after the double-tap timeout passes with no second tap, and a click is reported
                // after a short delay.
                override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
                    if (mCallbackListener != null) {
                        mCallbackListener!!.onViewClick(ev)
                        return true
                    } else {
                        return false
                    }
                }
            })
    }
}
