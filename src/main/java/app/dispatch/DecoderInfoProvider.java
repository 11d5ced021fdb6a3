/*
 * Answers decoder lookups by passing the MIME type and both flags straight to wk1.a; any rk1 it
 * throws propagates.
 */
package app.dispatch;

import java.util.List;

import yads.ok1;
import yads.rk1;
import yads.wk1;

public final class DecoderInfoProvider implements ok1 {
    @Override // yads.ok1
    public final List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws rk1 {
        return wk1.a(mimeType, secure, tunneling);
    }
}
