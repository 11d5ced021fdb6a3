/*
 * Launches MainActivity as a returning user who has accepted privacy and likes girls, closes the
 * start paywall, and drives SwipingFragment with both button taps and real drag gestures. The
 * tests cover four things: likes and dislikes are stored and survive a refresh of the character
 * list; a mutual like opens the match screen and then a chat with the same character; back
 * navigates from that chat to the match screen and then to swiping; and the swipe limit hides the
 * cards until its time passes. The local waitFor advances the looper clock, so delayed posts run
 * while waiting.
 */
package com.nortalio.chat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.chat.ChatFragmentArgs
import app.match.MatchFragmentArgs
import app.notifications.Prefs
import com.nortalio.chat.data.database.AppDatabase
import com.nortalio.chat.domain.models.GenderData
import com.nortalio.chat.data.utils.UserLikeEnum.GIRLS
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.LikedState.DISLIKED
import com.nortalio.chat.domain.models.LikedState.LIKED
import com.nortalio.chat.domain.models.LikedState.UNKNOWN
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.core.view.isVisible
import repository.LimitOfSwipesRepository
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.runBlocking

/** Swiping from the main screens of a returning user who chose girls: likes and dislikes, a mutual like, the limit. */
@RunWith(RobolectricTestRunner::class)
class SwipingTest {

    /**
     * Closes the launched activities and clears Prefs, the database and WorkManager, which are all
     * held in statics, so the next test starts fresh.
     */
    @After
    fun freshStart() = StartTest.freshStart()

