/*
 * Supplies c_2 with a fresh f_2.a_2 built from 0 on each call.
 */
package app.support2

import H4.f_2
import M4.c_2

public class DefaultFactory : c_2 {
    override fun a(): f_2.a_2 {
        return f_2.a_2(0)
    }
}
