/*
 * SeekMap that forwards duration, seek points and seekability to a wrapped map; subclasses may
 * override the first two to adjust them.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.SeekMap;

public class ForwardingSeekMap implements SeekMap {
    public final SeekMap delegate;

    public ForwardingSeekMap(SeekMap seekMap) {
        this.delegate = seekMap;
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        return this.delegate.getSeekPoints(timeUs);
    }

    /**
     * Final, so a subclass cannot change whether seeking is supported.
     */
    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }
}
