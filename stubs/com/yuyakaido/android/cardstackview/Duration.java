// Stand-in for yuyakaido CardStackView's Duration (the library is not served): the swipe speed the app uses.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Normal(200);

    /** Milliseconds. */
    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
