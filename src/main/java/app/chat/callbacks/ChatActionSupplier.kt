/*
 * Runs one of four deferred actions chosen by kind, casting source to the type that kind expects,
 * so a mismatched pair throws ClassCastException.
 */
package app.chat.callbacks

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.zipoapps.premiumhelper.PremiumHelper

class ChatActionSupplier(
    val source: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = source as ChatFragment
            val activity = fragment.requireActivity()
            PremiumHelper.getInstance().showPremiumOffering(activity, "chat_screen")
            fragment.returnedFromSubscribe = true
            Unit
        }

        1 -> (source as Lb.g_2).c.b()

        2 -> {
            val topic = source as Y.c_2
            topic.b.a(topic, requireNotNull(topic.e) { "Value should be initialized" })
        }

        else -> {
            // Every kind other than 0, 1 or 2 lands here, and narrowing to Int first turns a
            // Double 3.9 into 3L.
            val remoteConfig = source as zb.c_2
            (remoteConfig.f(vb.d_2.E) as Number).toInt().toLong()
        }
    }
}
