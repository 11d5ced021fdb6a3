/*
 * On every touch, sets the given edit field's background to the selected drawable and returns
 * false, so the view's own touch handling still runs.
 */
package app.listeners;

import com.nortalio.chat.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class BackgroundResetTouchListener implements View.OnTouchListener {
    public final EditText editText;

    public BackgroundResetTouchListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        editText.setBackgroundResource(R.drawable.custom_edittext_background_selected);
        return false;
    }
}
