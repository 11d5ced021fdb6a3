/*
 * Helpers that join strings with ", ", render booleans and work out durations.
 */
package app.premium

open class ListFormatter {
    private fun listToCsvItem(oneVariable: String): CharSequence = oneVariable
    fun listToCsv(list: List<String>): String = list.joinToString { listToCsvItem(it) }
    fun booleanToString(value: Boolean): String = if (value) "true" else "false"
    /**
     * A zero timestamp means the time is unset, so the result is 0. For example, end 500 with
     * start 0 gives 0, not 500.
     */
    fun calculateDuration(end : Long, start: Long) : Long{
        return if (start == 0L || end == 0L){
            0
        } else { end - start }
    }
}
