/*
 * While the matches fragment is resumed, builds the view model's sorted matches state flow and
 * shows each list in the recommended list with a slide-in. Its first value is the empty list, so
 * the list stays hidden until cached characters arrive.
 */
package chat.ui

import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class SetupDataListenersCoroutine(val fragment: MatchesFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            MatchesFlowCollector(fragment).invoke()
        }
    }
    class MatchesFlowCollector(val fragment: MatchesFragment) {
        suspend operator fun invoke() {
            val viewModel = fragment.viewModel
            // Only building the state flow runs on the IO dispatcher. collectLatest then runs in
            // the caller's context, and a newer list cancels unfinished handling of the older one.
            withContext(Dispatchers.IO) {
                EmptyMatchesCharactersCoroutine(viewModel).invoke()
            }.collectLatest {
                ChatListCollector(fragment).invoke(it)
            }
        }
    }
    class ChatListCollector(val fragment: MatchesFragment) {
        suspend operator fun invoke(it: List<NewGirlModel>) {
            if (it.isNotEmpty()) {
                fragment.presentAdapter.run {
                    items = it
                    notifyDataSetChanged()
                }
            }
            // The transition must begin before visibility changes so the change is animated: a 600
            // ms slide from the bottom for the recycler, scoped to matchesContainer.
            fragment.binding.run {
                rvMatchesRecommended.run {
                    (
                        Slide(Gravity.BOTTOM).apply {
                            setDuration(600)
                            addTarget(
                                rvMatchesRecommended,
                            )
                        } to matchesContainer
                    ).let { (transition, scene) ->
                        TransitionManager.beginDelayedTransition(scene, transition)
                    }
                    visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
