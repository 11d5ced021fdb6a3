/*
 * Declares a single-method factory for component holders, with one shared default Factory in the
 * companion.
 */
package app.component

import app.config.Config

public fun interface ComponentFactory {
    public fun create(owner: Host, config: Config): ComponentHolder

    public companion object {
        @JvmField
        public val factory: ComponentHolder.Factory = ComponentHolder.Factory()
    }
}
