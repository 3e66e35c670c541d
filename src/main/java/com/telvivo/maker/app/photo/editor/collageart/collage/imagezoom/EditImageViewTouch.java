/*
 * Turns raw touch events into zoom and pan calls on the transform inherited from EditImageView.
 * onTouchEvent passes every event to the pinch detector first and to the tap-and-drag detector
 * only while no pinch is running, so a two-finger gesture never also pans or fires a tap. Both
 * detectors' listeners read the current scale through getScale and change it with zoomTo or panBy.
 * When the last finger lifts, the pressed state is cleared and a scale pinched below the minimum
 * is snapped back to it.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * EditImageView driven by touch: one finger pans, two fingers pinch-zoom about their focus, a
 * double tap zooms in (or back out when already zoomed), a confirmed single tap is reported to
 * the listener and a long press performs the view's long click.
 */
public class EditImageViewTouch extends EditImageView {
    public interface OnImageViewTouchSingleTapListener {
        void onSingleTapConfirmed();
    }

    protected ScaleGestureDetector mScaleDetector;
    protected GestureDetector mGestureDetector;
    private OnImageViewTouchSingleTapListener mSingleTapListener;

    public EditImageViewTouch(Context context) {
        this(context, null);
    }

    public EditImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by the frame-to-frame factor, so successive pinch
                // frames compound; the focus point stays fixed under the fingers.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mSingleTapListener != null) {
                    mSingleTapListener.onSingleTapConfirmed();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Zooms in by doubling while below half the maximum, capped at the maximum;
                // otherwise resets to the minimum. With a maximum of 4, a scale of 1 goes to 2,
                // and a scale of 2 (not below 2) goes back to the minimum.
                float target = scale < getMaxScale() / 2f ? Math.min(getMaxScale(), scale * 2f) : getMinScale();
                zoomTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Skips panning during a pinch, so a scroll reported while two fingers are down
                // does not fight zoomTo.
                if (e2.getPointerCount() > 1 || mScaleDetector.isInProgress()) {
                    return false;
                }
                panBy(-distanceX, -distanceY);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // No long click fires during a pinch; the pressed state set here is cleared by
                // onTouchEvent on ACTION_UP.
                if (isLongClickable() && !mScaleDetector.isInProgress()) {
                    setPressed(true);
                    performLongClick();
                }
            }
        });
    }

    public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
        mSingleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pinch detector sees every event, so it can tell when a second finger starts a pinch.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Masking drops the pointer-index bits, so only the action itself is compared.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            setPressed(false);
            // A pinch can push the scale below the minimum, because onScale does not clamp it; the
            // image springs back only when the finger lifts.
            if (getScale() < getMinScale()) {
                zoomTo(getMinScale());
            }
        }
        // Always consumes the event, so the whole gesture stream keeps arriving here.
        return true;
    }
}
