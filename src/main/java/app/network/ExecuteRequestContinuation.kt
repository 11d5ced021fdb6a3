/*
 * Lets only 2xx responses or 304 reach the block; any other status code throws HttpException
 * first.
 */
package app.network

internal suspend fun <T> RealNetworkFetcher.executeRequestContinuation(
    response: NetworkResponse,
    block: suspend (NetworkResponse) -> T,
): T {
    if ((response.code !in 200..299) && response.code != 304) {
        throw HttpException("HTTP ${response.code}")
    }
    return block(response)
}
