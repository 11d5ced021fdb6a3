/*
 * A LifecycleOwner that also exposes a StateRegistry for saved state.
 */
package app.onboarding

import androidx.lifecycle.LifecycleOwner

interface SavedStateOwner : LifecycleOwner {
    val savedStateRegistry: StateRegistry
}
