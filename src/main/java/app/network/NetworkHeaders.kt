package app.network

/**
 * A read-only view of HTTP headers.
 */
public data class NetworkHeaders(
    private val data: Map<String, List<String>>,
) {
    /** Get the last Content-Type header value or null. */
    public fun contentType(): String? = data["Content-Type".lowercase()]?.lastOrNull()

    public companion object {
        public val EMPTY: NetworkHeaders = NetworkHeaders(mapOf())
    }

    public class Builder {

        private val data: MutableMap<String, MutableList<String>>

        public constructor() {
            data = linkedMapOf()
        }

        public constructor(headers: NetworkHeaders) {
            // Each value list is copied, so edits through the builder never change the source
            // headers.
            data = headers.data.mapValuesTo(linkedMapOf()) { (_, values) -> values.toMutableList() }
        }

        /**
         * Sets the "Cache-Control" header to the single value [cacheControl].
         */
        public fun addCacheControl(cacheControl: String) {
            // The key is lowercased to match the lookup in contentType, and this replaces any
            // earlier values.
            data["Cache-Control".lowercase()] = mutableListOf(cacheControl)
        }
    }
}
