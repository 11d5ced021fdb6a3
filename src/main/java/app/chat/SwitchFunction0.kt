package app.chat

import android.app.Application
import android.content.Context
import android.graphics.Rect
import app.notifications.FragmentContentHolder
import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.liketalkabout.LikeLanveVikFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.spicymessage.SpicyMessageFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment

/**
 * id picks the branch and the cast of kind. Results differ per branch: Unit, a view-model factory,
 * an iterator, a list or a file.
 */
class SwitchFunction0(val kind: Any, val id: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val activity = (kind as ChatFragment).requireActivity()
                com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "chat_screen")
                return Unit
            }

            1 -> {
                val application: Application =
                    (kind as MatchesFragment).requireActivity().getApplication()
                // Requires the Application to be App. Branches 1 and 2 both return its shared
                // factory.
                return (application as App).appComponent
            }

            2 -> {
                val application: Application = (kind as LikeLanveVikFragment).requireActivity()
                    .getApplication()
                return (application as App).appComponent
            }

            3 -> {
                J0.n_2.t(kind as SpicyMessageFragment).m(2131362345, null, null)
                return Unit
            }

            4 -> {
                (kind as SettingsFragment).onResume()
                return Unit
            }

            5 -> {
                // Match the content height to the visible display frame
                val holder = kind as FragmentContentHolder
                val rect = Rect()
                val rootView = holder.contentView
                rootView.getWindowVisibleDisplayFrame(rect)
                val height = rect.height()
                // Relayouts only when the visible height changed. For example, a frame going from
                // 2000 to 1200 px sets height 1200 once, and repeat passes at 1200 do nothing.
                if (height != holder.counter) {
                    holder.contentParams.height = height
                    holder.contentChild.layout(rect.left, rect.top, rect.right, rect.bottom)
                    rootView.requestLayout()
                    holder.counter = height
                }
                return Unit
            }

            6 -> {
                return (kind as Iterable<*>).iterator()
            }

            7 -> {
                val source = kind as r4.c_2
                val producers = source.e
                val arrayList = ArrayList<Any?>()
                val size = producers.size
                // Each producer must return a List. Results join in order, so [a] and [b, c] give
                // [a, b, c].
                for (i in 0 until size) {
                    arrayList.addAll((producers.get(i) as () -> Any?).invoke() as List<Any?>)
                }
                // Producers are cleared, so a second call returns an empty list without invoking
                // them again.
                source.e = emptyList<Any?>()
                return arrayList
            }

            8 -> {
                val activity = kind as rb.d_2
                com.zipoapps.premiumhelper.b_2.a_2.a().h(activity)
                return Unit
            }

            else -> {
                // The path is fixed, so every call resolves the same file for the given Context.
                val file = Be.a_2.o(kind as Context, "firebaseSessions/sessionConfigsDataStore.data")
                x9.q_2.b(file)
                return file
            }
        }
    }
}
