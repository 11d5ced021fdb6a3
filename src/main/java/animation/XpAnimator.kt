package animation

import android.view.View
import android.widget.TextView

/** The "+n XP" a screen shows when the user gains experience: the text rises and fades out. */
object XpAnimator {

    fun animate(view: TextView, xp: Int) {
        view.animate().cancel()
        view.text = "+$xp XP"
        view.translationY = 0f
        view.alpha = 1f
        view.visibility = View.VISIBLE
        view.animate()
            .translationY(-view.resources.displayMetrics.density * 48)
            .alpha(0f)
            .setDuration(1200)
            .withEndAction { view.visibility = View.INVISIBLE }
            .start()
    }
}
