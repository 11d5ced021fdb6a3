/*
 * Defines a list type whose sub-lists read through to the source list by an offset instead of
 * copying elements.
 */
package app.listing

import N9.d_2

interface ListingList<E> : List<E>, Collection<E> {

    class SubListView<E>(
        val source: ListingList<out E>,
        val offset: Int,
        end: Int,
    ) : AbstractList<E>(), ListingList<E> {
        override val size: Int = end - offset

        init {
            d_2.i(offset, end, source.size)
        }

        override fun get(index: Int): E {
            d_2.f(index, size)
            return source[index + offset]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            d_2.i(fromIndex, toIndex, size)
            // Nesting keeps a single source: with offset 2, subList(1, 3) covers source indices 3
            // and 4.
            return SubListView(source, fromIndex + offset, toIndex + offset)
        }
    }
}
