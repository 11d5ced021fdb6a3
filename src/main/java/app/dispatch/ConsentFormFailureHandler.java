/*
 * Pairs two untyped objects with two callbacks that read them as different types. invoke casts
 * them to ye_2 and o83, while the form-load failure path casts them to a_2 and its nested a_3, so
 * only the callback that matches the stored objects can run.
 */
package app.dispatch;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.o83;
import yads.ye_2;

public final class ConsentFormFailureHandler implements mf1, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Object target;
    public final Object arg;

    public ConsentFormFailureHandler(Object obj, Object obj2) {
        this.target = obj;
        this.arg = obj2;
    }

    @Override // yads.mf1
    public void invoke(Object obj) {
        kb0.a((ye_2) this.target, (o83) this.arg, (af_2) obj);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        // The FormError is passed along unchanged after both stored objects.
        com.applovin.impl.privacy.cmp.a_2.a((com.applovin.impl.privacy.cmp.a_2) this.target,
                (com.applovin.impl.privacy.cmp.a_2.a_3) this.arg, formError);
    }
}
