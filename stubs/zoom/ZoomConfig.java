// Stand-in for Zoomy's ZoomConfig (the Zoomy library is not served).
package zoom;

public class ZoomConfig {
    /** Whether the zoomed view animates back into place when the pinch ends (else it snaps back). */
    public boolean enabled = true;
}
