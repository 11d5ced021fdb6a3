/*
 * View binding for a layout with a close button, send button, message list, progress bar and two
 * text views. inflate inflates the layout by its numeric resource id, looks up each required child
 * in turn and builds the binding only when every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton closeButton;

  public final AppCompatButton sendButton;

  public final RecyclerView messageList;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final TextView subtitleView;

  public RecyclerFormBinding(ConstraintLayout rootView, ImageButton closeButton,
      AppCompatButton sendButton, RecyclerView messageList,
      ProgressBar progressBar, TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.messageList = messageList;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RecyclerFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so inflate returns the layout's own root; a null parent
    // with attachToParent true throws at addView.
    View rootView = inflater.inflate(2131558528, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id always holds the view being looked up, so the error names the missing one
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw below. Example: if the send-button lookup returns null, id keeps
    // 2131362686 and the message names that resource.
    missingId: {
      id = 2131361953;
      ImageButton closeButton = ViewFinder.findChild(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362686;
      AppCompatButton sendButton = ViewFinder.findChild(id, rootView);
      if (sendButton == null) {
        break missingId;
      }

      id = 2131362764;
      RecyclerView messageList = ViewFinder.findChild(id, rootView);
      if (messageList == null) {
        break missingId;
      }

      id = 2131362802;
      ProgressBar progressBar = ViewFinder.findChild(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362976;
      TextView titleView = ViewFinder.findChild(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362982;
      TextView titleAlt = ViewFinder.findChild(id, rootView);
      if (titleAlt == null) {
        break missingId;
      }

      id = 2131363037;
      TextView subtitleView = ViewFinder.findChild(id, rootView);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new RecyclerFormBinding((ConstraintLayout) rootView, closeButton, sendButton,
          messageList, progressBar, titleView, subtitleView);
    }
    // getResourceName turns the numeric id into the resource's name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
