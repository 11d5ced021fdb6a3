/*
 * Click listener with two behaviours picked by the type code. Type 0 hands a chat message's image
 * URL to an optional callback. Any other type forwards the stored expression and binding context,
 * together with the clicked view, to DivActionBinder.a.
 */
package app.chat;

import android.view.View;

import com.nortalio.chat.domain.models.MessageModel;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import kotlin.jvm.functions.Function1;

public final class ImageClickListener2 implements View.OnClickListener {

    public final int type;
    public final Object first;
    public final Object second;

    public ImageClickListener2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MessageModel messageModel = (MessageModel) this.first;
                Function1 callback = (Function1) this.second;
                String imageUrl = messageModel.getImageUrl();
                // Both a non-null URL and a non-null callback are needed; a message without an
                // image or a missing callback makes the click a no-op.
                if (imageUrl != null && callback != null) {
                    callback.invoke(imageUrl);
                    return;
                }
                return;
            default:
                DivActionBinder.a((Expression) this.first, (BindingContext) this.second, view);
                return;
        }
    }
}
