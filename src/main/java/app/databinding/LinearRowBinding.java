package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearRowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks the id up under rootView and throws NullPointerException naming the resource if it is
     * absent.
     */
    @NonNull
    public static LinearRowBinding bind(@NonNull View rootView) {

        int id = 2131361878;
        LinearLayout rootLayout = (LinearLayout) A0.C0_2.d(id, rootView);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
        return new LinearRowBinding((LinearLayout) rootView);
    }


}
