package rubies

import androidx.lifecycle.ViewModel

/** The rubies screen's view model; the screen keeps no state of its own yet. */
class RubiesViewModel : ViewModel()
