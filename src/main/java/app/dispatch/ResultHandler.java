/*
 * Holds a ye_2, a timestamp and an int, and passes all three with the incoming af_2 to kb0.a.
 */
package app.dispatch;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class ResultHandler implements mf1 {
    public final ye_2 target;
    public final long timestamp;
    public final int kind;

    /**
     * Parameters come in the order kind, timestamp, target, the reverse of the field order.
     */
    public ResultHandler(int i, long j, ye_2 adContext) {
        this.target = adContext;
        this.timestamp = j;
        this.kind = i;
    }

    @Override // yads.mf1
    public final void invoke(Object obj) {
        kb0.a(this.target, this.timestamp, this.kind, (af_2) obj);
    }
}
