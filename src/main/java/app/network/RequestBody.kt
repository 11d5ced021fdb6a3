package app.network

/**
 * The body of a [NetworkRequest].
 */
public interface RequestBody {

    /**
     * Returns the body content; its runtime type is left to each implementation.
     */
    public fun readBody(): Any
}
