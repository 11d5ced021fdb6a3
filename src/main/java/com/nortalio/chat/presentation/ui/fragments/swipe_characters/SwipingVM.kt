/*
 * Keeps the swipe screen's state and hands it characters in batches no larger than the swipes
 * left. load runs fetchCharacters, which reports the limit, re-emits the shown batch, refills it
 * from the pending queue, or fetches, orders and queues a fresh list. onSwipe drops the swiped
 * character, records the swipe, then re-emits, reloads or reports the limit. Both lists are shared
 * between these calls and persist for the view model's life.
 */
package com.nortalio.chat.presentation.ui.fragments.swipe_characters

import android.util.Log
import app.chat2.SharedState
import app.notifications.Prefs
import app.swipe.CharacterPriorityComparatorOne
import app.swipe.CharacterPriorityComparatorThree
import app.swipe.CharacterPriorityComparatorTwo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.NewGirlModel
import repository.GirlRepository
import repository.LimitOfSwipesRepository
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwipingVM(
    val limitOfSwipesRepository: LimitOfSwipesRepository,
    val charactersRepository: GirlRepository,
) : ViewModel() {

    /**
     * The batch currently offered. onSwipe removes from it, and fetchCharacters adds to it only
     * when it is empty.
     */
    val swipedCharacters = arrayListOf<NewGirlModel>()
    /**
     * Ordered characters fetched but not yet offered. takeBatch moves items from its front into
     * swipedCharacters.
     */
    val pendingCharacters = arrayListOf<NewGirlModel>()

    val stateFlow = MutableStateFlow<SwipingState>(SwipingState.InitialState)
    var userLike: UserLikeEnum? = null

    val state = stateFlow.asStateFlow()

    private var loadJob: Job? = null

    fun load() {
        try {
            // Cancelling the earlier job leaves only the latest load writing to stateFlow.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                try {
                    fetchCharacters(this)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so a superseded load stops instead of turning into
                    // EmptyState.
                    throw e
                } catch (e: Exception) {
                    // A failed load ends with the empty state
                    stateFlow.value = SwipingState.EmptyState
                }
            }
        } catch (e: Exception) {
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                try {
                    fetchCharacters(this)
                } catch (e: Exception) {
                    // Load errors are ignored
                }
            }
        }

    }

    private suspend fun fetchCharacters(scope: CoroutineScope) {
        val swipesLeft = limitOfSwipesRepository.getSwipesLeft()

        // Zero swipes left is reported before any cached characters are considered.
        if (swipesLeft == 0) {
            stateFlow.value = SwipingState.LimitReached(
                millisWhenUnlock = limitOfSwipesRepository.getMillisWhenUnlock()
            )
            return
        }

        // A batch still on screen is re-emitted unchanged rather than replaced.
        if (swipedCharacters.isNotEmpty()) {
            stateFlow.value = SwipingState.Loaded(
                characters = swipedCharacters.toList()
            )
            return
        }

        if (pendingCharacters.isNotEmpty()) {
            // With 3 swipes left and 5 pending, 3 move into the batch and 2 stay queued.
            val nextCharacters = takeBatch(swipesLeft, pendingCharacters)
            swipedCharacters.addAll(nextCharacters)
            stateFlow.value = SwipingState.Loaded(characters = swipedCharacters.toList())
            return
        }

        Log.d("search_pair", ">>> update!")
        stateFlow.value = SwipingState.LoadingState

        val newList = withContext(Dispatchers.IO) {
            delay(500L)
            charactersRepository.refreshCharacters()
            // Stops a load cancelled during the refresh before it reads the list.
            scope.ensureActive()
            charactersRepository.getListOfCharactersToShow()
        }

        if (newList.isEmpty()) {
            stateFlow.value = SwipingState.EmptyState
            return
        }

        Log.d("search_pair", "Loaded new list ${newList.size} : ${newList.map { it.name }}")

        val userLike = Prefs.getGenderData().userLike.orEmpty()
        val list = if (UserLikeEnum.fromType(userLike) == UserLikeEnum.ALL) {
            val boysQueue = newList.filter { it.gender == UserLikeEnum.BOYS }
                .sortedWith(CharacterPriorityComparatorTwo()).toMutableList()
            val girlsQueue = newList.filter { it.gender == UserLikeEnum.GIRLS }
                .sortedWith(CharacterPriorityComparatorThree()).toMutableList()

            // Alternate girls and boys, starting with a girl
            buildList {
                // Worked example: girls G1, G2, G3 and boys B1. i=0 gives G1, i=1 gives B1, and
                // then only girls remain, so G2 and G3 follow, giving G1 B1 G2 G3. Characters
                // whose gender is neither BOYS nor GIRLS are dropped in this branch.
                for (i in 0 until (boysQueue.size + girlsQueue.size)) {
                    if (girlsQueue.isNotEmpty() && boysQueue.isNotEmpty()) {
                        if (i % 2 == 0) {
                            add(girlsQueue.first())
                            girlsQueue.removeAt(0)
                        } else {
                            add(boysQueue.first())
                            boysQueue.removeAt(0)
                        }
                    } else if (girlsQueue.isNotEmpty()) {
                        add(girlsQueue.first())
                        girlsQueue.removeAt(0)
                    } else if (boysQueue.isNotEmpty()) {
                        add(boysQueue.first())
                        boysQueue.removeAt(0)
                    }
                }
            }
        } else {
            // Any other preference keeps every fetched character, ordered by
            // CharacterPriorityComparatorOne.
            newList.sortedWith(CharacterPriorityComparatorOne()).toList()
        }

        Log.d("search_pair", "Filtered list ${list.size} : ${list.map { it.name }}")
        pendingCharacters.addAll(list)
        val nextCharacters = takeBatch(swipesLeft, list = pendingCharacters)
        swipedCharacters.addAll(nextCharacters)
        // swipedCharacters was empty on entry here, so the emitted batch matches it.
        stateFlow.value = SwipingState.Loaded(characters = nextCharacters)

        // Records the preference read after this fetch.
        this.userLike = UserLikeEnum.fromType(Prefs.getGenderData().userLike.orEmpty())
    }

    private fun takeBatch(
        amountToRetrieve: Int,
        list: MutableList<NewGirlModel>,
    ): ArrayList<NewGirlModel> {
        var i = 0
        val newList = ArrayList<NewGirlModel>()
        val iterator = list.iterator()
        // The bound is capped at the list size. A zero or negative amount takes nothing, and a
        // larger one takes the whole list.
        val amountToTake = minOf(list.size, amountToRetrieve)
        while (i < amountToTake) {
            if (iterator.hasNext()) {
                newList.add(iterator.next())
                iterator.remove()
            }
            i++
        }
        return newList
    }

    fun onSwipe(
        model: NewGirlModel,
        isDelay: Boolean,
    ) {
        // The swipe time is stored under LAST_SWIPE_TIME_MILLIS before the repository counts the
        // swipe.
        swipedCharacters.remove(model)

        val time = System.currentTimeMillis()
        Prefs.sharedPref.edit().putLong(
            "LAST_SWIPE_TIME_MILLIS",
            time
        ).apply()

        limitOfSwipesRepository.registerSwipe()

        // Swiping continues while swipes remain or canSwipe holds. An emptied batch triggers load,
        // whose fetchCharacters checks only the swipe count.
        if (limitOfSwipesRepository.getSwipesLeft() != 0 || canSwipe()) {
            if (swipedCharacters.isNotEmpty()) {
                stateFlow.value = SwipingState.Loaded(
                    characters = swipedCharacters.toList()
                )
            } else {
                load()
            }
            return
        }

        viewModelScope.launch {
            // With isDelay the limit state is emitted 400 ms later. Either way it comes from a
            // coroutine rather than inline.
            if (isDelay) delay(400L)
            stateFlow.value = SwipingState.LimitReached(
                millisWhenUnlock = limitOfSwipesRepository.getMillisWhenUnlock()
            )
        }
    }

    fun canSwipe(): Boolean {
        // Either flag lets onSwipe keep going past a zero swipe count.
        return if (SharedState.isReady) {
            true
        } else {
            PremiumHelper.getInstance().hasActivePurchase()
        }
    }
}
