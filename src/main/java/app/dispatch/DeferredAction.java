/*
 * Defers one of four actions to run later, chosen by kind. Each action casts target and arg to the
 * types it expects.
 */
package app.dispatch;

import com.applovin.impl.adview.g_2;
import com.applovin.impl.w1_2;

import concurrent.TaskExecutors;

import playback.ListenerWrapper;

import util.Util2;

import yads.cl;

public final class DeferredAction implements Runnable {
    // Selects the branch taken by run.
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Arguments come in the order kind, target, arg.
     */
    public DeferredAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.target;
        // Kinds 0 to 2 are explicit, and every other value, including negatives, takes the default
        // branch.
        switch (i) {
            case 0:
                ((cl) obj2).c((Exception) obj);
                break;
            case 1:
                w1_2.d((g_2) obj2, (Runnable) obj);
                break;
            case 2:
                TaskExecutors.SerialExecutor executor = (TaskExecutors.SerialExecutor) obj2;
                Runnable runnable = (Runnable) obj;
                // A null executor fails here, before the runnable runs.
                executor.getClass();
                try {
                    runnable.run();
                } finally {
                    // Runs in finally so the next queued task is still scheduled when the runnable
                    // throws; otherwise the serial queue would stop advancing.
                    executor.scheduleNext();
                }
                break;
            default:
                ListenerWrapper wrapper = (ListenerWrapper) obj2;
                String str = (String) obj;
                int i2 = Util2.value;
                // Walks three field links at run time, and a null link throws
                // NullPointerException.
                wrapper.listener.this$0.r.l(str);
                break;
        }
    }
}
