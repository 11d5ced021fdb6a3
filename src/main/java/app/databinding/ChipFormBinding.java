/*
 * Plain view binding that keeps a ConstraintLayout root and seven children as final fields: a back
 * button, chip group, hint, input field, message list, send button and counter. bind builds it
 * from an already inflated root; the constructor only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

import com.nortalio.chat.R;

public final class ChipFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final ChipGroup chipGroup;

  public final TextView hintView;

  public final EditText inputField;

  public final RecyclerView messageList;

  public final AppCompatButton sendButton;

  public final TextView counterView;

  public ChipFormBinding(ConstraintLayout rootView, ImageButton backButton,
      ChipGroup chipGroup, TextView hintView, EditText inputField,
      RecyclerView messageList, AppCompatButton sendButton,
      TextView counterView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chipGroup = chipGroup;
    this.hintView = hintView;
    this.inputField = inputField;
    this.messageList = messageList;
    this.sendButton = sendButton;
    this.counterView = counterView;
  }

  /** Looks the views of bottom_sheet_message_feed_back up by id in an inflated root. */
  public static ChipFormBinding bind(View rootView) {
    // The root is cast to ConstraintLayout, so any other root type throws ClassCastException. Each
    // child comes from findViewById with no null check, so an id the layout lacks leaves that
    // field null instead of failing here.
    return new ChipFormBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.backButton),
        rootView.findViewById(R.id.chipGroup), rootView.findViewById(R.id.hintView),
        rootView.findViewById(R.id.inputField), rootView.findViewById(R.id.messageList),
        rootView.findViewById(R.id.sendButton), rootView.findViewById(R.id.counterView));
  }

  @Override
  public final View getRoot() {
    // Returns the ConstraintLayout passed in, typed as View for ViewBinding.
    return rootView;
  }

}
