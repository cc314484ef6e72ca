// Stand-in for the iolll Kotlin helpers (com.iolll.liubo.kt), a personal library not served by Maven Central.
package com.iolll.liubo.kt

import android.animation.Animator
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView

/** True only for true; null counts as false. */
fun isTure(b: Boolean?): Boolean = b == true

/** True only for true; null counts as false. */
@JvmName("isTureOf")
fun Boolean?.isTure(): Boolean = this == true

/** Null or no characters. */
fun CharSequence?.isEmptyIO(): Boolean = this == null || this.isEmpty()

/** Shows the drawable resource; 0 clears the image. */
fun ImageView.setImageDrawableID(id: Int) {
    setImageResource(id)
}

/** A watcher that runs the block after each text change. */
fun getTextWatcher(afterChanged: () -> Unit): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = afterChanged()
}

/** A listener built from the blocks given; the others do nothing. */
fun getAnimatorListener(
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null
): Animator.AnimatorListener = object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { onStart?.invoke() }
    override fun onAnimationEnd(animation: Animator) { onEnd?.invoke() }
    override fun onAnimationCancel(animation: Animator) { onCancel?.invoke() }
    override fun onAnimationRepeat(animation: Animator) { onRepeat?.invoke() }
}

/** The answer of a callback that only reports: false, so the caller's check fails. */
fun Any?.defultCall(): Boolean = false

/** A callback from A to B. */
interface CallIO<A, B> {
    fun call(t: A): B
}

/**
 * Runs a show animation and a hide animation in turn. status: 0 hidden, 1 shown, 2 animating.
 * start() works only from 0, end() only from 1.
 */
class AnimationController(
    private val showAnimator: Animator,
    private val hideAnimator: Animator,
    showListener: Animator.AnimatorListener,
    hideListener: Animator.AnimatorListener
) {
    var status: Int = 0
        private set

    init {
        showAnimator.addListener(showListener)
        showAnimator.addListener(getAnimatorListener(onEnd = { status = 1 }, onCancel = { status = 0 }))
        hideAnimator.addListener(hideListener)
        hideAnimator.addListener(getAnimatorListener(onEnd = { status = 0 }, onCancel = { status = 1 }))
    }

    fun start() {
        if (status != 0) return
        status = 2
        showAnimator.start()
    }

    fun end() {
        if (status != 1) return
        status = 2
        hideAnimator.start()
    }
}
