// Stand-in for the API proxy service (not served) whose OkHttp interceptor the chat API client
// takes. The vendor's proxy is not reachable here: the chat API is the local replacement server
// (replacement.ChatServer), so the interceptor sends each request on unchanged.
package proxy

import okhttp3.Interceptor

class ProxyService {
    val interceptor: Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}

object ProxyServiceHolder {
    @JvmStatic
    var proxyService: ProxyService? = ProxyService()
}