    /**
     * Returns the nav host and the swiping screen once the screen has cards to swipe.
     */
    private fun openSwiping(): Pair<NavHostFragment, SwipingFragment> {
        // apply updates the in-memory preferences at once, so the launch below already sees these
        // values.
        Prefs.sharedPrefs.edit().putBoolean("ACCEPT_PRIVACY_POLICY", true).putInt("ID_ONBOARDING_PARTNER", 1000000).apply()
        Prefs.PrefsStore.setGenderData(GenderData(userLike = "Girls"))
        val activity = StartTest.launch().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // An unpaid returning user gets the start paywall first; closing it goes on to swiping.
        waitFor { host.navController.currentDestination!!.id == R.id.billingFragment1 && host.childFragmentManager.fragments.last().view != null }
        host.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.ivPaywallPricingClose).performClick()
        // The tests index into this list, so it must hold cards before the method returns.
        waitFor { (host.childFragmentManager.fragments.last() as? SwipingFragment)?.adapter?.characters?.isNotEmpty() == true }
        return host to host.childFragmentManager.fragments.last() as SwipingFragment
    }

    /**
     * Reads the state from the repository rather than from the cards, so what was stored is
     * checked; an unknown id fails on !!.
     */
    private fun likedState(id: Int) = App.instance.notificationUseCase.repository.getCharacterById(id)!!.likedStateFromUser

    /** The top card's view (the stack is rebuilt after each swipe, so it is position 0). */
    private fun topCard(f: SwipingFragment): View { waitFor { f.binding.cardStackView.findViewHolderForAdapterPosition(0) != null }
        // The wait makes sure a view holder is bound before the card is returned.
        return f.binding.cardStackView.findViewHolderForAdapterPosition(0)!!.itemView }

    /**
     * Sends one down event, ten evenly spaced move events over 100 ms and one up event 200 ms
     * after the down, all along the vertical centre. A positive dx drags right, which the first
     * test shows as a like; a negative dx drags left, which is a dislike.
     */
    private fun drag(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y, 0))
    }

    @Test
    fun likesAndDislikesByButtonAndSwipeAreStored() {
        val (_, f) = openSwiping()
        // cards keeps the first list. The adapter gets a new list after each swipe, so cards still
        // holds all five characters at the end.
        val cards = f.adapter.characters
        assertEquals(listOf(GIRLS), cards.map { it.gender }.distinct())
        // Emma, Lena, Sofia, Chloe: none of the four is a mutual like
        topCard(f).findViewById<View>(R.id.ivDislike).performClick()
        // Each swipe is awaited before the next one, so the next action hits the next card.
        waitFor { likedState(cards[0].id) == LikedState.DISLIKED }
        // A drag of 0.6 of the view's width to the right likes the second card.
        drag(f.binding.cardStackView, f.binding.cardStackView.width * 0.6f)
        waitFor { likedState(cards[1].id) == LikedState.LIKED }
        drag(f.binding.cardStackView, -f.binding.cardStackView.width * 0.6f)
        waitFor { likedState(cards[2].id) == LikedState.DISLIKED }
        topCard(f).findViewById<View>(R.id.ivLike).performClick()
        waitFor { likedState(cards[3].id) == LikedState.LIKED }
        // The fifth card was never swiped, so it stays UNKNOWN, and it is the only card left in
        // the adapter.
        assertEquals(listOf(DISLIKED, LIKED, DISLIKED, LIKED, UNKNOWN), cards.map { likedState(it.id) })
        assertEquals(listOf(cards[4]), f.adapter.characters)
        // A new version of the character list keeps what the user chose
        Prefs.preferences.edit().putString("SWIPE_CHARACTER_JSON_VERSION", "0").commit()
        // runBlocking waits for the refresh to finish before the states are read again.
        runBlocking { App.instance.notificationUseCase.repository.refreshCharacters() }
        assertEquals(listOf(DISLIKED, LIKED, DISLIKED, LIKED, UNKNOWN), cards.map { likedState(it.id) })
    }

    @Test
    fun mutualLikeOpensMatchThenChat() {
        val (host, f) = openSwiping()
        // The first card, which the first test dislikes, is liked here and gives a mutual like.
        val emma = f.adapter.characters[0]
        topCard(f).findViewById<View>(R.id.ivLike).performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.matchFragment }
        // The arguments of the current back stack entry show that the match screen received the
        // liked character.
        assertEquals(emma.id, MatchFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).character.id)
        host.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.actionButton).performClick()
        // The chat screen itself is not built here: its layout holds ToolbarNestedFragment, still out of the build.
        assertEquals(R.id.chatFragment, host.navController.currentDestination!!.id)
        // The chat destination was opened with the same character.
        assertEquals(emma.id, ChatFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).character.id)
    }

    @Test
    fun afterTheFirstMatchsChatBackLeavesMatchAndSwipingShowsTheBottomBar() {
        val (host, f) = openSwiping()
        val activity = f.requireActivity() as MainActivity
        // Before the first match, the swiping screen hides the bottom bar.
        assertEquals(false, activity.findViewById<View>(R.id.bottom_nav).isVisible)
        topCard(f).findViewById<View>(R.id.ivLike).performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.matchFragment && host.childFragmentManager.fragments.last().view != null }
        host.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.actionButton).performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.chatFragment && host.childFragmentManager.fragments.last().view != null }
        // The first back from the chat lands on the match screen, not on swiping.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { host.navController.currentDestination!!.id == R.id.matchFragment && host.childFragmentManager.fragments.last().view != null }
        // Back on the match screen, its close icon is shown.
        assertTrue(host.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.icClose).isVisible)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { host.navController.currentDestination!!.id == R.id.swipingFragment && host.childFragmentManager.fragments.last().view != null }
        assertEquals(R.id.swipingFragment, host.navController.currentDestination!!.id)
        // After this first match, the swiping screen shows the bottom bar.
        assertTrue(activity.findViewById<View>(R.id.bottom_nav).isVisible)
    }

    @Test
    fun swipeLimitShowsCountdownAndSkipThenUnlocksWhenTheTimePasses() {
        val (_, f) = openSwiping()
        // A user with one of the period's swipes left
        repeat(LimitOfSwipesRepository.SWIPES_PER_PERIOD - 1) { f.viewModel.limitOfSwipesRepository.registerSwipe() }
        topCard(f).findViewById<View>(R.id.ivDislike).performClick()
        // The test waits until the limit view is shown and the countdown text has its seconds
        // part.
        waitFor { f.binding.clLimitReached.isVisible && f.binding.title.text.endsWith(" s") }
        assertEquals(false, f.binding.cardStackView.isVisible)
        // The countdown is expected to read 11 or 12 hours, with two-digit minutes and seconds,
        // for example 11 h 59 m 58 s. The actual text is used as the failure message.
        assertTrue(f.binding.title.text.toString(), f.binding.title.text.matches(Regex("1[12] h \\d\\d m \\d\\d s")))
        // Skip offers the paywall (the billing stand-in: not paid), so the limit stays
        assertTrue(f.binding.btnSkip.isVisible)
        f.binding.btnSkip.performClick()
        // Half a second lets whatever the skip tap posts run; the limit must still be showing
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(f.binding.clLimitReached.isVisible)
        // When the lock's time has passed the countdown ends and the cards come back with a new period's swipes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LimitOfSwipesRepository.LOCK_MILLIS))
        waitFor { f.binding.cardStackView.isVisible }
        assertEquals(false, f.binding.clLimitReached.isVisible)
        // A new period starts with the full number of swipes, not with whatever was left over.
        assertEquals(LimitOfSwipesRepository.SWIPES_PER_PERIOD, f.viewModel.limitOfSwipesRepository.getSwipesLeft())
    }

    /**
     * Unlike StartTest.waitFor, which only runs tasks that are already due, this advances the
     * looper clock by 50 ms on each pass, so delayed posts such as animations and countdown ticks
     * also run. It gives up silently after 10 s of real time and leaves the following assertion to
     * fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }
}
