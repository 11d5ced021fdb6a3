// Generated-style view binding for res/layout/fragment_new_gallery.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

/**
 * Collects the root ConstraintLayout of fragment_new_gallery and its twelve child views into final
 * fields, among them a Lottie icon, four AppCompatButtons, two recycler views and a progress bar.
 * inflate builds the hierarchy from the layout and calls bind on its root, and bind may also be
 * called on a root that already exists. bind resolves the twelve ids in field order and throws a
 * NullPointerException for the first one it cannot find, so a binding it returns has every field
 * set.
 */
public final class FragmentNewGalleryBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView headerTv;
  public final LottieAnimationView PremiumIcon;
  public final ImageView characterIv;
  public final TextView nameTv;
  public final AppCompatButton openPremiumBtn;
  public final AppCompatButton likeBtn;
  public final AppCompatButton likedBtn;
  public final AppCompatButton suggestBtn;
  public final RecyclerView categoryRv;
  public final RecyclerView likedItemsRv;
  public final TextView noLikedItemsTv;
  public final ProgressBar progressbar;

  /**
   * Stores the twelve child references and the root without checks; bind is what guarantees that
   * none is null.
   */
  public FragmentNewGalleryBinding(ConstraintLayout rootView, TextView headerTv, LottieAnimationView PremiumIcon, ImageView characterIv, TextView nameTv, AppCompatButton openPremiumBtn, AppCompatButton likeBtn, AppCompatButton likedBtn, AppCompatButton suggestBtn, RecyclerView categoryRv, RecyclerView likedItemsRv, TextView noLikedItemsTv, ProgressBar progressbar) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.PremiumIcon = PremiumIcon;
    this.characterIv = characterIv;
    this.nameTv = nameTv;
    this.openPremiumBtn = openPremiumBtn;
    this.likeBtn = likeBtn;
    this.likedBtn = likedBtn;
    this.suggestBtn = suggestBtn;
    this.categoryRv = categoryRv;
    this.likedItemsRv = likedItemsRv;
    this.noLikedItemsTv = noLikedItemsTv;
    this.progressbar = progressbar;
  }

  /**
   * Returns the same root that bind cast to ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the root gets no layout parameters from a
   * container.
   */
  public static FragmentNewGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the root itself; a non-null parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_new_gallery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by id.
   */
  public static FragmentNewGalleryBinding bind(View rootView) {
    int id;
    // A break from any of the twelve lookups keeps id set to that lookup's id. If both likeBtn and
    // progressbar are absent, the message names likeBtn, which is checked first.
    missingId: {
      id = R.id.headerTv;
      TextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }
      id = R.id.PremiumIcon;
      LottieAnimationView PremiumIcon = rootView.findViewById(id);
      if (PremiumIcon == null) {
        break missingId;
      }
      id = R.id.characterIv;
      ImageView characterIv = rootView.findViewById(id);
      if (characterIv == null) {
        break missingId;
      }
      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }
      id = R.id.openPremiumBtn;
      AppCompatButton openPremiumBtn = rootView.findViewById(id);
      if (openPremiumBtn == null) {
        break missingId;
      }
      id = R.id.likeBtn;
      AppCompatButton likeBtn = rootView.findViewById(id);
      if (likeBtn == null) {
        break missingId;
      }
      id = R.id.likedBtn;
      AppCompatButton likedBtn = rootView.findViewById(id);
      if (likedBtn == null) {
        break missingId;
      }
      id = R.id.suggestBtn;
      AppCompatButton suggestBtn = rootView.findViewById(id);
      if (suggestBtn == null) {
        break missingId;
      }
      id = R.id.categoryRv;
      RecyclerView categoryRv = rootView.findViewById(id);
      if (categoryRv == null) {
        break missingId;
      }
      id = R.id.likedItemsRv;
      RecyclerView likedItemsRv = rootView.findViewById(id);
      if (likedItemsRv == null) {
        break missingId;
      }
      id = R.id.noLikedItemsTv;
      TextView noLikedItemsTv = rootView.findViewById(id);
      if (noLikedItemsTv == null) {
        break missingId;
      }
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is any class other than ConstraintLayout.
      return new FragmentNewGalleryBinding((ConstraintLayout) rootView, headerTv, PremiumIcon, characterIv, nameTv, openPremiumBtn, likeBtn, likedBtn, suggestBtn, categoryRv, likedItemsRv, noLikedItemsTv, progressbar);
    }
    // Converts the failed id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
