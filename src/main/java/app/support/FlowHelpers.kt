/*
 * Collects independent helpers. Two of them derive a ResolverContext, one with a new type
 * parameter resolver and one with extra annotations. Others cover segment marker checks, a
 * property delegate over LazyValue, Compose helpers that remember a saveable ScrollState and build
 * a scrolling modifier, an int-to-float bit packer, and a coroutine yield. The class itself
 * supplies neighbours for a depth-first walk. Both resolver helpers keep the existing components
 * and defer their extra work through LazyThreadSafetyMode.NONE lazies, which compute on first read
 * without any locking.
 */
package app.support

import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import annotations.Annotations
import continuation.BaseContinuation
import coroutines.EventLoops
import coroutines.YieldMarker
import descriptors.Declaration
import descriptors.OverridableMember
import dispatch.DispatchRules
import dispatch.DispatchedStep
import dispatch.Segment
import dispatch.SegmentMarkers
import gestures.Orientation
import graph.DepthFirst
import interception.Interception
import javamodel.TypeParameterOwner
import jobs.ContextChecks
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lazyinit.ResolverThunk
import reflection.PropertyRef
import resolution.ResolverContext
import resolution.ScopedTypeParameterResolver
import state.SaveableState
import storage.LazyValue
import thunks.AnnotationsThunk

