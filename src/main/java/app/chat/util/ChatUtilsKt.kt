/*
 * Holds standalone helpers: bit-packing of floats and ints into longs, JSON decoder and encoder
 * casts, and array and inline-list utilities, plus coroutine plumbing. The coroutine helpers share
 * no state with each other. Each one works on atomic fields owned by other objects, such as the
 * lifecycle's internalScopeRef or the continuation updaters, and retries with compare-and-set
 * until its own write wins. startUndispatched runs a block on the caller's thread and turns its
 * outcome into a returned value, a suspension marker or a thrown cause.
 */
package app.chat.util

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import app.chat.dbo.ChatHistoryItemDbo
import app.chat2.ChatFragmentAction
import app.coroutine.Continuation
import app.tree.ClassDescriptorUtils
import checks.RangeChecks
import collections.ListBuilder
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import continuationimpl.SuspendLambda
import coroutines.CancellableContinuationImpl
import coroutines.CompletedContinuation
import coroutines.CompletedExceptionally
import coroutines.ContinuationStates
import coroutines.DispatchException
import coroutines.ResultSymbols
import coroutines.TimeoutCancellationException
import coroutines.launch
import descriptors.ClassDescriptor
import dispatch.ContinuationStateHolder
import dispatch.DeferredContinuation
import dispatch.DispatchedCoroutine
import dispatch.DispatcherHolder
import encoding.Decoder
import encoding.Encoder
import functions.BinaryFunction
import geometry.Rect
import intrinsics.CoroutineSingletons
import io.ktor.util.internal.LockFreeLinkedListNode
import io.ktor.util.internal.Removed
import jobs.SupervisorJobs
import json.JsonDecoder
import json.JsonEncoder
import jvmnames.ClassNameUtils
import mapping.JvmTypeMapper
import mappingconfig.TypeMappingDefaults
import startup.UninterceptedStart
import text.StringWrapper
import typemapping.TypeMappingUtils
import java.io.Serializable

fun chatFragmentAction(character: NewGirlModel) = ChatFragmentAction(character)

/** Builds a rect from a packed offset (x, y) and a packed size (width, height). */
fun rectFromOffsetAndSize(offset: Long, size: Long): Rect {
    // Each half holds raw float bits, x and width in the high 32 and y and height in the low 32.
    // For example, offset (10f, 20f) with size (5f, 3f) yields Rect(10, 20, 15, 23).
    val left = Float.fromBits((offset shr 32).toInt())
    val top = Float.fromBits((offset and 0xffffffffL).toInt())
    val right = Float.fromBits((size shr 32).toInt()) + left
    val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
    return Rect(left, top, right, bottom)
}

/** Packs start into the high and end into the low 32 bits. */
fun packTextRange(start: Int, end: Int): Long {
    if (start < 0 || end < 0) {
        RangeChecks.throwIllegalArgument("start and end cannot be negative. [start: $start, end: $end]")
    }
    // Both values are checked non-negative first, so start 3 and end 7 pack to 0x0000000300000007.
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

fun subarrayContentToString(
    array: Array<out Any?>,
    offset: Int,
    length: Int,
    thisCollection: ListBuilder,
): String {
    // length * 3 + 2 is only an initial capacity, and the builder grows past it. The slice read is
    // offset until offset + length, and an index outside the array throws.
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // Identity, not equality, is compared, so a collection holding itself prints as "[a, (this
        // Collection)]" instead of recursing.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

/**
 * Any decoder that is not a JsonDecoder fails with IllegalStateException naming its runtime class;
 * the encoder variant below works the same way.
 */
fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${this::class}"
        )

fun Encoder.asJsonEncoder(): JsonEncoder =
    this as? JsonEncoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${this::class}"
        )

fun String.wrap(): StringWrapper {
    val res = StringWrapper(this)
    return res
}

/** Widens an int array to a long array, passes a long array through and returns null for anything else. */
fun toLongArray(serializable: Serializable?): LongArray? {
    // Each int is widened with its sign, so [1, -2] becomes [1L, -2L]. A LongArray is returned as
    // the same instance, and null or any other type gives null.
    if (serializable is IntArray) {
        val result = LongArray(serializable.size)
        for (index in serializable.indices) {
            result[index] = serializable[index].toLong()
        }
        return result
    }
    if (serializable is LongArray) {
        return serializable
    }
    return null
}

fun packedEquals(first: Long, second: Long): Boolean = first == second

