/*
 * Forwards each touch event detected by the background layout to the activity's updateTouchEvent,
 * adding no logic of its own.
 */
package com.telvivo.maker.app.photo.editor.collageart.activities

import android.view.MotionEvent

import com.telvivo.maker.app.photo.editor.collageart.view.BackgroundLinearlayout

class BackgroundEventListener(
    private val activity: EditActivity
) : BackgroundLinearlayout.EventCallbackListener {
    override fun onEventDetected(motionEvent: MotionEvent) {
        activity.updateTouchEvent(motionEvent)
    }
}
