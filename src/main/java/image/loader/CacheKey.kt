/*
 * Identifies a cached image; equality, hashing and toString all use memoryKey alone, so keys
 * differing only in diskKey, url, mimeType or tag count as equal.
 */
package image.loader

class CacheKey(val memoryKey: String, val diskKey: String, val url: String, val mimeType: String, val tag: String) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is CacheKey && other.memoryKey == memoryKey
        }
    }

    override fun hashCode(): Int {
        return memoryKey.hashCode()
    }

    override fun toString(): String {
        return memoryKey
    }
}
