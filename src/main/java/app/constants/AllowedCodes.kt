/*
 * Holds a read-only set containing exactly the codes 7 and 20.
 */
package app.constants

object AllowedCodes {
  val ALLOWED_CODES: Set<Int> = setOf(
    7,
    20,
  )
}
