// Generated-style view binding for res/layout/activity_report.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Holds final references to the report screen's root, radio group, progress bar and two buttons,
 * so callers reach them without repeated lookups.
 */
public final class ActivityReportBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final RadioGroup radioGroup;
  public final ProgressBar progressBarUserSetting;
  public final AppCompatButton canelBtn;
  public final AppCompatButton confirmBtn;

  /**
   * The parameters come in a different order from the field declarations: buttons first, then the
   * progress bar, then the radio group. A caller such as bind must follow this parameter order,
   * not the field order.
   */
  public ActivityReportBinding(FrameLayout rootView, AppCompatButton canelBtn, AppCompatButton confirmBtn, ProgressBar progressBarUserSetting, RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.progressBarUserSetting = progressBarUserSetting;
    this.canelBtn = canelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root's layout
   * attributes are not resolved against any container.
   */
  public static ActivityReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done afterwards with addView, so
   * parent must be non-null whenever attachToParent is true.
   */
  public static ActivityReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReportBinding bind(View rootView) {
    int id;
    // Views are looked up in a fixed order, and id keeps the last ID tried, so a break leaves id
    // naming the first missing view. For example, if radioGroup is found but
    // progressBarUserSetting is absent, the exception names progressBarUserSetting and the buttons
    // are never searched.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.progressBarUserSetting;
      ProgressBar progressBarUserSetting = rootView.findViewById(id);
      if (progressBarUserSetting == null) {
        break missingId;
      }
      id = R.id.canel_btn;
      AppCompatButton canelBtn = rootView.findViewById(id);
      if (canelBtn == null) {
        break missingId;
      }
      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReportBinding((FrameLayout) rootView, canelBtn, confirmBtn, progressBarUserSetting, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
