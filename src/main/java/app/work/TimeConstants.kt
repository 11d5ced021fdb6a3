/*
 * Holds a shared constant for one day in milliseconds, 86,400,000.
 */
package app.work

import java.util.concurrent.TimeUnit

/**
 * Time related constants.
 */
object TimeConstants {
    val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
}
