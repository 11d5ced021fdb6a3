// Stand-in for Zoomy's activity target container (the Zoomy library is not served): the activity whose window
// shows the zoomed copy of a view above everything else.
package container;

import android.app.Activity;
import android.view.ViewGroup;

public class ActivityHolder {
    public Activity activity;

    public ViewGroup getDecorView() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
