// Stand-in for yuyakaido CardStackView (the library is not served): a RecyclerView showing its items as a stack of
// cards through CardStackLayoutManager; drags move the top card, swipe() sends it away.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sends the top card away as the layout manager's SwipeAnimationSetting says. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe();
        }
    }

    /** A card is settled by its drag distance when let go, not flung on. */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
