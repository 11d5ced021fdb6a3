package listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.swipe.notifyDisliked
import app.swipe.notifyLiked
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import kotlinx.coroutines.launch

/**
 * The swipe screen's card stack events: a card swiped right is a like, left a dislike, each saved
 * through the screen's view model (the top card is the first of its batch).
 */
class SwipeListener(private val fragment: SwipingFragment) : CardStackListener {

    override fun onCardSwiped(direction: Direction) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            if (direction == Direction.Right) viewModel.notifyLiked() else viewModel.notifyDisliked()
        }
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {}

    override fun onCardCanceled() {}

    override fun onCardAppeared(view: View, position: Int) {}

    override fun onCardDisappeared(view: View, position: Int) {}
}
