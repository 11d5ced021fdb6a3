/*
 * One-argument function whose kind selects how packageName and p are combined. Kind 0 feeds a new
 * model list to a ChatFragment's adapter. Kind 1 registers two entries on a builder for a
 * configuration. Any other kind formats a map entry as text.
 */
package app.chat

import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

class SwitchFunction1(val packageName: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = packageName as ChatFragment
                // The cast is unchecked, so a wrong element type fails later, when the adapter
                // reads an item.
                val list = p as List<NewGirlModel>
                fragment.adapter.submitList(list)
                // The list scrolls to its end unless more items are loading. Scroll exceptions are
                // swallowed, so a failed scroll never undoes the submitted list.
                if (!fragment.isLoadingMore) {
                    try {
                        fragment.scrollToEnd()
                    } catch (_: Exception) {
                        // Ignore scrolling errors
                    }
                }
                Unit
            }

            1 -> {
                val config = packageName as S8.b_2
                val builder = p as Bc.c_2
                builder.a(Bc.m_2.a, gc.d_2(config, null))
                builder.a(Bc.o_2.a, gc.e_2(config, null))
                Unit
            }

            else -> {
                // The entry is formatted as key=value, with "(this Map)" printed where the key or
                // value is the map itself, so a map that contains itself does not recurse. For
                // example, entry a to 1 yields "a=1", and a null key prints "null".
                val map = packageName as AbstractMap<*, *>
                val entry = p as Map.Entry<*, *>
                val key = entry.key
                val sb =
                    StringBuilder().append(if (key === map) "(this Map)" else key.toString())
                        .append('=')
                val value = entry.value
                sb.append(if (value === map) "(this Map)" else value.toString())
                    .toString()
            }
        }
    }
}
