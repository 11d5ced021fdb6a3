// Generated-style view binding for res/layout/fragment_chat.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

/**
 * Keeps references to the root ConstraintLayout and the thirteen child views of the fragment_chat
 * layout, so callers reach them as fields instead of repeated lookups. inflate builds a fresh
 * hierarchy from the layout and passes its root to bind, and bind can also be called directly on
 * an existing hierarchy. bind looks each child up by id in field order and throws on the first one
 * it cannot find, so a binding it returns holds no null view.
 */
public final class FragmentChatBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ConstraintLayout profileButton;
  public final ImageButton closeButton;
  public final CardView premiumButton;
  public final ImageView avatarImage;
  /**
   * Plain View type, so bind accepts any view class that carries this id.
   */
  public final View statusIndicator;
  public final TextView nameText;
  public final TextView statusText;
  public final ImageButton selfieButton;
  public final ImageButton characterButton;
  public final LottieAnimationView btnPresent;
  public final RecyclerView recyclerView;
  public final EditText editEditText;
  public final ImageButton sendButton;

  public FragmentChatBinding(ConstraintLayout rootView, ConstraintLayout profileButton, ImageButton closeButton, CardView premiumButton, ImageView avatarImage, View statusIndicator, TextView nameText, TextView statusText, ImageButton selfieButton, ImageButton characterButton, LottieAnimationView btnPresent, RecyclerView recyclerView, EditText editEditText, ImageButton sendButton) {
    this.rootView = rootView;
    this.profileButton = profileButton;
    this.closeButton = closeButton;
    this.premiumButton = premiumButton;
    this.avatarImage = avatarImage;
    this.statusIndicator = statusIndicator;
    this.nameText = nameText;
    this.statusText = statusText;
    this.selfieButton = selfieButton;
    this.characterButton = characterButton;
    this.btnPresent = btnPresent;
    this.recyclerView = recyclerView;
    this.editEditText = editEditText;
    this.sendButton = sendButton;
  }

  /**
   * Returns ConstraintLayout instead of View, which holds because bind casts the root before
   * constructing the binding.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container.
   */
  public static FragmentChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException;
   * otherwise it may be null.
   */
  public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout parameters for the root; attach is
    // false, so the call returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if
   * any of the thirteen ids is absent from rootView's hierarchy. If both closeButton and
   * sendButton are absent, the message names closeButton, because the lookups run in field order.
   */
  public static FragmentChatBinding bind(View rootView) {
    // Declared outside the block so it still holds the failed lookup's id after a break.
    int id;
    missingId: {
      id = R.id.profileButton;
      ConstraintLayout profileButton = rootView.findViewById(id);
      if (profileButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.premiumButton;
      CardView premiumButton = rootView.findViewById(id);
      if (premiumButton == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.statusIndicator;
      View statusIndicator = rootView.findViewById(id);
      if (statusIndicator == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.selfieButton;
      ImageButton selfieButton = rootView.findViewById(id);
      if (selfieButton == null) {
        break missingId;
      }
      id = R.id.characterButton;
      ImageButton characterButton = rootView.findViewById(id);
      if (characterButton == null) {
        break missingId;
      }
      id = R.id.btnPresent;
      LottieAnimationView btnPresent = rootView.findViewById(id);
      if (btnPresent == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.editEditText;
      EditText editEditText = rootView.findViewById(id);
      if (editEditText == null) {
        break missingId;
      }
      id = R.id.sendButton;
      ImageButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }
      // Reached only when every lookup above found a view.
      return new FragmentChatBinding((ConstraintLayout) rootView, profileButton, closeButton, premiumButton, avatarImage, statusIndicator, nameText, statusText, selfieButton, characterButton, btnPresent, recyclerView, editEditText, sendButton);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
