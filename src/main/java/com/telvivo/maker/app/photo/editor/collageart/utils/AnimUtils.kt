/*
 * Each helper starts one view animation: the slide helpers load XML resources and need a Context,
 * while the fade helpers build an AlphaAnimation in code and need none.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.telvivo.maker.app.photo.editor.collageart.R

/**
 * Small view animations of the share and premium screens. Each shows the view before animating
 * it.
 */
object AnimUtils {
    /** Slides the view up into place (R.anim.anim_up). */
    fun slideUpFast(context: Context?, view: View) {
        // A null context returns at once, leaving both visibility and animation unchanged.
        if (context == null) return
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_up))
    }

    /** Sweeps the view from left to right (R.anim.anim_slide_right), used for the shimmer. */
    fun slideRight(context: Context?, view: View) {
        // A null context returns at once, leaving both visibility and animation unchanged.
        if (context == null) return
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_slide_right))
    }

    /** Pulses the view's opacity between 40% and 100% until another animation replaces it. */
    fun fadeRepeatAnim(view: View) {
        // Opacity runs from 0.4 to 1.0 in 800 ms and back, so one full pulse takes 1.6 s;
        // visibility is not touched, so a hidden view stays hidden.
        val animation = AlphaAnimation(0.4f, 1.0f)
        animation.duration = 800
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }

    /** Fades the view in once. */
    fun fadeInAnim(view: View) {
        view.visibility = View.VISIBLE
        // Starts from fully transparent, so the view does not flash at full opacity when made
        // visible just above.
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 500
        view.startAnimation(animation)
    }
}
