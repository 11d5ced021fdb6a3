/*
 * A background loop that drains its PendingPostQueue into a Dispatcher. It waits up to one second
 * for new posts, and it stops once a wait ends with the queue still empty. The active flag is
 * cleared whenever the loop ends, including on interrupt.
 */
package dispatch;

import java.util.logging.Level;

public final class PostQueueWorker implements Runnable {
    public volatile boolean active;
    public final Dispatcher dispatcher;
    public final PendingPostQueue queue;

    public PostQueueWorker(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.queue = new PendingPostQueue();
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            while (true) {
                PendingPostQueue pendingPostQueue = this.queue;
                PendingPost pendingPost;
                synchronized (pendingPostQueue) {
                    if (((PendingPost) pendingPostQueue.head) == null) {
                        pendingPostQueue.wait(1000);
                    }
                    pendingPost = pendingPostQueue.poll();
                }
                if (pendingPost == null) {
                    // A second poll, under this object's lock, catches a post added just after the
                    // timed wait before the worker marks itself inactive and exits.
                    synchronized (this) {
                        pendingPost = this.queue.poll();
                        if (pendingPost == null) {
                            this.active = false;
                            return;
                        }
                    }
                }
                this.dispatcher.deliver(pendingPost);
            }
        } catch (InterruptedException e2) {
            // An interrupt ends the loop and is logged with the thread name.
            this.dispatcher.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e2);
        } finally {
            this.active = false;
        }
    }
}
