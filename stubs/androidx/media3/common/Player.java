// Stand-in for androidx.media3.common.Player (media3 is not served): the player calls of
// RoundVideoWithProgressView, its video row (isPlaying/stop) and its progress and start (position, duration,
// play), and the events a Player.Listener gets. The one implementation hands on to ExoPlayer 2.
package androidx.media3.common;

import android.view.SurfaceView;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void addListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void stop();

    boolean isPlaying();

    /** Playback position in milliseconds. */
    long getCurrentPosition();

    /** Length of the item in milliseconds, or a negative value while unknown. */
    long getDuration();

    void setVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoSurfaceView(SurfaceView surfaceView);

    /** Player events; each has an empty default. */
    interface Listener {
        /** One of the STATE_ constants. */
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }
}
