/*
 * Wraps several unrelated zero-argument actions in one Function0, choosing the action by id and
 * casting target to the type that id expects. Some branches return a value: a can-scroll check, a
 * gesture value, a Callable result, the best score in a list, a stored count or the app component.
 * The others launch a coroutine, navigate or call into an activity, and return Unit. Any id not
 * matched by 0 to 8 is handled as the worker case.
 */
package app.support

import app.actions.GestureState
import app.chat.util.lifecycleScope
import app.ui.callbacks.FeedbackDismissCoroutine
import media.extractor.CollectionUtils
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.data.push_worker.SpecialOfferPushWorker
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.LikeRolePlayFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.zipoapps.premiumhelper.PremiumHelper
import common.ItemList
import common.NavControllerUtil
import common.ScoredItem
import config.RatePrefs
import coroutines.CoroutineLauncher
import functions.Function0
import holders.ActionHolder
import holders.Extractor
import java.util.concurrent.Callable
import prefs.PrefsStore

class SwitchFunction0( val target: Any?, val id: Int ) : Function0<Any?> {
  override operator fun invoke(): Any? {
    return when(id) {
      0 -> {
        val this_ = target as ScrollState
        // The result is true while the offset is below the maximum, meaning the content can still
        // scroll forward.
        this_.current.value < this_.max.value
      }
      1 -> {
        val this_ = target as MessageFeedBackBottomSheet
        // The dismissal coroutine runs on the scope that lifecycleScope gives for this sheet.
        CoroutineLauncher.launch(lifecycleScope(this_), null, null, FeedbackDismissCoroutine(this_, null), 3)
        Unit
        }
      2 -> Extractor.extract((target as ActionHolder).current()) as GestureState.Value
      3 -> (target as Callable<*>).call()
      4 -> {
        val it = (target as ItemList).items
        // item with the highest score, or null when the list is empty
        val best = if (it.isEmpty()) null else {
          var maxElem = it[0]
          var maxValue = (maxElem as ScoredItem).anchor.score()
          // Only a strictly greater score replaces the current best, so ties keep the earliest
          // item. Scores 2, 5, 5 pick the second item and return 5.
          for (i in 1..CollectionUtils.lastIndex(it)) {
            val e = it[i]
            val v = (e as ScoredItem).anchor.score()
            if (maxValue.compareTo(v) < 0) {
              maxElem = e
              maxValue = v
            }
          }
          maxElem
        } as ScoredItem?
        if (best != null) best.anchor.score() else 0f
      }
      5 -> (target as androidx.compose.runtime.a_2).O()
      6 -> (target as PrefsStore).get(RatePrefs.PH_RATE_US_COUNT)
      7 -> {
        val this_ = target as LikeRolePlayFragment
        // Navigation goes through the fragment's nav controller to the recommendation destination.
        NavControllerUtil.findNavController(this_).navigate(R.id.recommend_ai_chat, null, null)
        Unit
      }
      8 -> {
        val this_ = target as SettingsFragment
        // requireActivity throws if the fragment is not attached to an activity.
        val activity = this_.requireActivity()
        PremiumHelper.Companion.getInstance().h(activity)
        Unit
      }
      else -> {
          // Every id not matched above lands here, so target must then be the worker.
          val this_ = target as SpecialOfferPushWorker
          (this_.applicationContext as App).appComponent
        }
    }
  }
}