/** Returns the lifecycle's coroutine scope, creating and registering it on first use. */
fun LifecycleOwner.lifecycleScope(): LifecycleCoroutineScopeImpl {
    val lifecycle = this.lifecycle
    // The loop reads the stored scope first. If none is stored, it builds a scope with a
    // supervisor job on the immediate dispatcher and publishes it with compareAndSet. If another
    // thread published first, the new scope is dropped and the next pass returns the winner.
    while (true) {
        val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
            return existing
        }
        val newScope = LifecycleCoroutineScopeImpl(
            lifecycle,
            SupervisorJobs.supervisorJob() + DispatcherHolder.dispatcher.immediate
        )
        if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
            // Only the scope that won compareAndSet is registered as an observer, so the lifecycle
            // never receives two scopes.
            newScope.launch(DispatcherHolder.dispatcher.immediate) {
                lifecycle.addObserver(newScope)
            }
            return newScope
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> getOrCreateCancellableContinuation(delegate: Continuation<T>): CancellableContinuationImpl<T> {
    // A delegate that is not a DeferredContinuation cannot be reused, so it gets a fresh
    // continuation in mode 1.
    if (delegate !is DeferredContinuation) {
        return CancellableContinuationImpl(1, delegate)
    }
    val reusableUpdater = DeferredContinuation.reusableContinuationUpdater
    var claimed: CancellableContinuationImpl<*>?
    claim@ while (true) {
        val current = reusableUpdater.get(delegate)
        val reusableClaimed = ContinuationStateHolder.REUSABLE_CLAIMED
        if (current == null) {
            reusableUpdater.set(delegate, reusableClaimed)
            claimed = null
            break
        }
        if (current is CancellableContinuationImpl<*>) {
            // compareAndSet is retried only while the slot still holds this same instance; once it
            // changes, the outer loop rereads it.
            do {
                if (reusableUpdater.compareAndSet(delegate, current, reusableClaimed)) {
                    claimed = current
                    break@claim
                }
            } while (reusableUpdater.get(delegate) === current)
            continue
        }
        if (current !== reusableClaimed && current !is Throwable) {
            throw IllegalStateException("Inconsistent state $current")
        }
    }
    if (claimed != null) {
        val stateUpdater = CancellableContinuationImpl.stateUpdater
        val state = stateUpdater.get(claimed)
        var reused: CancellableContinuationImpl<*>? = null
        // A claimed continuation whose state carries an idempotentResume token is detached rather
        // than reused, so control falls through to a fresh instance.
        if (state is CompletedContinuation && state.idempotentResume != null) {
            claimed.detachChild()
        } else {
            // Reset the claimed continuation so it can be reused.
            CancellableContinuationImpl.decisionUpdater.set(claimed, 536870911)
            stateUpdater.set(claimed, ContinuationStates.ACTIVE)
            reused = claimed
        }
        if (reused != null) {
            return reused as CancellableContinuationImpl<T>
        }
    }
    // Mode 2 is used whenever nothing reusable was claimed or the claimed instance was detached.
    return CancellableContinuationImpl(2, delegate)
}

fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()

/** Adds an element to a list kept as null, a single element or an ArrayList. */
@Suppress("UNCHECKED_CAST")
fun inlineListPlus(list: Any?, element: Any?): Any? {
    // Null plus a gives a, a plus b gives a new ArrayList [a, b], and a list plus c appends c to
    // that same list.
    if (list == null) {
        return element
    }
    if (list is ArrayList<*>) {
        (list as ArrayList<Any?>).add(element)
        return list
    }
    val result = ArrayList<Any?>(4)
    result.add(list)
    result.add(element)
    return result
}

fun Array<Any?>.resetRange(fromIndex: Int, toIndex: Int) {
    // Clears the half-open range fromIndex until toIndex; if fromIndex >= toIndex, nothing
    // changes.
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

fun signature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
    val classId = JvmTypeMapper.mapKotlinToJava(ClassDescriptorUtils.getFqName(classDescriptor).fqName)
    // A Kotlin name with a Java mapping takes the mapped class's internal name, and any other name
    // is computed from the descriptor. For example, internal name a/B with descriptor f()V gives
    // "a/B.f()V".
    val internalName = if (classId != null) {
        ClassNameUtils.internalName(classId)
    } else {
        TypeMappingUtils.computeInternalName(classDescriptor, TypeMappingDefaults.INSTANCE)
    }
    return "$internalName.$jvmDescriptor"
}

fun startUndispatched(
    coroutine: DispatchedCoroutine,
    alwaysRethrow: Boolean,
    receiver: DispatchedCoroutine,
    block: BinaryFunction,
): Any? {
    var result: Any?
    try {
        // Both branches pass the coroutine as the completion, so a block that suspends resumes
        // through it.
        result = if (block !is SuspendLambda) {
            UninterceptedStart.startOrReturn(block, receiver, coroutine)
        } else {
            block.invoke(receiver, coroutine)
        }
    } catch (e: DispatchException) {
        val cause = e.originalCause
        coroutine.makeCompleting(CompletedExceptionally(false, cause))
        throw cause
    } catch (e: Throwable) {
        result = CompletedExceptionally(false, e)
    }
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    if (result !== suspended) {
        val state = coroutine.makeCompletingOnce(result)
        // If children are still running, completion is pending and the suspension marker is
        // returned instead.
        if (state !== ResultSymbols.COMPLETING_WAITING_CHILDREN) {
            coroutine.afterCompletionUndispatched()
            if (state is CompletedExceptionally) {
                if (!alwaysRethrow) {
                    val cause = state.cause
                    // A timeout of this very coroutine yields the block's own result.
                    if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                        // When the block itself ended exceptionally, its own cause is thrown
                        // instead of the timeout.
                        if (result is CompletedExceptionally) {
                            throw result.cause
                        }
                        return result
                    }
                }
                // With alwaysRethrow set, or for any other cause, the completed state's cause is
                // thrown.
                throw state.cause
            }
            return ResultSymbols.unboxState(state)
        }
    }
    return suspended
}

fun startsWith(bytes: ByteArray, prefix: ByteArray?): Boolean {
    // A null prefix or one longer than bytes gives false, and an empty prefix gives true. For
    // example, [1, 2, 3] starts with [1, 2].
    if (prefix != null && bytes.size >= prefix.size) {
        for (index in prefix.indices) {
            if (bytes[index] != prefix[index]) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * A Removed marker yields the node it refers to. Any other value is cast directly, so a non-node
 * throws ClassCastException.
 */
fun Any.unwrap(): LockFreeLinkedListNode =
    (this as? Removed)?.ref ?: this as LockFreeLinkedListNode
