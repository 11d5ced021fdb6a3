package app.cache

import androidx.sqlite.SQLiteConnection
import app.chat.dbo.GirlDbo

// Kind 0 writes a girl through the DAO's adapter; any other kind runs the
// optional first callback and then the second one on the same receiver.
internal class SequencedAction(
  switch: Int,
  first: Any?,
  second: Any?,
) : (Any?) -> Unit {
  private val kind: Int

  private val owner: Any?

  private val argument: Any?

  override fun invoke(connection: Any?) {
    // Each branch casts owner and argument to its own types. Constructor arguments that do not fit
    // the kind throw ClassCastException here.
    when (kind) {
      0 -> {
        (owner as GirlDaoImpl).updateAdapter.handle(connection as SQLiteConnection, argument as GirlDbo)
      }
      else -> {
        val open = owner as ((Any?) -> Any?)?
        val body = argument as (Any?) -> Any?
        connection!!
        // A null first callback is skipped. In this branch the second callback is always called.
        open?.invoke(connection)
        body(connection)
      }
    }
  }

  init {
    kind = switch
    owner = first
    argument = second
  }
}
