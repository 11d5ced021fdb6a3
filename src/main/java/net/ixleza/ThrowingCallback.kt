/*
 * Failure handler that rethrows each DataReadException, so it never returns a value.
 */
package net.ixleza

import failures.DataReadException
import failures.FailureHandler

class ThrowingCallback<T> : FailureHandler<T> {
    override fun handle(error: DataReadException): T {
        throw error
    }
}
