/*
 * Immutable value holding one request's URL, method, headers, optional body and extras.
 */
package app.network

public data class NetworkRequest(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
    val body: RequestBody?,
    val extras: r4.f_2,
)
