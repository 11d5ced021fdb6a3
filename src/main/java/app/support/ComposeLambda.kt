/*
 * Packs several unrelated one-argument functions into one class and picks the body by kind at each
 * call. Kind 0 reads a Context, a ViewConfiguration and an optional OverscrollConfiguration from a
 * composition local reader, and builds an AndroidOverscrollFactory, or returns null when no
 * configuration is provided. Kind 1 returns a Context's display density. Kinds 2 and 3 only cast
 * their argument. Any other kind formats a map entry as key:value text.
 */
package app.support

import android.content.Context
import backpress.BackPressHandler
import config.ConfigScope
import json.JsonValue
import jsonformat.KeyFormatter
import locals.PlatformLocals
import metrics.ViewConfiguration
import runtime.CompositionLocalReader

class ComposeLambda(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val reader = p1 as CompositionLocalReader
            val context = reader.read(androidx.compose.ui.platform.d_2.b_5) as Context
            val viewConfig = reader.read(PlatformLocals.viewConfiguration) as ViewConfiguration
            val configuration = reader.read(OverscrollLocals.configuration) as OverscrollConfiguration?
            if (configuration == null) null
            else AndroidOverscrollFactory(context, viewConfig, configuration.size, configuration.edgeColor)
        }
        1 -> {
            val it = p1 as Context
            it.resources.displayMetrics.density
        }
        2 -> {
            p1 as BackPressHandler
            Unit
        }
        3 -> {
            p1 as ConfigScope
            Unit
        }
        else -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonValue
            val builder = StringBuilder()
            KeyFormatter.append(key, builder)
            // The key goes through KeyFormatter.append, and the value is appended using its own
            // toString.
            builder.append(':').append(value).toString()
        }
    }
}
