/*
 * Static forwards that turn on TLS session tickets for a socket and overlapping rendering for a
 * render node.
 */
package app.support;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class SslRenderHelper {
    public static void enableSessionTickets(SSLSocket s) { SSLSockets.setUseSessionTickets(s, true); }
    public static void enableOverlappingRendering(RenderNode node) { node.setHasOverlappingRendering(true); }
}
