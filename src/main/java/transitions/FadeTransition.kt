package transitions

import androidx.transition.Fade

/** The paywalls' fade (androidx.transition's Fade). */
class FadeTransition : Fade()
