package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Same shape as LinearTextBinding but rooted in a CoordinatorLayout. getRoot returns that root
 * unchanged.
 */
public final class CoordinatorTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final TextView titleText;

    public CoordinatorTextBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
