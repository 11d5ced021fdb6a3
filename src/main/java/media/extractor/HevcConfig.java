/*
 * Parses an HEVC decoder configuration record into codec initialization data and stream
 * properties. parse makes two passes over the parameter-set arrays. The first pass only sums
 * lengths to size the output buffer. The second pass, after rewinding, copies each NAL unit behind
 * a four-byte start code and decodes the SPS it finds. The constructor just stores the results,
 * which keep their defaults when no SPS is present.
 */
package media.extractor;

import media.common.ParserException;
import media.container.NalUnitUtil;
import media.util.CodecSpecificDataUtil;
import media.util.ParsableByteArray;

import java.util.Collections;
import java.util.List;

/**
 * HEVC configuration data.
 */
public final class HevcConfig {

    public static HevcConfig parse(ParsableByteArray parsableByteArray) throws ParserException {
        try {
            // Skips the fixed 21 bytes of the record that precede the byte holding the NAL length
            // size.
            parsableByteArray.skipBytes(21);
            // The low two bits store the length field size minus one, so a value of 3 means 4-byte
            // NAL length prefixes.
            int nalUnitLengthFieldLength = (parsableByteArray.readUnsignedByte() & 3) + 1;
            int numberOfArrays = parsableByteArray.readUnsignedByte();
            int startPosition = parsableByteArray.position;
            int csdLength = 0;
            // First pass. Each array is a type byte and a 16-bit unit count, followed by that many
            // units, each prefixed by a 16-bit length.
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                parsableByteArray.skipBytes(1);
                int nalUnitCount = parsableByteArray.readUnsignedShort();
                for (int nalUnitIndex = 0; nalUnitIndex < nalUnitCount; nalUnitIndex++) {
                    int nalUnitLength = parsableByteArray.readUnsignedShort();
                    // Each unit is counted with 4 extra bytes for its start code; for example,
                    // units of 24 and 10 bytes give 28 + 14 = 42.
                    csdLength += nalUnitLength + 4;
                    parsableByteArray.skipBytes(nalUnitLength);
                }
            }
            // Rewinds to the first array so that the second pass reads the same bytes again.
            parsableByteArray.setPosition(startPosition);
            byte[] buffer = new byte[csdLength];
            int width = -1;
            int height = -1;
            int bitDepthLuma = -1;
            int bitDepthChroma = -1;
            int maxNumRefFrames = -1;
            int maxNumReorderPics = -1;
            float pixelWidthHeightRatio = 1.0f;
            String codecs = null;
            int bufferPosition = 0;
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                // The low six bits of the array's leading byte give the NAL unit type, which
                // decides whether the array's first unit is read as an SPS.
                int nalUnitType = parsableByteArray.readUnsignedByte() & 0x3f;
                int nalUnitCount = parsableByteArray.readUnsignedShort();
                for (int nalUnitIndex = 0; nalUnitIndex < nalUnitCount; nalUnitIndex++) {
                    int nalUnitLength = parsableByteArray.readUnsignedShort();
                    System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    System.arraycopy(parsableByteArray.data, parsableByteArray.position, buffer, bufferPosition, nalUnitLength);
                    // The first unit of type 33 is parsed as the SPS.
                    if (nalUnitType == 33 && nalUnitIndex == 0) {
                        // The SPS is parsed from the copy in the buffer, from just after its start
                        // code to the end of the unit.
                        NalUnitUtil.SpsData spsData = NalUnitUtil.parseSpsNalUnit(bufferPosition, buffer, bufferPosition + nalUnitLength);
                        // The SPS stores coded dimensions minus 8, so a stored value of 1912 gives
                        // a width of 1920.
                        width = spsData.codedWidthMinus8 + 8;
                        height = spsData.codedHeightMinus8 + 8;
                        bitDepthLuma = spsData.bitDepthLuma;
                        bitDepthChroma = spsData.bitDepthChroma;
                        maxNumRefFrames = spsData.maxNumRefFrames;
                        pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                        maxNumReorderPics = spsData.maxNumReorderPics;
                        codecs = CodecSpecificDataUtil.buildCodecString(spsData.profileSpace, spsData.tierFlag, spsData.profileIdc, spsData.profileCompatibilityFlags, spsData.constraintBytes, spsData.levelIdc);
                    }
                    bufferPosition += nalUnitLength;
                    parsableByteArray.skipBytes(nalUnitLength);
                }
            }
            // A record with no parameter sets yields an empty list rather than a zero-length
            // buffer.
            List initializationData = csdLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
            return new HevcConfig(initializationData, nalUnitLengthFieldLength, width, height, bitDepthLuma, bitDepthChroma, maxNumRefFrames, pixelWidthHeightRatio, maxNumReorderPics, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer(e, "Error parsing HEVC config");
        }
    }

    public final int bitDepthChroma;
    public final int bitDepthLuma;
    public final String codecs;
    public final List<byte[]> initializationData;
    public final int maxNumRefFrames;
    public final int maxNumReorderPics;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final int width;
    public final int height;

    /**
     * The list is stored as given, without a copy.
     */
    public HevcConfig(List list, int nalUnitLengthFieldLength, int width, int height, int bitDepthLuma, int bitDepthChroma, int maxNumRefFrames, float pixelWidthHeightRatio, int maxNumReorderPics, String codecs) {
        this.initializationData = list;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.bitDepthLuma = bitDepthLuma;
        this.bitDepthChroma = bitDepthChroma;
        this.maxNumRefFrames = maxNumRefFrames;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.maxNumReorderPics = maxNumReorderPics;
        this.codecs = codecs;
    }

}
