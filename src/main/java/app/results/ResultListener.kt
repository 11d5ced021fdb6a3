/*
 * Its default onResult does nothing, so implementers override it only when needed.
 */
package app.results

import models.ResultData

interface ResultListener {
    fun onResult(callback: ResultData) {
    }
}
