// Stand-in for yuyakaido CardStackView's CardStackLayoutManager (the library is not served): lays the adapter's
// items out as a stack (the top card over two smaller ones), moves the top card with the user's drag and, when it
// is let go past the swipe threshold or CardStackView.swipe() is called, sends it away and reports the direction
// to the CardStackListener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private static final int VISIBLE_COUNT = 3;
    private static final float SCALE_INTERVAL = 0.95f;
    private static final float MAX_DEGREE = 20f;

    private final CardStackListener listener;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollVertical = true;
    private float swipeThreshold = 0.3f;
    private SwipeAnimationSetting swipeAnimationSetting = SwipeAnimationSetting.DEFAULT;

    private int topPosition;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private float dragX;
    private float dragY;
    private boolean animating;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    /** The share of the stack's width (height) a card must be dragged to be swiped. */
    public void setSwipeThreshold(float swipeThreshold) {
        // Any value is kept here, where the library's setter throws IllegalArgumentException for a
        // value outside 0 to 1.
        this.swipeThreshold = swipeThreshold;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        topPosition = Math.min(topPosition, state.getItemCount());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int last = Math.min(topPosition + VISIBLE_COUNT, state.getItemCount());
        // Added from the bottom card up, so the top card is drawn last.
        for (int position = last - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecorated(card, getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
            float scale = (float) Math.pow(SCALE_INTERVAL, position - topPosition);
            card.setScaleX(scale);
            card.setScaleY(scale);
            if (position != topPosition) {
                card.setTranslationX(0f);
                card.setTranslationY(0f);
                card.setRotation(0f);
            } else if (!animating) {
                applyDrag(card);
            }
        }
        if (topPosition < last && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return directions.contains(Direction.Left) || directions.contains(Direction.Right);
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && (directions.contains(Direction.Top) || directions.contains(Direction.Bottom));
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(dx, 0) ? dx : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(0, dy) ? dy : 0;
    }

    /** Moves the top card with the finger (a scroll by dx moves the content the other way). */
    private boolean drag(int dx, int dy) {
        View top = findViewByPosition(topPosition);
        if (animating || top == null) {
            return false;
        }
        dragX -= dx;
        dragY -= dy;
        applyDrag(top);
        float half = isHorizontal() ? getWidth() / 2f : getHeight() / 2f;
        listener.onCardDragging(dragDirection(), half <= 0 ? 0f : Math.min(dragDistance() / half, 1f));
        return true;
    }

    /** Let go: past the threshold in an allowed direction the card is swiped, otherwise it goes back. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || animating || (dragX == 0f && dragY == 0f)) {
            return;
        }
        View top = findViewByPosition(topPosition);
        if (top == null) {
            dragX = 0f;
            dragY = 0f;
            return;
        }
        float size = isHorizontal() ? getWidth() : getHeight();
        Direction direction = dragDirection();
        // Only the distance decides here, so with 0.3 on a 1000 px wide stack a card must be let
        // go 300 px off. The library also swipes a card that is let go at fast-swipe speed.
        if (directions.contains(direction) && size > 0 && dragDistance() / size >= swipeThreshold) {
            swipeAway(top, direction, Duration.Normal.duration, swipeAnimationSetting.getInterpolator());
        } else {
            animating = true;
            top.animate().translationX(0f).translationY(0f).rotation(0f)
                    .setDuration(Duration.Normal.duration)
                    .withEndAction(() -> {
                        animating = false;
                        dragX = 0f;
                        dragY = 0f;
                        listener.onCardCanceled();
                    })
                    .start();
        }
    }

    /** CardStackView.swipe(): the top card leaves as swipeAnimationSetting says. */
    void swipe() {
        View top = findViewByPosition(topPosition);
        if (!animating && top != null) {
            swipeAway(top, swipeAnimationSetting.getDirection(), swipeAnimationSetting.getDuration(),
                    swipeAnimationSetting.getInterpolator());
        }
    }

    private void swipeAway(View top, Direction direction, int duration, Interpolator interpolator) {
        animating = true;
        listener.onCardDisappeared(top, topPosition);
        float x = direction == Direction.Left ? -1.5f * getWidth() : direction == Direction.Right ? 1.5f * getWidth() : 0f;
        float y = direction == Direction.Top ? -1.5f * getHeight() : direction == Direction.Bottom ? 1.5f * getHeight() : 0f;
        top.animate().translationX(x).translationY(y).rotation(getWidth() == 0 ? 0f : x / getWidth() * MAX_DEGREE)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .withEndAction(() -> {
                    animating = false;
                    dragX = 0f;
                    dragY = 0f;
                    topPosition++;
                    listener.onCardSwiped(direction);
                    requestLayout();
                })
                .start();
    }

    private void applyDrag(View top) {
        top.setTranslationX(dragX);
        top.setTranslationY(dragY);
        top.setRotation(getWidth() == 0 ? 0f : dragX / getWidth() * MAX_DEGREE);
    }

    private boolean isHorizontal() {
        return Math.abs(dragX) >= Math.abs(dragY);
    }

    private float dragDistance() {
        return isHorizontal() ? Math.abs(dragX) : Math.abs(dragY);
    }

    private Direction dragDirection() {
        if (isHorizontal()) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }
}