class FlowHelpers : DepthFirst.Neighbors {
    companion object {
        @JvmStatic
        fun ResolverContext.withTargetAnnotations(
            declaration: Declaration,
            typeParameterOwner: TypeParameterOwner? = null
        ): ResolverContext {
            // Default types are computed from this context and the declaration only when first
            // read. Because the lazy uses NONE, it must not be read from several threads at once.
            val typeDefaults = lazy(LazyThreadSafetyMode.NONE, ResolverThunk(1, this, declaration))
            val components = this.components
            // With an owner, type parameters resolve through a scoped resolver. Without one, the
            // current context's resolver is kept.
            val resolver = if (typeParameterOwner != null) {
                ScopedTypeParameterResolver(this, declaration, typeParameterOwner, 0)
            } else {
                this.typeParameterResolver
            }
            return ResolverContext(components, resolver, typeDefaults)
        }

        @JvmStatic
        fun ResolverContext.plusAnnotations(
            additionalAnnotations: Annotations
        ): ResolverContext {
            // Empty annotations return this same context instance, so no new context or lazy is
            // created.
            if (additionalAnnotations.isEmpty()) return this
            return ResolverContext(
                components,
                typeParameterResolver,
                lazy(LazyThreadSafetyMode.NONE, AnnotationsThunk(1, this, additionalAnnotations))
            )
        }

        @JvmStatic
        fun requireSegment(value: Any?): Segment {
            // The closed marker is matched by identity. Any other value is cast to Segment, so a
            // value that is not a segment fails with ClassCastException.
            if (value === SegmentMarkers.closed) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as Segment
        }

        /**
         * Works as a property-delegate getter: it ignores the property reference and returns the
         * result of invoke().
         */
        @JvmStatic
        fun LazyValue.getValue(p: PropertyRef): Any? {
            return this.invoke()
        }

        @JvmStatic
        fun isClosedMarker(value: Any?): Boolean {
            return value === SegmentMarkers.closed
        }

        @JvmStatic
        fun rememberScrollState(composer: Composer): ScrollState {
            val inputs = arrayOf<Any?>()
            // changed(0) records the constant 0, so it is true only when no matching value is
            // stored yet. After that, the remembered ScrollStateInitializer is reused and
            // rememberSaveable restores or creates the state through ScrollState.saver with no
            // extra inputs.
            val changed = composer.changed(0)
            var initializer = composer.rememberedValue()
            if (changed || initializer === Composer.Empty) {
                initializer = ScrollStateInitializer(0)
                composer.updateRememberedValue(initializer)
            }
            val init = initializer as () -> Any?
            return SaveableState.rememberSaveable(inputs, ScrollState.saver, init, composer, 0) as ScrollState
        }

        @JvmStatic
        fun scrollingModifier(state: ScrollState, vertical: Boolean): Modifier {
            val orientation = if (vertical) Orientation.Vertical else Orientation.Horizontal
            val interactionSource = state.interactionSource
            // The foundation scroll modifier is built from the same state, orientation and
            // interaction source, and ScrollingLayoutElement is chained after it with the same
            // state and direction.
            return androidx.compose.foundation.f_2.a(
                Modifier,
                state,
                orientation,
                true,
                null,
                interactionSource,
                true,
                null,
                null
            ).then(ScrollingLayoutElement(state, vertical))
        }

        // Converts both packed int halves to floats and packs their raw bits in the same order.
        @JvmStatic
        fun swapFloatsHalves(long: Long): Long {
            // For example, (3 shl 32) or 7 yields 0x40400000 (3f) high and 0x40E00000 (7f) low.
            // The low half is read as a signed Int, so 0xFFFFFFFF becomes -1f.
            val hi = (long shr 32).toInt().toFloat().toRawBits().toLong()
            val lo = (long and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong()
            return (lo and 0xFFFFFFFFL) or (hi shl 32)
        }

        // Hands the thread back to the dispatcher; unconfined tasks queued on the current
        // event loop are run in place when possible.
        @JvmStatic
        fun yieldToDispatcher(frame: BaseContinuation): Any? {
            val context = frame.context
            ContextChecks.ensureActive(context)
            val intercepted = Interception.intercepted(frame)
            // Without a DispatchedStep there is no dispatcher to yield to, so the result is Unit
            // and the caller continues at once.
            val dispatched: DispatchedStep? = if (intercepted is DispatchedStep) intercepted else null
            val result: Any?
            if (dispatched == null) {
                result = Unit
            } else {
                val dispatcher = dispatched.dispatcher
                // When the dispatcher needs a dispatch, the step is handed to dispatchYield with
                // pendingState Unit and resumeMode 1, and the caller suspends.
                if (DispatchRules.isDispatchNeeded(dispatcher, context)) {
                    dispatched.pendingState = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(context, dispatched)
                    result = COROUTINE_SUSPENDED
                } else {
                    // Otherwise dispatchYield receives a context that carries a fresh YieldMarker.
                    // If the dispatcher flags that marker as unconfined, the yield is handled on
                    // the current event loop; if not, the frame still suspends.
                    val yieldMarker = YieldMarker()
                    val yieldContext = context.plus(yieldMarker)
                    dispatched.pendingState = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(yieldContext, dispatched)
                    if (yieldMarker.unconfined) {
                        val eventLoop = EventLoops.current()
                        val queue = eventLoop.unconfinedQueue
                        if (queue != null && !queue.isEmpty()) {
                            // A use count of at least 2^32 queues the step on the event loop and
                            // suspends. Below that, the step runs in place and every pending
                            // unconfined event is drained. The count is raised for the duration
                            // and lowered in finally, even on failure.
                            if (eventLoop.useCount >= 4294967296L) {
                                dispatched.pendingState = Unit
                                dispatched.resumeMode = 1
                                eventLoop.dispatchUnconfined(dispatched)
                                result = COROUTINE_SUSPENDED
                            } else {
                                eventLoop.incrementUseCount(true)
                                try {
                                    dispatched.run()
                                    while (eventLoop.processUnconfinedEvent()) {
                                    }
                                } catch (e: Throwable) {
                                    // A throwable from the step or from a drained event goes to
                                    // handleFailure instead of propagating.
                                    dispatched.handleFailure(e)
                                } finally {
                                    eventLoop.decrementUseCount(true)
                                }
                                result = Unit
                            }
                        } else {
                            // An absent or empty unconfined queue means nothing else is waiting,
                            // so the caller continues without suspending.
                            result = Unit
                        }
                    } else {
                        result = COROUTINE_SUSPENDED
                    }
                }
            }
            // Any result other than COROUTINE_SUSPENDED collapses to Unit.
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
    }

    /**
     * Supplies neighbours for the depth-first walk. A null current value or a null overridden()
     * both give an empty list, so the walk stops at that member.
     */
    override fun neighbors(current: Any?): Iterable<*> {
        val member = current as OverridableMember?
        if (member != null) {
            val overridden = member.overridden()
            if (overridden != null) {
                return overridden
            }
        }
        return emptyList<Any?>()
    }
}
