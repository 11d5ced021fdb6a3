/*
 * Extracts encoder delay and padding from a gapless playback comment in stream metadata.
 * setFromMetadata walks the metadata entries and passes the text of each matching comment frame to
 * setFromComment. setFromComment parses two hex fields and updates both values together. The
 * fields stay at -1 until a comment parses with a positive delay or padding.
 */
package media.extractor;

import media.common.Metadata;
import media.metadata.DescriptionTextFrame;
import media.metadata.DomainTextFrame;
import media.util.Util2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds encoder delay and padding parsed from iTunSMPB comments.
 */
public final class GaplessInfoHolder {

    /**
     * The leading space and one 8-digit hex field are skipped, and the next two 8-digit fields are
     * captured as delay and padding. For example, " 00000000 00000840 000001CA" gives a delay of
     * 0x840 = 2112 and a padding of 0x1CA = 458.
     */
    public static final Pattern gaplessPattern = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean setFromComment(String str) {
        Matcher matcher = gaplessPattern.matcher(str);
        // With the ^ anchor, find() matches only at the start of the text, and any trailing fields
        // are ignored.
        if (!matcher.find()) {
            return false;
        }
        try {
            String delayHex = matcher.group(1);
            int sdkInt = Util2.SDK_INT;
            // Each field is parsed as a signed int. A value above 7FFFFFFF therefore throws
            // NumberFormatException, and the method returns false without changing either field.
            int hex1 = Integer.parseInt(delayHex, 16);
            int hex2 = Integer.parseInt(matcher.group(2), 16);
            // When both values are zero, the stored values are left untouched and the comment
            // counts as not parsed.
            if (hex1 <= 0 && hex2 <= 0) {
                return false;
            }
            this.encoderDelay = hex1;
            this.encoderPadding = hex2;
            return true;
        } catch (NumberFormatException unused) {
            return false;
        }
    }

    /**
     * Stops at the first entry that parses successfully, ignoring later matching entries; an entry
     * that fails to parse lets the search continue.
     */
    public final void setFromMetadata(Metadata metadata) {
        int index = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.entries;
            if (index >= entryArr.length) {
                return;
            }
            Metadata.Entry entry = entryArr[index];
            if (entry instanceof DescriptionTextFrame) {
                DescriptionTextFrame descriptionTextFrame = (DescriptionTextFrame) entry;
                if ("iTunSMPB".equals(descriptionTextFrame.description) && setFromComment(descriptionTextFrame.text)) {
                    return;
                }
            } else if (entry instanceof DomainTextFrame) {
                DomainTextFrame domainTextFrame = (DomainTextFrame) entry;
                // A domain text frame must also carry the expected domain string before its text
                // is tried.
                if ("com.apple.iTunes".equals(domainTextFrame.domain) && "iTunSMPB".equals(domainTextFrame.description) && setFromComment(domainTextFrame.text)) {
                    return;
                }
            }
            index++;
        }
    }
}
