/*
 * Does two jobs over one pair of fields. invoke forwards target and date to kb0.a when kind is 0,
 * and to kb0.b for any other kind. then records the outcome of a fetch task in stored metadata and
 * returns the task unchanged. In that path, date must be the Date the fetch started.
 */
package app.dispatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.e_2;

import config.ThrottledException;

import java.util.Date;

import yads.af_2;
import yads.be2;
import yads.kb0;
import yads.mf1;
import yads.pa0;
import yads.ye_2;

public final class FetchStatusContinuation implements mf1, Continuation {
    // Selects the branch taken by invoke.
    public final int kind;
    public final Object target;
    public final Object date;

    public FetchStatusContinuation(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.date = obj2;
    }

    @Override // yads.mf1
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                kb0.a((ye_2) this.target, (pa0) this.date, (af_2) obj);
                break;
            default:
                kb0.b((ye_2) this.target, (be2) this.date, (af_2) obj);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c_2 handler = (com.google.firebase.remoteconfig.internal.c_2) this.target;
        Date date = (Date) this.date;
        handler.getClass();
        // On success the status becomes -1 and the time becomes date.getTime(). Both go in one
        // chained editor, so they are applied together.
        if (task.isSuccessful()) {
            e_2 metadata = handler.h;
            // Every write holds metadata.b, so the status writes from different branches never
            // interleave.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception returns without writing anything.
            if (exception == null) {
                return task;
            }
            // A throttled failure stores status 2, and any other exception stores 1. Neither
            // failure updates last_fetch_time_in_millis, so it keeps the last successful time.
            if (exception instanceof ThrottledException) {
                e_2 metadata2 = handler.h;
                synchronized (metadata2.b) {
                    metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                }
            } else {
                e_2 metadata3 = handler.h;
                synchronized (metadata3.b) {
                    metadata3.a.edit().putInt("last_fetch_status", 1).apply();
                }
            }
        }
        return task;
    }
}
