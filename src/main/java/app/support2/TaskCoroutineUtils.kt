/*
 * Gathers unrelated static helpers: a Gson object constructor, a suspend bridge for Task results,
 * type and parameter copying for descriptors, a walk up supertypes, Compose modifier and composer
 * helpers, and float formatting. Only starProjection calls another helper here, passing its
 * collected type constructors to substituteTypes. The helpers hold no shared state, so they can be
 * called in any order.
 */
package app.support2

import Je.E_2
import Je.U_2
import Je.c0_2
import Je.o0_2
import Je.t0_2
import Qd.k
import Td.b0_2
import Td.e_2
import Td.h0_2
import Td.v_2
import Wd.Q_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import b4.o_2
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import ge.z_2
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlinx.coroutines.suspendCancellableCoroutine
import pd.u_2
import qd.g_2
import tf.N_2
import tf.O_2

open class TaskCoroutineUtils : ObjectConstructor<Any> {

    /**
     * Gson calls this each time it needs a collection, so every deserialized value gets its own
     * new, empty ArrayList.
     */
    override fun construct(): Any {
        return ArrayList<Any?>()
    }

    companion object {

        @JvmStatic
        fun newLazyDescriptor(name: String, elementSerializer: pf.c_2<*>): N_2 {
            return N_2(name, O_2(elementSerializer))
        }

        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T? {
            if (task.isComplete) {
                val e: Exception? = task.exception
                if (e != null) {
                    throw e
                } else if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                } else {
                    @Suppress("UNCHECKED_CAST")
                    return task.result as T
                }
            } else {
                // For a pending task, the caller suspends until the completion listener, built by
                // o_2 around the continuation, resumes it.
                return suspendCancellableCoroutine { cont ->
                    task.addOnCompleteListener(kf.a_2.b, o_2(cont))
                }
            }
        }

        @JvmStatic
        fun withFallback(builder: g_2<*>): g_2<*> {
            // Calls e() on the builder's backing object first, because j is read afterwards. A
            // positive j returns the builder itself; zero or less returns the shared g_2.c.
            val backing = builder.b
            backing.e()
            return if (backing.j > 0) builder else g_2.c
        }

