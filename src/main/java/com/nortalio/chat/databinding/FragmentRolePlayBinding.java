// Generated-style view binding for res/layout/fragment_role_play.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds the fragment_role_play layout to typed fields: close button, progress bar, title and
 * subtitle texts, message list and send button, all under a ConstraintLayout root. inflate creates
 * the tree and defers to bind, which searches the root for each id in turn. At the first miss it
 * gives up with a NullPointerException naming that id.
 */
public final class FragmentRolePlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageButton closeButton;
  public final ProgressBar progressBar;
  public final TextView titleView;
  public final TextView subtitleView;
  public final RecyclerView messageList;
  public final AppCompatButton sendButton;

  public FragmentRolePlayBinding(ConstraintLayout rootView, ImageButton closeButton, ProgressBar progressBar, TextView titleView, TextView subtitleView, RecyclerView messageList, AppCompatButton sendButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.messageList = messageList;
    this.sendButton = sendButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRolePlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRolePlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root for that parent.
    // attachToParent true then adds it explicitly and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_role_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRolePlayBinding bind(View rootView) {
    int id;
    // Each findViewById search covers the root and all its descendants. A view with the right id
    // but another widget type fails at the assignment with ClassCastException rather than being
    // reported as missing.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.messageList;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }
      id = R.id.sendButton;
      AppCompatButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }
      return new FragmentRolePlayBinding((ConstraintLayout) rootView, closeButton, progressBar, titleView, subtitleView, messageList, sendButton);
    }
    // Reached only through a break, with id set to the view not found. getResourceName turns it
    // into the package:id/name form for the message, for example one ending in id/messageList if
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
