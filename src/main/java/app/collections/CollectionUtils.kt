package app.collections

import Ce.l_2
import Se.d_2

/**
 * Elements that are not l_2 fail the cast with ClassCastException. The shared instance is matched
 * by identity, not equals.
 */
object CollectionUtils {

    // Keeps the items that are neither null nor the shared empty instance
    fun filterResolved(
        items: ArrayList<*>,
    ): d_2<Any> {
        val result = d_2<Any>()
        val iterator = items.iterator()

        while (iterator.hasNext()) {
            val item = iterator.next() as l_2?
            if (item != null && item !== l_2.b_2.b) {
                result.add(item)
            }
        }

        return result
    }

    // Adds into the target in place when it is already a LinkedHashSet, otherwise copies it into a new one
    @Suppress("UNCHECKED_CAST")
    fun <T> mergeCollections(
        target: Collection<T>?,
        items: Collection<T>,
    ): Collection<T>? {
        // With nothing to add, target is returned as is, even when null.
        if (items.isEmpty()) return target
        if (target == null) return items
        when (target) {
            is LinkedHashSet<*> -> {
                (target as LinkedHashSet<T>).addAll(items)
                return target
            }
            else -> {
                // Copying keeps the target's order and drops duplicates. Items already present
                // keep their first position.
                val merged = LinkedHashSet<T>(target)
                merged.addAll(items)
                return merged
            }
        }
    }
}
