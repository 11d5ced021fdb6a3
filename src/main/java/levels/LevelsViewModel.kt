package levels

import androidx.lifecycle.ViewModel

/** The levels screen's view model, shared with the activity; the screen only creates it. */
class LevelsViewModel : ViewModel()
