/*
 * Keeps one nested bundle of saved state under a fixed key. performRestore must run only once, and
 * before the lifecycle reaches STARTED. It attaches the owner if needed, then stores the nested
 * bundle, or null if there is none. saveState merges that stored bundle with the fresh output of
 * every provider, where a provider overwrites the same key, and writes the result only when it is
 * not empty.
 */
package app.onboarding

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import bundles.BundleFactory
import bundleutils.BundleUtils
import savedstate.SavedStateOwnerState

class SavedStateController(val owner: SavedStateOwnerState) {
    /**
     * The registry is built from the same owner state that this controller reads and writes.
     */
    val registry = StateRegistry(owner)

    fun performAttach() {
        owner.attach()
    }

    fun performRestore(savedInstanceState: Bundle?) {
        val state = owner
        val lifecycleOwner = state.lifecycleOwner
        if (!state.attached) {
            state.attach()
        }
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // STARTED, RESUMED and later states all throw here. Restore is only allowed while the
            // owner is still created or earlier.
            throw IllegalStateException("performRestore cannot be called when owner is " + lifecycleOwner.lifecycle.currentState)
        }
        if (state.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        state.restoredState = if (savedInstanceState != null && savedInstanceState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            BundleUtils.getBundle(savedInstanceState, "androidx.lifecycle.BundlableSavedStateRegistry.key")
        } else {
            null
        }
        state.restored = true
    }

    fun saveState(outBundle: Bundle) {
        val state = owner
        val bundle = BundleFactory.create()
        val restoredState = state.restoredState
        if (restoredState != null) {
            // Restored entries whose keys no provider claims are carried into every later save.
            bundle.putAll(restoredState)
        }
        // The lock keeps the providers map stable while it is iterated.
        synchronized(state.lock) {
            for ((key, provider) in state.providers) {
                bundle.putBundle(key, provider.saveState())
            }
        }

        // When the bundle is empty, no key is written, so the next restore finds nothing and
        // stores null.
        if (!bundle.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }
}
