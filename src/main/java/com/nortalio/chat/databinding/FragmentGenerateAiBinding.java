// Generated-style view binding for res/layout/fragment_generate_ai.xml (written by hand: no build step here generates bindings).
package com.nortalio.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Gives typed access to the fragment_generate_ai layout: a root ConstraintLayout with an image,
 * two text views and a recycler view named stepsRv. inflate creates the hierarchy and passes its
 * root to bind, which looks up the four children by id and throws on the first missing one, so a
 * returned binding holds four non-null children.
 */
public final class FragmentGenerateAiBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView generateAiImage;
  public final TextView percentTxt;
  public final TextView statusText;
  public final RecyclerView stepsRv;

  public FragmentGenerateAiBinding(ConstraintLayout rootView, ImageView generateAiImage, TextView percentTxt, TextView statusText, RecyclerView stepsRv) {
    this.rootView = rootView;
    this.generateAiImage = generateAiImage;
    this.percentTxt = percentTxt;
    this.statusText = statusText;
    this.stepsRv = stepsRv;
  }

  /**
   * Return type narrowed to ConstraintLayout, consistent with the cast in bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGenerateAiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root; attaching, when asked for,
   * happens through addView and needs a non-null parent.
   */
  public static FragmentGenerateAiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generate_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGenerateAiBinding bind(View rootView) {
    int id;
    // A break from any null check lands after this block with id naming the missing view.
    missingId: {
      id = R.id.generateAiImage;
      ImageView generateAiImage = rootView.findViewById(id);
      if (generateAiImage == null) {
        break missingId;
      }
      id = R.id.percentTxt;
      TextView percentTxt = rootView.findViewById(id);
      if (percentTxt == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.stepsRv;
      RecyclerView stepsRv = rootView.findViewById(id);
      if (stepsRv == null) {
        break missingId;
      }
      return new FragmentGenerateAiBinding((ConstraintLayout) rootView, generateAiImage, percentTxt, statusText, stepsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
