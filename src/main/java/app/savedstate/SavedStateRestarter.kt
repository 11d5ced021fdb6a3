/*
 * Tracks restore state for a SavedStateOwner. attach must be called once, while the owner is still
 * INITIALIZED. It first runs the restore callback and then registers a RestartObserver. Both
 * checks throw IllegalStateException when their condition fails.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.callback.AttachCallback
import app.owner.SavedStateOwner
import app.store.ComponentStore

public class SavedStateRestarter(
    public val owner: SavedStateOwner,
    public val onRestore: AttachCallback
) {

    public val components: ComponentStore = ComponentStore()
    public val entries: LinkedHashMap<String, Any> = LinkedHashMap()
    public var restored: Boolean = false
    public var savedState: Bundle? = null
    public var allowRestore: Boolean = true
    public var attached: Boolean = false

    public fun attach() {
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        onRestore.invoke()
        owner.lifecycle.addObserver(
            RestartObserver(this)
        )
        // This flag is set last, so if onRestore throws, the restarter stays unattached.
        attached = true
    }
}
