/*
 * Response value whose defaults describe a 200 response with no headers, body or timing.
 */
package app.network

public data class NetworkResponse(
    val code: Int = 200,
    val requestMillis: Long = 0,
    val responseMillis: Long = 0,
    val headers: NetworkHeaders = NetworkHeaders.EMPTY,
    val body: E4.e_2? = null,
    val delegate: Any? = null,
)
