/*
 * This ViewModel is empty and holds no state or methods of its own.
 */
package app.match

import androidx.lifecycle.ViewModel

class MatchViewModel : ViewModel() {
}
