/*
 * Runs a query on a SuspendHolder, stepping each result through MapperFunction kind 0 and
 * discarding what it returns.
 */
package app.callbacks

suspend fun SuspendHolder.runSuspend(query: String): Unit {
    runMapped(query, MapperFunction(0))
}
