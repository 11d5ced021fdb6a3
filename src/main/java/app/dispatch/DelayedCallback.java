/*
 * Runs one of two flag-carrying callbacks, and which one depends on the constructor used. The cl
 * constructor sets kind 0 and calls cl.a with the flag. The other sets kind 1 and passes the flag
 * to d_2.e.
 */
package app.dispatch;

import com.vungle.ads.internal.ui.d_2;

import yads.cl;

public final class DelayedCallback implements Runnable {
    // Selects the branch taken by run.
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DelayedCallback(cl actionHandler, boolean flag) {
        this.kind = 0;
        this.target = actionHandler;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((cl) this.target).a(this.flag);
                break;
            default:
                d_2 view = (d_2) this.target;
                d_2.e(this.flag, view);
                break;
        }
    }

    /**
     * Takes the flag first and the view second, the reverse of the other constructor.
     */
    public DelayedCallback(boolean flag, d_2 view) {
        this.kind = 1;
        this.flag = flag;
        this.target = view;
    }
}
