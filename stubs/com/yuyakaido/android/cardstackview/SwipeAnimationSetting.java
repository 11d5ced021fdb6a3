// Stand-in for yuyakaido CardStackView's SwipeAnimationSetting (the library is not served): how CardStackView.swipe()
// sends the top card away. Built as the app's callers build it, from its three values.
package com.yuyakaido.android.cardstackview;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

public class SwipeAnimationSetting {
    /** The library's default: right, at normal speed, accelerating. */
    static final SwipeAnimationSetting DEFAULT =
            new SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, new AccelerateInterpolator());

    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    public SwipeAnimationSetting(Direction direction, int duration, Interpolator interpolator) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }
}
