/*
 * Singleton function object that always answers false.
 */
package layout

object AlwaysFalseLambda : () -> Boolean {
  override fun invoke(): Boolean = false
}
