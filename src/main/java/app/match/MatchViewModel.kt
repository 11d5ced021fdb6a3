package app.match

import androidx.lifecycle.T_2

/**
 * Adds no members beyond its superclass.
 */
class MatchViewModel : T_2() {
}
