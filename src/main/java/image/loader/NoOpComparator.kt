package image.loader

import image.interceptor.Fetcher
import image.util.Comparisons
import java.util.Comparator

/**
 * With a stable sort, factories keep their existing relative order.
 */
class NoOpComparator : Comparator<Fetcher.Factory<*>> {
    override fun compare(factory: Fetcher.Factory<*>, factory2: Fetcher.Factory<*>): Int {
        // Both priorities are the constant 0, so every pair compares equal.
        var i = 0
        return Comparisons.compareValues(i, i)
    }
}
