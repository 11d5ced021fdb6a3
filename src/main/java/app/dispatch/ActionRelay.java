/*
 * Carries two objects and an int into one callback that serves two listener interfaces, and picks
 * the action from kind, which is fixed at construction. Kind 0 hands t, both objects and the
 * incoming me2 to zn0.a. Any other kind reports source and target as positions to a player
 * listener, together with t.
 */
package app.dispatch;

import media.PlayerEvents;

import util.Listeners;

import yads.me2;
import yads.mf1;
import yads.ne2;
import yads.zn0;

public final class ActionRelay implements mf1, Listeners.ResultListener {
    // Selects the branch taken by invoke.
    public final int kind;
    public final int t;
    public final Object source;
    public final Object target;

    /**
     * The argument order differs from the field order: obj becomes source, i becomes t, i2 becomes
     * kind and obj2 becomes target.
     */
    public ActionRelay(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.t = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override // yads.mf1, util.Listeners.ResultListener
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                zn0.a(this.t, (ne2) this.source, (ne2) this.target, (me2) obj);
                break;
            default:
                PlayerEvents.Position from = (PlayerEvents.Position) this.source;
                PlayerEvents.Position to = (PlayerEvents.Position) this.target;
                PlayerEvents.PlayerListener playerListener = (PlayerEvents.PlayerListener) obj;
                // Throws NullPointerException for a null listener before any position is
                // delivered.
                playerListener.getClass();
                playerListener.onPositionChanged(from, to, this.t);
                break;
        }
    }
}
