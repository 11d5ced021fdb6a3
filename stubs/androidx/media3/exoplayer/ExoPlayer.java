// Stand-in for androidx.media3.exoplayer.ExoPlayer (media3 is not served): the player
// RoundVideoWithProgressView builds; its Builder returns a player that hands every call on to ExoPlayer 2
// (com.google.android.exoplayer2, served).
package androidx.media3.exoplayer;

import android.content.Context;
import android.view.SurfaceView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/**
 * Builds a player whose calls all pass to an ExoPlayer 2 player (com.google.android.exoplayer2)
 * rather than to a media3 one. Its listeners hear only playback-state and is-playing changes, not
 * the many other Player.Listener events that media3 sends.
 */
public interface ExoPlayer extends Player {
    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new ExoPlayer2Player(new com.google.android.exoplayer2.ExoPlayer.Builder(context).build());
        }
    }
}

/** A media3 ExoPlayer backed by an ExoPlayer 2 player (media3 grew out of ExoPlayer 2; the states match). */
final class ExoPlayer2Player implements ExoPlayer {
    private final com.google.android.exoplayer2.ExoPlayer player;

    ExoPlayer2Player(com.google.android.exoplayer2.ExoPlayer player) {
        this.player = player;
    }

    @Override
    public void addListener(Listener listener) {
        player.addListener(new com.google.android.exoplayer2.Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                listener.onPlaybackStateChanged(playbackState);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                listener.onIsPlayingChanged(isPlaying);
            }
        });
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        player.setMediaItem(mediaItem.exoPlayerItem);
    }

    @Override
    public void prepare() {
        player.prepare();
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        player.setVideoSurfaceView(surfaceView);
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        player.clearVideoSurfaceView(surfaceView);
    }
}
