/*
 * A Runnable with two behaviours chosen by constructor. The first delivers one post, taken from
 * the task's own PendingPostQueue, to a Dispatcher. The second looks up the worker for a work id
 * in a ForegroundDispatcher's processor. If that worker's spec has constraints, it records the
 * spec and starts constraint tracking for it.
 */
package dispatch;

import async.Job;

import constraints.ConstraintTracking;

import foreground.ForegroundDispatcher;

import work.Processor;
import work.WorkSpecs;
import work.WorkerWrapper;

import workspec.WorkSpec;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object dispatcher;
    public final Object config;

    public DispatchTask(Dispatcher dispatcher) {
        this.type = 0;
        this.dispatcher = dispatcher;
        // Each task of this kind gets a fresh queue, so a post must be queued into it before run
        // is called, or run throws.
        this.config = new PendingPostQueue();
    }

    public DispatchTask(ForegroundDispatcher foregroundDispatcher, String str) {
        this.type = 1;
        this.dispatcher = foregroundDispatcher;
        this.config = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                PendingPost pendingPost = ((PendingPostQueue) this.config).poll();
                if (pendingPost != null) {
                    ((Dispatcher) this.dispatcher).deliver(pendingPost);
                    return;
                }
                throw new IllegalStateException("No pending post available");
            default:
                ForegroundDispatcher foregroundDispatcher = (ForegroundDispatcher) this.dispatcher;
                Processor processor = foregroundDispatcher.workManager.processor;
                String str = (String) this.config;
                WorkSpec workSpec = null;
                // The worker is read while holding the processor lock. Tracking starts only after
                // that lock is released, so the two locks are never held together.
                synchronized (processor.lock) {
                    WorkerWrapper workerWrapper = processor.getWorker(str);
                    if (workerWrapper != null) {
                        workSpec = workerWrapper.spec;
                    }
                }
                if (workSpec != null && workSpec.hasConstraints()) {
                    synchronized (foregroundDispatcher.lock) {
                        // The spec and its tracking job are stored under the same id while holding
                        // the dispatcher lock, so the two maps are updated together.
                        foregroundDispatcher.specs.put(WorkSpecs.idOf(workSpec), workSpec);
                        Job job = ConstraintTracking.listen(foregroundDispatcher.constraintsTracker, workSpec, foregroundDispatcher.taskExecutor.getDispatcher(), foregroundDispatcher);
                        foregroundDispatcher.jobs.put(WorkSpecs.idOf(workSpec), job);
                    }
                }
                return;
        }
    }
}
