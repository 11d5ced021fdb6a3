/*
 * Wraps a server-error API response and its cached body text into an exception with a readable
 * message.
 */
package app.presentation

import network.ApiResponse

class ServerErrorException(response: ApiResponse, cachedResponseText: String) : ResponseException(response, cachedResponseText) {
    /**
     * Built once at construction from the request's method name and URL, the status code and the
     * quoted cached body.
     */
    override val message: String = "Server error(${response.request().spec().method.name} " +
            "${response.request().spec().url}: ${response.code()}. Text: \"$cachedResponseText\""
}
