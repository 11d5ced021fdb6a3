/*
 * Runs one of two behaviours chosen by type and reads first and second as different types in each
 * branch, so each type must come with matching arguments or a ClassCastException follows. Type 0
 * expects a NewGirlModel and a ChatFragment and chooses between m(2131362570) on
 * C8.B_2.x(fragment) and the fragment's showPaywall. Every other type expects a premiumhelper a_2
 * and a zb.c_2 and returns a new cc.G_2 built from the stored interstitial capping timestamp.
 */
package app.chat.callbacks;

import android.content.SharedPreferences;

import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

import prefs.AppPreferences;

/**
 * Chat navigation and interstitial capping actions, selected by {@link #type}.
 */
public final class ChatNavigationAction implements Dd.a_2 {
    public final int type;
    public final Object first;
    public final Object second;

    public ChatNavigationAction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                {
                    NewGirlModel model = (NewGirlModel) first;
                    ChatFragment fragment = (ChatFragment) second;
                    // getInt falls back to 0 when ID_ONBOARDING_PARTNER is absent, so a model with
                    // id 0 then takes the first branch. Otherwise limitReached decides, and
                    // viewState must hold a non-null ChatViewState for that cast.
                    int id = model.getId();
                    SharedPreferences preferences = AppPreferences.preferences;
                    // The onboarding partner and the reached limit open the same destination
                    if (id == AppPreferences.preferences.getInt("ID_ONBOARDING_PARTNER", 0)) {
                        C8.B_2.x(fragment).m(2131362570, null, null);
                    } else if (((ChatViewState) fragment.viewState.getValue()).limitReached) {
                        C8.B_2.x(fragment).m(2131362570, null, null);
                    } else {
                        fragment.showPaywall();
                    }
                    return od.E_2.a;
                }
            default:
                {
                    com.zipoapps.premiumhelper.a_2 settings = (com.zipoapps.premiumhelper.a_2) first;
                    zb.c_2 callback = (zb.c_2) second;
                    CallbackAction action = new CallbackAction(callback, 3);
                    // The callback is wrapped twice, first in CallbackAction type 3 and then in
                    // C.y_2 type 5, and the result is passed to cc.G_2 together with this
                    // timestamp and false.
                    long cappingTimestamp = settings.e("interstitial_capping_timestamp");
                    return new cc.G_2(new C.y_2(action, 5), cappingTimestamp, false);
                }
        }
    }
}
