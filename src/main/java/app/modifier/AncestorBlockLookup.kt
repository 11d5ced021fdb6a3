package app.modifier

import B.s0_2

import kotlin.jvm.internal.Lambda

import z0.W_2

/**
 * Returns the bounds from [boundsProvider] when it yields any, otherwise the bounds
 * of [coordinator] while it is attached.
 */
class AncestorBlockLookup(
    @JvmField val boundsProvider: (() -> h0.c_2?)?,
    @JvmField val coordinator: W_2
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * If the provider is missing or returns null, this falls back to the coordinator's own bounds.
     */
    override fun invoke(): Any? {
        val boundsProvider = this.boundsProvider
        if (boundsProvider != null) {
            val bounds = boundsProvider.invoke()
            if (bounds != null) {
                return bounds
            }
        }

        var attached: W_2? = this.coordinator
        // An unattached coordinator yields null rather than stale bounds.
        if (!this.coordinator.a1().o) {
            attached = null
        }

        if (attached != null) {
            return H1.a_2.a(0L, s0_2.i(attached.d_4))
        }

        return null
    }
}
