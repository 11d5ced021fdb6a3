/*
 * Holds one ten-byte ParsableByteArray for use as a scratch buffer.
 */
package media.extractor;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class ScratchHolder {
    public final ParsableByteArray scratch = new ParsableByteArray(10);
}
