// Stand-in for androidx.media3.common.MediaItem (media3 is not served): the builder calls
// RoundVideoWithProgressView makes, handed on to ExoPlayer 2's MediaItem.
package androidx.media3.common;

public final class MediaItem {
    /** The ExoPlayer 2 item the stand-in player plays. */
    public final com.google.android.exoplayer2.MediaItem exoPlayerItem;

    private MediaItem(com.google.android.exoplayer2.MediaItem exoPlayerItem) {
        this.exoPlayerItem = exoPlayerItem;
    }

    public static final class Builder {
        private final com.google.android.exoplayer2.MediaItem.Builder builder =
                new com.google.android.exoplayer2.MediaItem.Builder();

        public Builder setUri(String uri) {
            builder.setUri(uri);
            return this;
        }

        public Builder setMimeType(String mimeType) {
            builder.setMimeType(mimeType);
            return this;
        }

        public MediaItem build() {
            return new MediaItem(builder.build());
        }
    }
}
