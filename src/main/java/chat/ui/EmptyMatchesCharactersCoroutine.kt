/*
 * Builds a state flow of cached characters for the matches view model. Each list from the
 * repository first has every character liked more than 24 hours ago reset to disliked in the
 * repository, then is passed on sorted with the newest like first. The flow starts eagerly in
 * viewModelScope with an empty list, so collectors see that empty list before the first cached
 * list.
 */
package chat.ui

import androidx.lifecycle.viewModelScope
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.hours

class EmptyMatchesCharactersCoroutine(val viewModel: MatchesViewModel) {
    suspend operator fun invoke() =
        viewModel.run {
            EmptyMatchesFlow(
                repository.getCachedCharacters(),
                viewModel,
            ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        }
    class EmptyMatchesFlow(
        val source: Flow<List<NewGirlModel>>,
        val viewModel: MatchesViewModel,
    ) : Flow<List<NewGirlModel>> {
        override suspend fun collect(collector: FlowCollector<List<NewGirlModel>>) {
            source.collect(LikedFilterCollector(collector, viewModel))
        }
    }
    class LikedFilterCollector(
        val downstream: FlowCollector<List<NewGirlModel>>,
        val viewModel: MatchesViewModel,
    ) : FlowCollector<List<NewGirlModel>> {
        override suspend fun emit(list: List<NewGirlModel>) {
            // The list passed on is the one received, only reordered, and a character past the
            // cutoff is written again on every emission.
            list.forEach { character ->
                // Likes older than a day are reset to disliked
                if (character.timeWhenLiked + 24.hours.inWholeMilliseconds < System.currentTimeMillis()) {
                    viewModel.repository.updateLikedState(LikedState.DISLIKED, character.id)
                }
            }
            downstream.emit(list.sortedWith(TimeWhenLikedComparator()))
        }
    }
    /**
     * Sorts in descending order: for like times 500 and 900, compare(500, 900) is
     * 900.compareTo(500), which is positive, so 900 sorts first.
     */
    class TimeWhenLikedComparator : Comparator<NewGirlModel> {
        override fun compare(
            o1: NewGirlModel,
            o2: NewGirlModel,
        ) = o2.timeWhenLiked.compareTo(o1.timeWhenLiked)
    }
}
