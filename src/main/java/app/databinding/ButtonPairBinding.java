/*
 * Abstract data binding that holds six views of a row: two images, two texts, a button and a
 * divider. It observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;

    /**
     * Each argument is stored into its same-named final field without any checks, so argument
     * order decides which view lands where.
     */
    public ButtonPairBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton actionButton,
                                ImageView leftImage, ImageView rightImage, TextView titleText, TextView subtitleText,
                                View divider) {
        super(_root, defaultFlags, _bindingComponent);
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Passed to ViewDataBinding as its field count. A value of 0 means no fields are observed.
     */
    public static final int defaultFlags = 0;
}