        @JvmStatic
        fun substituteTypes(typeParams: ArrayList<c0_2>, types: List<E_2>, functionDescriptor: k): E_2 {
            val create = o0_2.e(U_2(typeParams))
            val substitute = u_2.X(types)

            // The substitution is made in an out-variance position. When j returns null, the
            // result falls back to o() of the given function descriptor.
            return create.j(substitute as E_2, t0_2.OUT_VARIANCE) ?: functionDescriptor.o()
        }

        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: ArrayList<E_2>, oldValueParameters: Collection<h0_2>,
            newOwner: v_2
        ): ArrayList<Q_2> {
            // The two lists are paired element by element, so the new types must be in the same
            // order as the old parameters.
            assert(newValueParameterTypes.size == oldValueParameters.size)

            val zip = u_2.K0(newValueParameterTypes, oldValueParameters)
            val listOfValueParameters = ArrayList<Q_2>(
                pd.o_2.D(
                    zip,
                    10
                )
            )

            // The i-th new type replaces the i-th old parameter's type. Index, annotations, name,
            // the x0/p0/o0 flags and source are copied, and the copy is owned by newOwner.
            for (pair in zip as ArrayList<od.o_2<*, *>>) {
                val type = pair.b as E_2
                val oldParameter = pair.c as h0_2
                val index = oldParameter.index
                val annotations = oldParameter.annotations
                val name = oldParameter.name

                val declaresDefaultValue = oldParameter.x0()
                val isCrossinline = oldParameter.p0()
                val isNoinline = oldParameter.o0()
                // A vararg element type is computed for the new type only when the old parameter
                // had one (s0 non-null); otherwise it stays null.
                val varargElementType =
                    if (oldParameter.s0() != null) ze.d_2.j(newOwner).k().f(type) else null
                val source = oldParameter.f()
                listOfValueParameters.add(
                    Q_2(
                        newOwner,
                        null,
                        index,
                        annotations,
                        name,
                        type,
                        declaresDefaultValue,
                        isCrossinline,
                        isNoinline,
                        varargElementType,
                        source
                    )
                )
            }

            return listOfValueParameters
        }

        @JvmStatic
        fun findSourceClass(classDescriptor: e_2): z_2? {
            // Looks for the first supertype that k.x rejects and whose descriptor is a CLASS or
            // ENUM_CLASS; interfaces and other kinds are passed over.
            val iterator = classDescriptor.n().L0().l().iterator()

            var superClass: e_2? = null

            while (true) {
                if (!iterator.hasNext()) {
                    superClass = null
                    break
                }

                val supertype = iterator.next() as E_2
                if (k.x(supertype)) {
                    continue
                }

                val descriptor = supertype.L0().m()
                if (ve.i_2.n(descriptor, Td.f_2.CLASS) || ve.i_2.n(descriptor, Td.f_2.ENUM_CLASS)) {
                    superClass = descriptor as e_2
                    break
                }
            }

            // Walks up the hierarchy. For A : B : C, where only C's k0() is a z_2, the call on A
            // recurses through B and returns C's source. It returns null once a class has no
            // qualifying supertype.
            if (superClass == null) {
                return null
            } else {
                val source = superClass.k0()
                var result = (if (source is z_2) source else null)
                if (result == null) {
                    result = findSourceClass(superClass)
                }

                return result
            }
        }

        @JvmStatic
        fun pointerHoverIcon(modifier: Modifier, pointerHoverIcon: t0.b_2): Modifier {
            // then appends the hover-icon element after the modifiers already in the chain, so it
            // sits outermost relative to them.
            return modifier
                .then(
                    PointerHoverIconModifierElement(
                        pointerHoverIcon
                    )
                )
        }

        @JvmStatic
        fun <T, V> updateIfChanged(block: Function2<T, V, Unit>, composer: Composer, value: V) {
            // While inserting, the value is always stored and applied. Otherwise the block runs
            // only when the value differs from the remembered one, for example 5 after 4 but not 5
            // after 5.
            if (!composer.inserting && composer.rememberedValue() == value) {
                // Value already remembered: nothing to update
            } else {
                composer.updateRememberedValue(value)
                composer.apply(value, block)
            }
        }

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> {
            // The returned set is immutable; adding or removing throws
            // UnsupportedOperationException.
            val set = java.util.Collections.singleton(element)
            return set
        }

        @JvmStatic
        fun starProjection(typeParameter: b0_2): E_2 {
            val descriptor = typeParameter.e_5()
            // The owner's type parameters are read through i().parameters for an i_2 owner and
            // through typeParameters for a v_2 owner. Both branches then collect each parameter's
            // i() and substitute into this parameter's upper bounds.
            return if (descriptor is Td.i_2) {
                val typeParams = descriptor.i().parameters
                val typeConstructors = ArrayList<c0_2>(pd.o_2.D(typeParams, 10))
                val iterator = typeParams.iterator()

                while (iterator.hasNext()) {
                    val parameterDescriptor = iterator.next() as b0_2
                    typeConstructors.add(parameterDescriptor.i() as c0_2)
                }

                val upperBounds = typeParameter.upperBounds
                substituteTypes(typeConstructors, upperBounds, ze.d_2.e(typeParameter))
            } else if (descriptor is v_2) {
                val typeParams = descriptor.typeParameters
                val typeConstructors = ArrayList<c0_2>(pd.o_2.D(typeParams, 10))
                val iterator = typeParams.iterator()

                while (iterator.hasNext()) {
                    val parameterDescriptor = iterator.next() as b0_2
                    typeConstructors.add(parameterDescriptor.i() as c0_2)
                }

                val upperBounds = typeParameter.upperBounds
                substituteTypes(typeConstructors, upperBounds, ze.d_2.e(typeParameter))
            } else {
                // Owners of any other descriptor kind cannot supply type parameters, so the call
                // fails.
                throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
            }
        }

        @JvmStatic
        fun formatFloat(value: Float): String {
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) {
                return if (value < 0) "-Infinity" else "Infinity"
            }

            // maxOf(1, 0) is 1, so the multiplier is 10 and the result keeps one decimal place.
            val digits = maxOf(1, 0)
            val multiplier = 10.0.pow(digits.toDouble()).toFloat()

            val scaled = value * multiplier
            val rounded = scaled.toInt()
            // Rounds half up on the scaled value. For 2.345, scaled is 23.45, truncated to 23, and
            // the remainder 0.45 is below 0.5, giving 2.3. For 2.36, the remainder 0.6 bumps 23 to
            // 24, giving 2.4.
            val result = (if (scaled - rounded >= 0.5f) rounded + 1 else rounded) / multiplier

            return if (digits > 0) result.toString() else result.toInt().toString()
        }
    }
}
