/*
 * Declares a set type that can also take items and styles.
 */
package app.listing

import P.S0_2
import V.b_2

interface StyledSet<E> : Set<E>, Collection<E> {

    fun addItem(item: Any): b_2

    fun applyStyle(style: S0_2.c_2): b_2
}
