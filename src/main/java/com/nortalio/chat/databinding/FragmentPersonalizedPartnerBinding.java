// Generated-style view binding for res/layout/fragment_personalized_partner.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;
import com.nortalio.chat.presentation.view.FlexboxHashtagsItem;

/**
 * Wraps the view tree of the fragment_personalized_partner layout. The inflate methods build the
 * tree and pass its root to bind, which finds the title text, hashtag flexbox and button by id and
 * fails at the first one that is absent. Callers then use these typed fields instead of repeating
 * lookups.
 */
public final class FragmentPersonalizedPartnerBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView titleView;
  public final FlexboxHashtagsItem hashtags;
  public final AppCompatButton button;

  public FragmentPersonalizedPartnerBinding(ConstraintLayout rootView, TextView titleView, FlexboxHashtagsItem hashtags, AppCompatButton button) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.hashtags = hashtags;
    this.button = button;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPersonalizedPartnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPersonalizedPartnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that fit it.
    // Attaching is done below by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personalized_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPersonalizedPartnerBinding bind(View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup, for example R.id.hashtags when only the title
    // was found, and the message names it.
    missingId: {
      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.hashtags;
      FlexboxHashtagsItem hashtags = rootView.findViewById(id);
      if (hashtags == null) {
        break missingId;
      }
      id = R.id.button;
      AppCompatButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // The layout root must be a ConstraintLayout, or this cast throws.
      return new FragmentPersonalizedPartnerBinding((ConstraintLayout) rootView, titleView, hashtags, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
