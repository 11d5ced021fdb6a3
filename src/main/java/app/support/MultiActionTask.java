/*
 * Runs one of four actions picked by kind on two captured objects: chat exit navigation, launching
 * feedback submission, recomputing a border outline, or building a saveable item holder. Only the
 * default kind returns a new object; the others return Unit.
 */
package app.support;

import com.nortalio.chat.R;
import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

import app.chat.ChatFragmentArgs;
import app.chat.util.ChatUtilsKt;
import app.coroutines.CoroutineLauncher;
import app.databinding.ChipFormBinding;
import app.notifications.Prefs;
import app.ui.callbacks.FeedbackSubmitCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lazy.SaveableItemHolder;
import navigation.NavControllerUtil;
import params.EmptyParams;
import render.NodeDrawScope;
import state.AdvancedStateHolder;
import state.StateHolder;

public final class MultiActionTask implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                NewGirlModel appSelectPartnerModel = (NewGirlModel) first;
                ChatFragment appChatFragment = (ChatFragment) second;

                // A missing preference reads as 0, so a partner whose id is 0 also goes to the
                // dashboard when none is stored.
                if (appSelectPartnerModel.getId() == Prefs.preferences.getInt("ID_ONBOARDING_PARTNER", 0)) {
                    NavControllerUtil.findNavController(appChatFragment).navigate(R.id.dashboardFragment, null, null);
                } else {
                    // Navigation arguments decide whether leaving the chat goes to the dashboard
                    // or back one step.
                    boolean backToChatsList = ((ChatFragmentArgs) appChatFragment.navArgs.getValue()).backToChatsList;
                    if (backToChatsList) {
                        NavControllerUtil.findNavController(appChatFragment).navigate(R.id.dashboardFragment, null, null);
                    } else {
                        appChatFragment.navigateBack();
                    }
                }
                break;
            case 1:
                MessageFeedBackBottomSheet feedBackBottomSheet = (MessageFeedBackBottomSheet) first;
                ChipFormBinding feedBackFormBinding = (ChipFormBinding) second;

                // Submission runs in the bottom sheet's lifecycle scope, so its lifetime is bound
                // to the sheet's.
                CoroutineLauncher.launch(
                        ChatUtilsKt.lifecycleScope(feedBackBottomSheet),
                        null, null,
                        new FeedbackSubmitCoroutine(feedBackFormBinding, feedBackBottomSheet, null), 3);
                break;
            case 0:
                BorderModifierNode borderModifierNode = (BorderModifierNode) first;
                NodeDrawScope density = (NodeDrawScope) second;
                // The outline is rebuilt from the current draw size, layout direction and density
                // and stored on the node for later draws.
                borderModifierNode.outline = borderModifierNode.borderShape.createOutline(density.drawScope.getSize(),
                        density.getLayoutDirection(), density);
                break;
            default:
                // This is the only branch that returns its result instead of Unit.
                AdvancedStateHolder advancedStateHolder = (AdvancedStateHolder) first;
                StateHolder stateHolder = (StateHolder) second;
                return new SaveableItemHolder(advancedStateHolder, EmptyParams.EMPTY, stateHolder);
        }
        return Unit.INSTANCE;
    }
}
