/*
 * Carries an object and an int into one callback for two listener interfaces. Kind 0 passes them
 * with the incoming me2 to zn0.a. Any other kind reports the object as the current media item to a
 * player listener, with t as the second argument.
 */
package app.dispatch;

import media.MediaItem;
import media.PlayerEvents;

import util.Listeners;

import yads.fm1;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class ViewActionRelay implements mf1, Listeners.ResultListener {
    // Selects the branch taken by invoke.
    public final int kind;
    public final Object target;
    public final int t;

    /**
     * i becomes t and i2 becomes kind, so the first two arguments map to fields in crossed order.
     */
    public ViewActionRelay(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.t = i;
    }

    @Override // yads.mf1, util.Listeners.ResultListener
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                zn0.a((fm1) this.target, this.t, (me2) obj);
                break;
            default:
                MediaItem item = (MediaItem) this.target;
                int i = this.t;
                ((PlayerEvents.PlayerListener) obj).onMediaItemChanged(item, i);
                break;
        }
    }
}
