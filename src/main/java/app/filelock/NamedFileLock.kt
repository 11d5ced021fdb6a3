package app.filelock

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * Pairs a thread lock shared by all instances for the same filename with an optional
 * file lock on "<filename>.lck".
 */
class NamedFileLock(filename: String, exclusive: Boolean) {

    @JvmField
    val lock: ReentrantLock

    @JvmField
    val fileHandle: FileLockHandle?

    init {
        // Synchronized on Companion so concurrent constructors for one filename share a single
        // ReentrantLock instance.
        this.lock = synchronized(Companion) {
            locks[filename] ?: ReentrantLock().also { reentrantLock ->
                locks[filename] = reentrantLock
            }
        }

        // Only exclusive instances get a handle, and the file is not locked here: callers must
        // call acquire.
        if (exclusive) {
            val handle = FileLockHandle()
            handle.filePath = filename + ".lck"
            this.fileHandle = handle
        } else {
            this.fileHandle = null
        }
    }

    companion object {
        @JvmField
        val locks: LinkedHashMap<String, ReentrantLock> = LinkedHashMap()
    }
}
