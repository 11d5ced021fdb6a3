/*
 * Defers one of four three-object actions chosen by kind. Kinds 0 and 1 call an instance method on
 * target with arg and extra. Kind 2 and every other value forward to static helpers.
 */
package app.dispatch;

import com.applovin.impl.c3_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.s4_2;
import com.applovin.mediation.MaxAd;

import java.util.concurrent.Executor;

import yads.l51;
import yads.ok0;
import yads.pk0;
import yads.tm1;
import yads.ym1;

public final class TaskRunnable implements Runnable {
    // Selects the branch taken by run.
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * Kind comes last, after target, arg and extra.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
        this.extra = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ok0) this.target).a((pk0) this.arg, (Exception) this.extra);
                break;
            case 1:
                ((tm1) this.target).a((l51) this.arg, (ym1) this.extra);
                break;
            case 2:
                MaxFullscreenAdImpl.b_2.c((MaxFullscreenAdImpl.b_2) this.target, (c3_2) this.arg, (MaxAd) this.extra);
                break;
            // Any kind other than 0 to 2, including negatives, ends up here.
            default:
                s4_2.e((s4_2) this.target, (Executor) this.arg, (s4_2.b_2) this.extra);
                break;
        }
    }
}
