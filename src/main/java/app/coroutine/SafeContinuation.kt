/*
 * Wraps a continuation so that a result is delivered only once. The state starts as UNDECIDED or
 * COROUTINE_SUSPENDED and changes by compare-and-set in resumeWith. The result goes to the
 * delegate only when the coroutine had suspended.
 */
package app.coroutine

import app.coroutine.impl.CoroutineStackFrame
import app.coroutine.intrinsics.CoroutineSingletons
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SafeContinuation<in T>(
    val delegate: Continuation<T>,
    initialResult: CoroutineSingletons
) : Continuation<T>, CoroutineStackFrame {

    @Volatile
    private var result: Any? = initialResult

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override val context: CoroutineContext
        get() = delegate.context

    /**
     * Retries whenever a compare-and-set loses a race. A result that arrives while the state is
     * UNDECIDED is stored rather than forwarded, and any second resume throws.
     */
    override fun resumeWith(result: Any?) {
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            when (cur) {
                CoroutineSingletons.UNDECIDED -> if (RESULT_UPDATER.compareAndSet(this,
                        CoroutineSingletons.UNDECIDED, result)) return
                CoroutineSingletons.COROUTINE_SUSPENDED -> if (RESULT_UPDATER.compareAndSet(this,
                        CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
                    delegate.resumeWith(result)
                    return
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    override fun toString(): String = "SafeContinuation for $delegate"

    companion object {
        /**
         * Finds the field by its name, so renaming result breaks this updater, and the field must
         * stay volatile.
         */
        val RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeContinuation::class.java,
            Any::class.java,
            "result"
        )
    }
}
