/*
 * Coroutine main dispatcher that sends every dispatch, yield, dispatch-needed check and delay to a
 * delegate dispatcher. The delegate is read from a volatile state holder and falls back to a
 * dispatcher built lazily by the factory when the holder is empty. Delays go to the delegate only
 * when it implements Delay; otherwise DefaultExecutor handles them. Each read of the delegate
 * records its call site and raises a reader count. If a writer has been recorded, the read also
 * stores an IllegalStateException chaining that writer's trace. The file-level suppression allows
 * references to internal kotlinx.coroutines members such as DefaultExecutor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package main.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Main dispatcher that forwards all work to a delegate dispatcher, created lazily by [factory] when none is set.
 */
@OptIn(InternalCoroutinesApi::class)
internal class MainDispatcher(private val factory: Function0<CoroutineDispatcher>) : MainCoroutineDispatcher(), Delay {

    /**
     * Built from factory on first access, and only when the state holds no value; later reads
     * reuse the same instance under lazy's default synchronized mode.
     */
    private val fallback: Lazy<CoroutineDispatcher> = lazy(factory)
    private val state = VolatileState<CoroutineDispatcher>()

    /**
     * Uses the delegate's own immediate variant when the delegate is a main dispatcher; otherwise
     * returns this, so callers still get a usable dispatcher.
     */
    override val immediate: MainCoroutineDispatcher
        get() = (delegate as? MainCoroutineDispatcher)?.immediate ?: this

    /**
     * Falls back to DefaultExecutor when the delegate cannot schedule timeouts itself;
     * scheduleResumeAfterDelay below follows the same rule.
     */
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return (delegate as? Delay ?: DefaultExecutor)
            .invokeOnTimeout(timeMillis, block, context)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        return (delegate as? Delay ?: DefaultExecutor).scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        delegate.dispatch(context, block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        delegate.dispatchYield(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return delegate.isDispatchNeeded(context)
    }

    /**
     * Re-read on each access rather than cached, so every dispatch call goes through the reader
     * bookkeeping in VolatileState.
     */
    private val delegate: CoroutineDispatcher get() = state.getValue(fallback)

    // Holds the delegate value and records readers and a concurrent writer of it
    private class VolatileState<T> {
        @Volatile private var reader: Throwable? = null
        @Volatile private var readers: Int = 0
        @Volatile private var writer: Throwable? = null
        @Volatile private var exceptionWhenReading: IllegalStateException? = null
        @Volatile private var _value: T? = null

        @Suppress("UNCHECKED_CAST")
        fun getValue(fallback: Lazy<T>): T {
            // Replaces the previous reader trace with a fresh Throwable, so the most recent read
            // site is what can be inspected.
            readerUpdater.set(this, Throwable("reader location"))
            // The count is raised before the writer check and lowered only after the value is
            // read, so it stays nonzero for the whole read.
            readersUpdater.incrementAndGet(this)
            val w = writerUpdater.get(this)
            if (w != null)
                // The writer's trace becomes the cause, so the stored report shows where the
                // concurrent write came from.
                exceptionUpdater.set(this, IllegalStateException("Dispatchers.Main is used concurrently with setting it", w))

            val value = valueUpdater.get(this) as T?
            readersUpdater.decrementAndGet(this)
            // A null value, including before anything is stored, falls back to the lazily built
            // dispatcher.
            return value ?: fallback.value
        }

        // The updaters find the volatile fields by name, so renaming any of those fields makes
        // newUpdater fail when the class is initialized.
        companion object {
            @JvmField
            val readerUpdater: AtomicReferenceFieldUpdater<VolatileState<*>, Throwable> =
                AtomicReferenceFieldUpdater.newUpdater(VolatileState::class.java, Throwable::class.java, "reader")
            @JvmField
            val readersUpdater: AtomicIntegerFieldUpdater<VolatileState<*>> =
                AtomicIntegerFieldUpdater.newUpdater(VolatileState::class.java, "readers")
            @JvmField
            val writerUpdater: AtomicReferenceFieldUpdater<VolatileState<*>, Throwable> =
                AtomicReferenceFieldUpdater.newUpdater(VolatileState::class.java, Throwable::class.java, "writer")
            @JvmField
            val exceptionUpdater: AtomicReferenceFieldUpdater<VolatileState<*>, IllegalStateException> =
                AtomicReferenceFieldUpdater.newUpdater(VolatileState::class.java, IllegalStateException::class.java, "exceptionWhenReading")
            @JvmField
            val valueUpdater: AtomicReferenceFieldUpdater<VolatileState<*>, Any> =
                AtomicReferenceFieldUpdater.newUpdater(VolatileState::class.java, Any::class.java, "_value")
        }
    }
}
