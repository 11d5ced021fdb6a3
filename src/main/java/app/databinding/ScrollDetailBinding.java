/*
 * Abstract binding for the fragment_gender layout holding a close button, an action button, a
 * cover image, three TextViews for the choices, a progress bar, a scroll view and a date text. It
 * observes no fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalio.chat.R;

public abstract class ScrollDetailBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final AppCompatButton actionButton;
    public final ImageView coverImage;
    public final TextView menTextView;
    public final TextView womanTextView;
    public final ProgressBar loadingBar;
    public final ScrollView contentScroll;
    public final TextView dateText;
    public final TextView nonBinaryTextView;

    /**
     * Three parameters are stored under other names: titleText goes to menTextView, subtitleText
     * to womanTextView and countText to nonBinaryTextView. Callers must pass the views in that
     * order.
     */
    public ScrollDetailBinding(DataBindingComponent _bindingComponent, View _root,
                                  ImageButton closeButton, AppCompatButton actionButton,
                                  ImageView coverImage, TextView titleText, TextView subtitleText,
                                  ProgressBar loadingBar, ScrollView contentScroll, TextView dateText,
                                  TextView countText) {
        // defaultFlags, which is 0, is the field count given to ViewDataBinding.
        super(_root, defaultFlags, _bindingComponent);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.menTextView = titleText;
        this.womanTextView = subtitleText;
        this.loadingBar = loadingBar;
        this.contentScroll = contentScroll;
        this.dateText = dateText;
        this.nonBinaryTextView = countText;
    }

    public static final int defaultFlags = 0;

    /** The fragment_gender layout, bound through the app's DataBinderMapperImpl. */
    public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's generic result is cast to ScrollDetailBinding here, so a different
        // binding class for this layout would fail with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_gender, root, attachToRoot);
    }
}
