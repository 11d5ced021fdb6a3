/*
 * Dispatches on type, reading first and second as different types in each branch. Type 0 makes the
 * same onboarding-partner, limitReached or showPaywall choice as ChatNavigationAction type 0. Type
 * 1 launches J.w_2 through Ye.i_2.c on the scope only when state.c() is true and returns whether
 * it did. Every other type calls f on first with second. Every branch other than type 1 returns
 * od.E_2.a.
 */
package app.chat.callbacks;

import android.content.SharedPreferences;

import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

import prefs.AppPreferences;

public final class ConditionalAction implements Dd.a_2 {
    public final int type;
    public final Object first;
    public final Object second;

    public ConditionalAction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        // Only type 1 returns this flag, boxed as a Boolean; the other branches ignore it.
        boolean launched = false;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                {
                    NewGirlModel model = (NewGirlModel) first;
                    ChatFragment fragment = (ChatFragment) second;
                    int id = model.getId();
                    SharedPreferences preferences = AppPreferences.preferences;
                    // An absent ID_ONBOARDING_PARTNER reads as 0, so a model with id 0 matches it.
                    // Example: stored 7 and model id 7 means m(2131362570) runs even when
                    // limitReached is false.
                    if (id == AppPreferences.preferences.getInt("ID_ONBOARDING_PARTNER", 0)) {
                        C8.B_2.x(fragment).m(2131362570, null, null);
                    } else if (((ChatViewState) fragment.viewState.getValue()).limitReached) {
                        C8.B_2.x(fragment).m(2131362570, null, null);
                    } else {
                        fragment.showPaywall();
                    }
                    return od.E_2.a;
                }
            case 1:
                {
                    J.U_2 state = (J.U_2) first;
                    Ye.I_2 scope = (Ye.I_2) second;
                    // Example: if state.c() is false, nothing is launched and the action returns
                    // false.
                    if (state.c()) {
                        Ye.i_2.c(scope, null, null, new J.w_2(state, null), 3);
                        launched = true;
                    }
                    return launched;
                }
            default:
                {
                    ((af.h_2) first).f(second);
                    return od.E_2.a;
                }
        }
    }
}
