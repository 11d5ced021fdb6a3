/*
 * Queues tasks and hands them one at a time to the wrapped executor, with all queue and
 * active-task state guarded by a single lock.
 */
package app.callbacks

import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs submitted tasks one after another on the wrapped executor.
class SerialExecutor(val executor: Executor) : Executor {

    val tasks = ArrayDeque<Runnable>()

    var active: Runnable? = null

    val lock: Any = Any()

    /**
     * This takes the queue head, which may be null, and makes it active. An empty queue leaves
     * active null, so the next execute starts at once.
     */
    fun runNext() {
        synchronized(lock) {
            val task: Runnable? = tasks.poll()
            active = task
            if (task != null) {
                executor.execute(task)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            // The task is wrapped with a reference to this executor. The lock is reentrant, so the
            // nested runNext call is allowed to take it again.
            tasks.offer(SerialTask(0, command, this))
            if (active == null) {
                runNext()
            }
        }
    }
}
