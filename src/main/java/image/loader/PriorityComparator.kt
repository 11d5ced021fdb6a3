/*
 * Orders Prioritized items by priority(), passing the second item first, which reverses the order
 * Comparisons.compareValues gives.
 */
package image.loader

import image.interceptor.Prioritized
import image.util.Comparisons
import java.util.Comparator

class PriorityComparator : Comparator<Prioritized> {
    override fun compare(prioritized: Prioritized, prioritized2: Prioritized): Int {
        return Comparisons.compareValues(prioritized2.priority(), prioritized.priority())
    }
}
