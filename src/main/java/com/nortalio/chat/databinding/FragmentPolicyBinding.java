// Generated-style view binding for res/layout/fragment_policy.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Holds the policy screen's views from the fragment_policy layout. inflate builds the tree, and
 * bind resolves the policy text and continue button by id, throwing if either is absent, before
 * storing them with the ConstraintLayout root.
 */
public final class FragmentPolicyBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView policyText;
  public final AppCompatButton continueButton;

  public FragmentPolicyBinding(ConstraintLayout rootView, TextView policyText, AppCompatButton continueButton) {
    this.rootView = rootView;
    this.policyText = policyText;
    this.continueButton = continueButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent keeps the parent's layout params on the root.
    // The manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPolicyBinding bind(View rootView) {
    int id;
    // Lookups run in field order and id is updated before each, so the exception names the first
    // missing view, for example continueButton when only policyText exists.
    missingId: {
      id = R.id.policyText;
      TextView policyText = rootView.findViewById(id);
      if (policyText == null) {
        break missingId;
      }
      id = R.id.continueButton;
      AppCompatButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      return new FragmentPolicyBinding((ConstraintLayout) rootView, policyText, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
