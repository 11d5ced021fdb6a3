/*
 * Holds one process-wide, nullable helper reference that stays null until it is assigned.
 */
package app.chat2

object InstanceHolder {
    var helper: fc.e_2? = null
}
