/*
 * A one-argument function whose job is chosen by kind. Kind 0 returns the string unchanged, kind 1
 * builds an array for C_2.d, and any other kind turns a map entry into an h_2.
 */
package app.premium

import F2.C_2
import J0.b_2
import J0.c0_2
import J0.j_2
import Pc.h_2

class TransformFunction(private val kind : Int) : (Any?) -> Any? {
    override fun invoke(s: Any?): Any? = when(kind){
        // CSV item: the string itself
        0 -> s as String
        1 -> {
            s as b_2.c_2<*>
            val item = s.a
            val styles = if (item is j_2) item.a() else null
            // A second b_2.c_2 is added only when any of a to d is non-null.
            if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                // If a() or its a is null, a new c0_2 is used.
                val style = (s.a as j_2).a()?.a ?: c0_2()
                C_2.d(arrayOf(s, b_2.c_2(s.b, s.c, style)))
            } else {
                C_2.d(arrayOf(s))
            }
        }
        else -> {
            s as Map.Entry<*, *>
            h_2(H1.a_2.g(s.key as String), s.value)
        }
    }
}
