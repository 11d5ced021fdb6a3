/*
 * Holds one shared computed composition local whose value is produced by ComposeLambda kind 0.
 */
package app.support

import runtime.ComputedCompositionLocal

object CompositionLocalHolder {
    @JvmField
    val defaultCompositionLocal: ComputedCompositionLocal<Any?> = ComputedCompositionLocal(ComposeLambda(0))
}
