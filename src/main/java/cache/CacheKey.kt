/*
 * Gives cache keys identity by their getCacheKey string alone, so equality, hash and text output
 * all ignore the payload.
 */
package cache

abstract class CacheKey {
    abstract fun getCacheKey(): String
    abstract fun getPayload(): Any?

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The subclass is not compared, so two different key types that return the same string are
        // equal.
        return other is CacheKey && getCacheKey() == other.getCacheKey()
    }

    final override fun hashCode(): Int = getCacheKey().hashCode()

    final override fun toString(): String = "${CacheKey::class.simpleName}(cacheKey=${getCacheKey()})"
}
