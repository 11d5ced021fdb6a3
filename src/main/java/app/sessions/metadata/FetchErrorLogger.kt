/*
 * Logs a remote-config fetch error message through SessionComponent under a fixed prefix and tag.
 */
package app.sessions.metadata

import sessions.SessionComponent

internal fun logFetchError(errorMessage: String) {
    // Log error message.
    SessionComponent.logErrorWithTag(
        "Error failed to fetch the remote configs: ",
        errorMessage,
        "FirebaseSessions",
    )
}
