/*
 * Failure handler that hands each DataReadException to the wrapped function and returns that
 * function's result.
 */
package net.ixleza

import failures.DataReadException
import failures.FailureHandler

class FunctionCallback<T>(val function: (DataReadException) -> T) : FailureHandler<T> {
    override fun handle(error: DataReadException): T {
        return function(error)
    }
}
