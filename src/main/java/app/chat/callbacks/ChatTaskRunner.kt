/*
 * A no-argument task whose behavior is picked by type. Branches that only act return Unit. Type 0
 * shows the premium offering for the chat screen, type 1 returns the app component from the match
 * fragment's application, type 2 pops the back stack, and other unnumbered types map a Pair
 * through PairMapper. Type 3 drains a ChangeObserver: under its lock it walks each scope entry's
 * invalidated set, calls onChanged for every occupied element, then clears the set, and it repeats
 * while hasPendingChanges() is true.
 */
package app.chat.callbacks

import androidx.navigation.fragment.findNavController
import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.match.MatchFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.fantasize.WhatYouFantasizeFragment
import mappers.PairMapper
import observation.ChangeObserver

class ChatTaskRunner(
    val context: Any?,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val fragment = context as ChatFragment
                val activity = fragment.requireActivity()
                com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "chat_screen")
            }
            1 -> {
                val fragment = context as MatchFragment
                val appApplication = fragment.requireActivity().application as App
                return appApplication.appComponent()
            }
            2 -> {
                val fragment = context as WhatYouFantasizeFragment
                fragment.findNavController().popBackStack()
            }
            3 -> {
                val queue = context as ChangeObserver
                // The whole pass runs again while hasPendingChanges() is true, so changes recorded
                // during a pass are sent by a later pass.
                do {
                    synchronized(queue.lock) {
                        // A call that finds isSending already true sends nothing in this pass and
                        // goes straight to the pending check.
                        if (!queue.isSending) {
                            queue.isSending = true
                            try {
                                val scopes = queue.scopes
                                val objs = scopes.content
                                val size = scopes.size
                                for (i in 0 until size) {
                                    val dispatchRequest = objs[i] as ChangeObserver.ScopeEntry
                                    val changed = dispatchRequest.invalidated
                                    val onChanged = dispatchRequest.onChanged
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    // Groups 0 through metadata.size - 2 are walked, so the final
                                    // metadata word is never read. With one or zero words,
                                    // lastGroup is negative and the walk is skipped.
                                    val lastGroup = metadata.size - 2
                                    // Visit every occupied slot, eight metadata bytes per group
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // When this mask test fails, the group's slots are not
                                            // read and the loop moves to the lastGroup check.
                                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                                // The count is 8 for every group before lastGroup
                                                // and 7 for lastGroup itself. Before lastGroup,
                                                // group - lastGroup is negative, so its inverted
                                                // sign bit is 0; at lastGroup it is zero, giving 1.
                                                // With lastGroup = 1, group 0 scans 8 slots and
                                                // group 1 scans 7.
                                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    // A low byte below 128, with its high bit clear,
                                                    // marks an occupied slot. Its element sits at group
                                                    // * 8 + slot, so group 2, slot 5 reads elements[21].
                                                    if ((slots and 0xffL) < 128L) {
                                                        onChanged(elements[(group shl 3) + slot])
                                                    }
                                                    // Brings the next slot's byte into the low eight
                                                    // bits for the next check.
                                                    slots = slots shr 8
                                                }
                                                // Only lastGroup gets a short count, so a count
                                                // other than 8 ends the walk there.
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Empties the set once its callbacks have run, so a later pass
                                    // sees only new changes.
                                    changed.clear()
                                }
                            } finally {
                                // Reset in finally so an exception thrown by onChanged cannot
                                // leave isSending true and block every later pass.
                                queue.isSending = false
                            }
                        }
                    }
                } while (queue.hasPendingChanges())
            }
            else -> {
                return PairMapper.map(context as Pair<*, *>)
            }
        }
        return Unit
    }
}
