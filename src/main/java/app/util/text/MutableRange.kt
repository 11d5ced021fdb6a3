/*
 * Holds a start and end index, both zero at first, as plain public JVM fields that callers change
 * in place.
 */
package app.util.text

public class MutableRange {
    @kotlin.jvm.JvmField public var start: Int = 0
    @kotlin.jvm.JvmField public var end: Int = 0

    override fun toString(): String = "MutableRange(start=$start, end=$end)"
}
