/*
 * Holds an exclusive OS-level lock on a file through a FileChannel. NamedFileLock sets filePath to
 * the lock file before acquire is called, and reset undoes both fields.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class FileLockHandle {
    @JvmField
    var channel: Any? = null

    @JvmField
    var filePath: Any? = null

    fun reset() {
        (this.channel as? FileChannel)?.close()
        this.channel = null
        this.filePath = null
    }

    @Throws(IOException::class)
    fun acquire() {
        val pathName = this.filePath as String?
        if (this.channel as FileChannel? == null) {
            try {
                val file = File(pathName)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                val channel = FileOutputStream(file).channel
                this.channel = channel
                if (channel != null) {
                    // lock() blocks until no other process holds the lock. Closing the channel in
                    // reset releases it.
                    channel.lock()
                }
            } catch (illegalStateException: Throwable) {
                (this.channel as FileChannel?)?.close()
                this.channel = null
                throw IllegalStateException(
                    "Unable to lock file: '" + pathName + "'.",
                    illegalStateException
                )
            }
        }
    }
}
