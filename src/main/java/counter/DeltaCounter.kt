/*
 * Holds one mutable count, starting at zero, with data-class equality and copy.
 */
package counter

data class DeltaCounter(public var count : Int = 0)
