/*
 * Serves three callbacks over the same two stored objects, each casting them differently. invoke
 * and the consent-update failure path forward to static helpers. The task continuation treats
 * target as a RequestTracker and arg as a key, and drops that key from the tracker's pending
 * collection once the task completes.
 */
package app.dispatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import messaging.RequestTracker;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class ConsentUpdateHandler implements mf1, ConsentInformation.OnConsentInfoUpdateFailureListener, Continuation {
    public final Object target;
    public final Object arg;

    public ConsentUpdateHandler(Object obj, Object obj2) {
        this.target = obj;
        this.arg = obj2;
    }

    @Override // yads.mf1
    public void invoke(Object obj) {
        kb0.d((ye_2) this.target, (Exception) this.arg, (af_2) obj);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.h((com.applovin.impl.privacy.cmp.a_2) this.target,
                (com.applovin.impl.privacy.cmp.a_2.a_3) this.arg, formError);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        RequestTracker tracker = (RequestTracker) this.target;
        String str = (String) this.arg;
        // Removes the key while holding the tracker's monitor, so other code that locks the
        // tracker sees the change atomically.
        synchronized (tracker) {
            tracker.pending.remove(str);
        }
        // The same Task comes back, not its result. The key is removed whether the task succeeded
        // or failed, since success is never checked.
        return task;
    }
}
