// Generated-style view binding for res/layout/fragment_settings.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.nortalio.chat.R;

/**
 * Binds the fragment_settings layout, whose root is a ScrollView, to seventeen typed child views.
 * These cover the header, premium banner, ad container, name and language rows, notification
 * switch, contact, policy and feedback rows, share and action buttons and version text. inflate
 * creates the tree and hands the root to bind, which checks every id in declaration order and
 * throws on the first one it cannot find. bind therefore either returns a binding with every field
 * set or throws.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root is typed ScrollView, matching the layout's outermost element and the covariant return
   * type of getRoot.
   */
  public final ScrollView rootView;
  public final ImageButton backButton;
  public final TextView titleText;
  public final TextView gradientTitle;
  public final CardView premiumBanner;
  public final FrameLayout adContainer;
  public final LinearLayout nameRow;
  public final TextView nameText;
  public final LinearLayout languageRow;
  public final TextView languageText;
  public final TextView likeText;
  public final SwitchMaterial notificationSwitch;
  public final TextView contactRow;
  public final TextView policyRow;
  public final TextView feedbackRow;
  public final TextView shareButton;
  public final TextView actionButton;
  public final TextView versionText;

  /**
   * Arguments must come in the same order bind passes them. With many TextView parameters side by
   * side, swapping two still compiles but wires the wrong views.
   */
  public FragmentSettingsBinding(ScrollView rootView, ImageButton backButton, TextView titleText, TextView gradientTitle, CardView premiumBanner, FrameLayout adContainer, LinearLayout nameRow, TextView nameText, LinearLayout languageRow, TextView languageText, TextView likeText, SwitchMaterial notificationSwitch, TextView contactRow, TextView policyRow, TextView feedbackRow, TextView shareButton, TextView actionButton, TextView versionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.gradientTitle = gradientTitle;
    this.premiumBanner = premiumBanner;
    this.adContainer = adContainer;
    this.nameRow = nameRow;
    this.nameText = nameText;
    this.languageRow = languageRow;
    this.languageText = languageText;
    this.likeText = likeText;
    this.notificationSwitch = notificationSwitch;
    this.contactRow = contactRow;
    this.policyRow = policyRow;
    this.feedbackRow = feedbackRow;
    this.shareButton = shareButton;
    this.actionButton = actionButton;
    this.versionText = versionText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params. The explicit addView below
    // is what attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this block it still
    // identifies the view that failed. For example, a layout lacking adContainer breaks after five
    // lookups with id equal to R.id.adContainer.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.gradientTitle;
      TextView gradientTitle = rootView.findViewById(id);
      if (gradientTitle == null) {
        break missingId;
      }
      id = R.id.premiumBanner;
      CardView premiumBanner = rootView.findViewById(id);
      if (premiumBanner == null) {
        break missingId;
      }
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.nameRow;
      LinearLayout nameRow = rootView.findViewById(id);
      if (nameRow == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.languageRow;
      LinearLayout languageRow = rootView.findViewById(id);
      if (languageRow == null) {
        break missingId;
      }
      id = R.id.languageText;
      TextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }
      id = R.id.likeText;
      TextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }
      id = R.id.notificationSwitch;
      // The layout must use SwitchMaterial or a subclass under this id. A plain framework Switch
      // makes the assignment throw ClassCastException.
      SwitchMaterial notificationSwitch = rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }
      id = R.id.contactRow;
      TextView contactRow = rootView.findViewById(id);
      if (contactRow == null) {
        break missingId;
      }
      id = R.id.policyRow;
      TextView policyRow = rootView.findViewById(id);
      if (policyRow == null) {
        break missingId;
      }
      id = R.id.feedbackRow;
      TextView feedbackRow = rootView.findViewById(id);
      if (feedbackRow == null) {
        break missingId;
      }
      id = R.id.shareButton;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.actionButton;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.versionText;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }
      // All seventeen views were found, so the root is cast to ScrollView, which throws if the
      // layout's root is any other type.
      return new FragmentSettingsBinding((ScrollView) rootView, backButton, titleText, gradientTitle, premiumBanner, adContainer, nameRow, nameText, languageRow, languageText, likeText, notificationSwitch, contactRow, policyRow, feedbackRow, shareButton, actionButton, versionText);
    }
    // The missing id becomes its full resource name, so the message reads "Missing required view
    // with ID: " followed by a name of the form package:id/adContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
