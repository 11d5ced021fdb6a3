/*
 * Builds Android edge-effect overscroll effects from a context, a view configuration, a packed
 * size and edgeColor, and gives factories value equality so that factories built from equal inputs
 * compare and hash alike. Each createEffect call passes the four stored values into a new effect,
 * so every call returns a fresh instance.
 */
package app.support

import android.content.Context
import graphics.Color
import layout.Insets
import metrics.ViewConfiguration

class AndroidOverscrollFactory(
    val context: Context,
    val viewConfig: ViewConfiguration,
    val size: Long,
    val edgeColor: Insets
) : OverscrollFactory {
    override fun createEffect(): AndroidEdgeEffectOverscrollEffect {
        return AndroidEdgeEffectOverscrollEffect(
            context,
            viewConfig,
            size,
            edgeColor
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class rather than an instanceof match, so a subclass instance never
        // equals this one even when its fields match.
        if (other?.javaClass != AndroidOverscrollFactory::class.java) return false
        other as AndroidOverscrollFactory

        if (context != other.context) return false
        if (viewConfig != other.viewConfig) return false
        // size is a packed Long, and it is compared through Color.equalValues rather than with ==.
        if (!Color.equalValues(size, other.size)) return false
        if (edgeColor != other.edgeColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + viewConfig.hashCode()
        // Every field that equals checks also feeds the hash, so equal factories hash alike.
        // edgeColor's hash is added at the end rather than multiplied in.
        result = HashCodes.mix(31 * result, 31, size)
        return edgeColor.hashCode() + result
    }
}
