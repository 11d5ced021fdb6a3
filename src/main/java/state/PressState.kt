package state

/** Whether the paywall carousel is held (long-pressed), and what letting it go resumes. */
class PressState {
    var pressed = false
    var onRelease: () -> Unit = {}
}
