/*
 * Describes a FLAC stream's parameters and turns them into a player Format. One constructor takes
 * the values directly, with an optional seek table and metadata. The other unpacks them from a
 * STREAMINFO block in a byte array. Both derive the sample-rate and bit-depth codes through the
 * two static lookups, which map a value to its FLAC header code or -1. createFormat and
 * getDurationUs then read the stored fields.
 */
package media.extractor;

import media.common.Format;
import media.common.Metadata;
import media.common.MimeTypes;
import media.util.ParsableBitArray;
import media.util.Util2;

import java.util.Collections;

/**
 * Stream information of a FLAC stream.
 */
public final class FlacStreamInfo {

    /**
     * Seek table of a FLAC stream.
     */
    public static final class SeekTable {

        /**
         * Parallel arrays: the entries at the same index in each describe one seek point.
         */
        public final long[] timestamps;
        public final long[] offsets;

        public SeekTable(long[] timestamps, long[] offsets) {
            this.timestamps = timestamps;
            this.offsets = offsets;
        }
    }

    /**
     * Maps bits per sample to its code; for example, 16 gives 4 and 24 gives 6. Any depth other
     * than 8, 12, 16, 20 or 24 gives -1.
     */
    public static int bitsPerSampleToCode(int bitsPerSample) {
        if (bitsPerSample != 8) {
            if (bitsPerSample != 12) {
                if (bitsPerSample != 16) {
                    if (bitsPerSample != 20) {
                        return bitsPerSample != 24 ? -1 : 6;
                    }
                    return 5;
                }
                return 4;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Maps a sample rate in Hz to its code; for example, 44100 gives 9. Rates not listed, such as
     * 11025, give -1, which lets a caller detect a rate with no fixed code.
     */
    public static int sampleRateToCode(int sampleRate) {
        switch (sampleRate) {
            case 8000: {
                return 4;
            }
            case 16000: {
                return 5;
            }
            case 22050: {
                return 6;
            }
            case 24000: {
                return 7;
            }
            case 32000: {
                return 8;
            }
            case 44100: {
                return 9;
            }
            case 48000: {
                return 10;
            }
            case 88200: {
                return 1;
            }
            case 96000: {
                return 11;
            }
            case 176400: {
                return 2;
            }
            case 192000: {
                return 3;
            }
            default: {
                return -1;
            }
        }
    }

    public final int bitsPerSample;
    public final int bitsPerSampleCode;
    public final int channels;
    public final int maxBlockSize;
    public final int maxFrameSize;
    public final Metadata metadata;
    public final int minBlockSize;
    public final int minFrameSize;
    public final int sampleRate;
    public final int sampleRateCode;
    public final SeekTable seekTable;
    public final long totalSamples;

    /**
     * The two codes are computed here from the given rate and depth, never passed in.
     */
    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, SeekTable seekTable, Metadata metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = sampleRateToCode(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitsPerSampleCode = bitsPerSampleToCode(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    public final Format createFormat(byte[] streamMarkerAndInfoBlock, Metadata metadata) {
        // Mutates the caller's array, which must be at least five bytes long. Byte 4 becomes 0x80,
        // setting the last-metadata-block flag in the block header that follows the four-byte
        // stream marker, so the initialization data stands as a complete header on its own.
        streamMarkerAndInfoBlock[4] = -128;
        int maxInputSize = this.maxFrameSize;
        // A zero or negative maximum frame size is treated as unknown and passed on as -1.
        if (maxInputSize <= 0) {
            maxInputSize = -1;
        }
        Metadata ownMetadata = this.metadata;
        // Metadata held by this object comes first, with the argument appended; when none is held,
        // the argument is used as is, even if it is null.
        if (ownMetadata != null) {
            metadata = ownMetadata.appendWith(metadata);
        }
        Format.FormatBuilder builder = new Format.FormatBuilder();
        builder.sampleMimeType = MimeTypes.getMimeType("audio/flac");
        builder.maxInputSize = maxInputSize;
        builder.channelCount = this.channels;
        builder.sampleRate = this.sampleRate;
        builder.pcmEncoding = Util2.getPcmEncoding(this.bitsPerSample);
        builder.initializationData = Collections.singletonList(streamMarkerAndInfoBlock);
        builder.metadata = metadata;
        return new Format(builder);
    }

    public final long getDurationUs() {
        // With no sample count the duration is unknown, and Long.MIN_VALUE + 1 is returned as a
        // marker.
        if (this.totalSamples == 0) {
            return -9223372036854775807L;
        }
        // For example, 441000 samples at 44100 Hz gives 441000 × 1000000 / 44100 = 10000000 µs;
        // multiplying first keeps sub-second precision.
        return (this.totalSamples * 1000000) / ((long) this.sampleRate);
    }

    /**
     * Reads 144 bits (18 bytes) in field order, starting offset bytes into data, so the array must
     * hold that many bytes past the offset.
     */
    public FlacStreamInfo(byte[] data, int offset) {
        ParsableBitArray parsableBitArray = new ParsableBitArray(data, data.length);
        parsableBitArray.skipBits(offset * 8);
        this.minBlockSize = parsableBitArray.readBits(16);
        this.maxBlockSize = parsableBitArray.readBits(16);
        this.minFrameSize = parsableBitArray.readBits(24);
        this.maxFrameSize = parsableBitArray.readBits(24);
        this.sampleRate = parsableBitArray.readBits(20);
        this.sampleRateCode = sampleRateToCode(this.sampleRate);
        // Channel count and bit depth are stored minus one, so a 3-bit value of 1 gives 2 channels
        // and a 5-bit value of 15 gives 16 bits.
        this.channels = parsableBitArray.readBits(3) + 1;
        this.bitsPerSample = parsableBitArray.readBits(5) + 1;
        this.bitsPerSampleCode = bitsPerSampleToCode(this.bitsPerSample);
        this.totalSamples = parsableBitArray.readBitsLong(36);
        // This path never carries a seek table or metadata.
        this.seekTable = null;
        this.metadata = null;
    }
}
