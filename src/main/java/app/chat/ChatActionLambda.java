/*
 * Implements several no-argument callbacks in one class, with the type code deciding how the two
 * stored arguments are cast and used. Type 0 performs back navigation from the chat screen for a
 * given character. Type 1 wraps a registry entry and type reference into a collection. Any other
 * type yields a type descriptor for an enum coder. Each call reads the arguments afresh, so the
 * same instance can be invoked repeatedly.
 */
package app.chat;

import android.content.SharedPreferences;

import app.notifications.Prefs;
import app.registry.TypeRegistry;
import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import media.extractor.CollectionUtils;
import navigation.NavControllerUtil;
import serialization.EnumCoder;
import serialization.EnumTypeDescriptor;
import serialization.TypeDescriptor;
import types.TypeReference;

public final class ChatActionLambda implements Function0 {

    public final int type;
    public final Object firstArg;
    public final Object secondArg;

    public ChatActionLambda(int type, Object firstArg, Object secondArg) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (this.type) {
            case 0:
                NewGirlModel newGirlModel = (NewGirlModel) first;
                ChatFragment chatFragment = (ChatFragment) second;
                int id = newGirlModel.getId();
                SharedPreferences sharedPreferences = Prefs.sharedPrefs;
                // The stored partner id defaults to 0, so a model whose id is 0 also takes this
                // branch when the preference was never written.
                if (id == Prefs.sharedPrefs.getInt("ID_ONBOARDING_PARTNER", 0)) {
                    NavControllerUtil.findNavController(chatFragment).navigate(2131362570, null, null);
                } else if (((ChatFragmentArgs) chatFragment.navArgs$delegate.getValue()).isBackToChatsList) {
                    NavControllerUtil.findNavController(chatFragment).navigate(2131362570, null, null);
                } else {
                    chatFragment.navigateUp();
                }
                return Unit.INSTANCE;
            case 1:
                // Type 1 returns whatever CollectionUtils.fromPair builds from the pair, not Unit.
                return CollectionUtils.fromPair(new Pair<>((TypeRegistry.Entry) first, (TypeReference) second));
            default:
                EnumCoder enumCoder = (EnumCoder) first;
                String serialName = (String) second;
                TypeDescriptor descriptor = enumCoder.descriptor;
                // The built descriptor is never stored back into the coder, so every call made
                // while its descriptor is null constructs a new one.
                if (descriptor == null) {
                    Enum[] values = enumCoder.values;
                    // The element count is fixed to the number of constants up front, and each
                    // constant is then added under its Enum.name(). For example, an enum with RED
                    // and BLUE gives two elements named RED and BLUE, in declaration order.
                    EnumTypeDescriptor enumDescriptor = new EnumTypeDescriptor(serialName, values.length);
                    for (Enum value : values) {
                        enumDescriptor.addElement(value.name(), false);
                    }
                    return enumDescriptor;
                }
                return descriptor;
        }
    }
}
