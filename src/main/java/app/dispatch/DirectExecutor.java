/*
 * Hands every submitted Runnable to ot1.a rather than calling run itself.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import yads.ot1;

public final class DirectExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        ot1.a(runnable);
    }
}
