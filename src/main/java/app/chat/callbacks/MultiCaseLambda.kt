/*
 * Runs one of three actions chosen by kind with the captured first and second values, and always
 * returns Unit. Kind 0 passes a SwitchAction to the chat fragment's hideKeyboardThen, and kind 1
 * hands the argument and the entity to the DAO's insertAdapter. Other kinds copy request.c into
 * the builder argument, then pass it, wrapped in Pc.n_2, to call.c().c.
 */
package app.chat.callbacks

import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import daos.EntityDao_Impl
import entities.StoredEntity

class MultiCaseLambda(val kind: Int, val first: Any, val second: Any): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = first as ChatFragment
                val model = second as NewGirlModel
                fragment.hideKeyboardThen(SwitchAction(0, model, fragment))
                return Unit
            }

            1 -> {
                (first as EntityDao_Impl).insertAdapter.O(p1 as M3.a_2, second as StoredEntity)
                return Unit
            }

            else -> {
                val request = first as Kc.m_2
                val call = second as Nc.c_2
                val builder = p1 as Kc.l_2
                for ((key, value) in request.c.entries) {
                    // b takes the value first, then the key.
                    builder.b(value, key)
                }
                call.c().c(Pc.n_2(builder, 0))
                return Unit
            }
        }
    }
}
