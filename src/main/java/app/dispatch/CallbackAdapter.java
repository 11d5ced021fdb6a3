/*
 * Implements four callback interfaces over one stored target, and each entry point casts target to
 * the type its own path needs. An instance therefore works only through the interface that matches
 * what was stored. Only invoke looks at kind: a and apply always forward to their fixed static
 * methods.
 */
package app.dispatch;

import androidx.media3.exoplayer.e_2;

import com.applovin.impl.h5;
import com.applovin.impl.sdk.d_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import function.Mapper;

import media.PlayerEvents;

import util.Listeners;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class CallbackAdapter implements mf1, com.applovin.impl.sdk.c_2.b_2, Mapper, Listeners.ResultListener {
    // Selects the branch taken by invoke.
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.applovin.impl.sdk.c_2.b_2
    public void a(com.applovin.impl.sdk.c_2.a_2 value) {
        d_2.b((d_2) this.target, value);
    }

    @Override // function.Mapper
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.u((AppLovinNativeAdImpl) this.target, (h5) obj);
    }

    @Override // yads.mf1
    public void invoke(Object obj) {
        // Kind 0 forwards to kb0.a, and any other value takes the player-update path.
        switch (this.kind) {
            case 0:
                kb0.a((ye_2) this.target, (af_2) obj);
                break;
            default:
                // owner.N is read when invoke runs, not when the adapter is built, so the listener
                // gets the current value.
                e_2 owner = (e_2) this.target;
                ((PlayerEvents.PlayerListener) obj).onPlayerUpdate(owner.N);
                break;
        }
    }
}
