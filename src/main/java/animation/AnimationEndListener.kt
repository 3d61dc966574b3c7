/*
 * Animator listener that runs its action when an animation ends and ignores start, repeat and
 * cancel. Android still calls onAnimationEnd after a cancel, so the action runs then too.
 */
package animation

import android.animation.Animator

class AnimationEndListener(val action: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        action.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
