// Stand-in for yuyakaido CardStackView's CardStackListener (the library is not served): what CardStackLayoutManager
// reports about the top card.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    /** The top card is dragged towards direction; ratio grows from 0 to 1 at half the stack's size. */
    void onCardDragging(Direction direction, float ratio);

    /** The top card left the stack towards direction (dragged past the threshold, or by CardStackView.swipe()). */
    void onCardSwiped(Direction direction);

    /** The top card was let go before the threshold and went back. */
    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
