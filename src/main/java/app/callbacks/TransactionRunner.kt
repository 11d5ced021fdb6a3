/*
 * Extends SuspendHolder with suspend operations for checking transaction state and running a body
 * under an optional mode.
 */
package app.callbacks

interface TransactionRunner : SuspendHolder {

    suspend fun inTransaction(): Any?

    suspend fun <R> runInTransaction(mode: TransactionMode?, body: (suspend (Any?) -> R)?): R?

    enum class TransactionMode {
        DEFERRED,
        IMMEDIATE,
        EXCLUSIVE
    }
}
