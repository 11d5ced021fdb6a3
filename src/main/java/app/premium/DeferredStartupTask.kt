/*
 * A no-argument callable that picks its job by kind. Kind 0 clears the tracker's field a, turns
 * the startup data into params, passes them to Yf.a_2.a and to vb.a_2.l under
 * "Performance_initialization", and returns Unit. Any other kind maps each suggested name to the
 * index of the element that declares it.
 */
package app.premium

import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker
import rf.e_2
import rf.j_2
import uf.b_2
import uf.t_2
import vf.y_2
import vf.z_2

class DeferredStartupTask(private val kind : Int, private val first : Any?, private val second: Any?) :
    () -> Any? {
    override fun invoke(): Any? = when(kind){
        0 -> {
            first as StartupPerformanceTracker
            second as StartupPerformanceTracker.StartupData
            first.a = null

            val logParams = second.toParams()
            val logger = Yf.a_2.a
            logger.o("PerformanceTracker")
            logger.a(logParams.toString())
            vb.a_2.l(com.zipoapps.premiumhelper.b_2.a_2.a().n, "Performance_initialization", logParams, 4)
            Unit
        }
        else -> {
            first as e_2
            second as b_2
            val elements = mutableMapOf<String, Int>()
            val serialName = second.a
            z_2.d(first, second)
            for (i in 0 until first.d()) {
                // An element with no t_2 entry, or with more than one, is skipped by continue.
                val suggestedNames = first.f(i).filterIsInstance<t_2>()
                    .singleOrNull()?.names ?: continue
                for (name in suggestedNames) {
                    val kindWhat = if (first.kind == j_2.b_2.a) "enum value" else "property"
                    // A name may be claimed only once, whether by the same element or by another.
                    // For example, "x" on element 0 and again on element 2 throws y_2, and the
                    // message names both elements through first.e.
                    if (name in elements) {
                        throw y_2("The suggested name '$name' for $kindWhat ${first.e(i)} is already one of the names for $kindWhat " +
                                "${first.e(elements.getValue(name).toInt())} in $first"
                        )
                    }
                    elements[name] = i
                }
            }
            // When no names were found, the result is emptyMap instead of the mutable map.
            if (elements.isEmpty()) emptyMap<String, Int>() else elements
        }
    }
}
