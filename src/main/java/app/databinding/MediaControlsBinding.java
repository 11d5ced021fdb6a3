/*
 * Abstract binding holding three image buttons and two images of the fragment_gallery_image
 * layout, with no observed fields. inflate() obtains the concrete class through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.nortalio.chat.R;

public abstract class MediaControlsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final ImageView previewImage;

    /**
     * Each view is stored as passed, with no null checks.
     */
    public MediaControlsBinding(DataBindingComponent _bindingComponent, View _root,
                                   ImageButton backButton, ImageView avatarImage, ImageButton menuButton,
                                   ImageButton sendButton, ImageView previewImage) {
        super(_root, defaultFlags, _bindingComponent);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.menuButton = menuButton;
        this.sendButton = sendButton;
        this.previewImage = previewImage;
    }

    /**
     * Used as ViewDataBinding's field count. A value of 0 means nothing is observed.
     */
    public static final int defaultFlags = 0;

    /** Inflates fragment_gallery_image and binds it through the app's DataBinderMapperImpl. */
    public static MediaControlsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to MediaControlsBinding at the call site, so a different binding
        // class registered for this layout would raise ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_image, root, attachToRoot);
    }
}
