/*
 * Binding for the character-customization screen, built on ActionBarBinding2, whose actionButton
 * include it keeps in step with its own rebind cycle. invalidateAll sets bit 0x2 and invalidates
 * the include. executeBindings takes and clears the bits, passes true to the include's setVisible
 * when 0x2 was set, and always flushes the include's pending bindings. hasPendingBindings reports
 * true while either this binding or the include has work. The getters look each view up under the
 * root on every call rather than caching it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import binding.IncludedViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActionBarListBinding extends ActionBarBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The include named action_bar_layout takes slot 3, which the plain ids below skip: banner is
    // 2 and the rest run from 4 to 19.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(
            new String[] {"action_bar_layout"},
            new int[] {3},
            new int[] {R.layout.action_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.adView, 4);
    sViewsWithIds.put(R.id.avatarBackground, 5);
    sViewsWithIds.put(R.id.avatarCustomization, 6);
    sViewsWithIds.put(R.id.shyFlirtyLayout, 7);
    sViewsWithIds.put(R.id.shyFlirty, 8);
    sViewsWithIds.put(R.id.shyText, 9);
    sViewsWithIds.put(R.id.flirtyText, 10);
    sViewsWithIds.put(R.id.rationalEmotionalLayout, 11);
    sViewsWithIds.put(R.id.rationalEmotional, 12);
    sViewsWithIds.put(R.id.rationalText, 13);
    sViewsWithIds.put(R.id.emotionalText, 14);
    sViewsWithIds.put(R.id.cautiousOptimisticLayout, 15);
    sViewsWithIds.put(R.id.cautiousOptimistic, 16);
    sViewsWithIds.put(R.id.cautiousText, 17);
    sViewsWithIds.put(R.id.optimisticText, 18);
    sViewsWithIds.put(R.id.dynamic, 19);
  }

  public ActionBarListBinding(DataBindingComponent bindingComponent, View root, ImageButtonBinding action_bar,
      LinearLayout root2) {
    super(bindingComponent, root, action_bar, root2);
  }
  /**
   * Starts at 0; only invalidateAll sets it here, replacing any earlier bits with 0x2.
   */
  public long dirtyFlags;
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    actionButton.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the lock is released; the include keeps its own flags and lock.
    if (actionButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after invalidateAll, 2 & 0x2 is 2, so true is passed to setVisible; with flags 0
    // only the include flush below runs. When the include is a VisibleButtonBinding, its
    // setVisible records the value and marks its own bit 0x1, so the flush applies it.
    if ((dirtyFlags & 0x2L) != 0) {
        actionButton.setVisible(true);
    }
    actionButton.executePendingBindings();
  }

  /** Inflates fragment_character_customization and binds it through the app's DataBinderMapperImpl. */
  public static ActionBarListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_character_customization, root, attachToRoot);
  }

  // The character-customization screen's names for the layout's views.
  public IncludedViewBinding getBanner() {
    // Wraps the view found under R.id.banner in a new IncludedViewBinding on each call, so
    // repeated calls give separate wrapper objects.
    return IncludedViewBinding.bind(getRoot().findViewById(R.id.banner));
  }

  public ImageButtonBinding getHeader() {
    return actionButton;
  }

  public LottieAnimationView getAdView() {
    return getRoot().findViewById(R.id.adView);
  }

  public ImageView getAvatar() {
    return getRoot().findViewById(R.id.avatarCustomization);
  }

  public SeekBar getShyFlirty() {
    return getRoot().findViewById(R.id.shyFlirty);
  }

  public SeekBar getRationalEmotional() {
    return getRoot().findViewById(R.id.rationalEmotional);
  }

  public SeekBar getCautiousOptimistic() {
    return getRoot().findViewById(R.id.cautiousOptimistic);
  }

  public TextView getShyText() {
    return getRoot().findViewById(R.id.shyText);
  }

  public TextView getFlirtyText() {
    return getRoot().findViewById(R.id.flirtyText);
  }

  public TextView getRationalText() {
    return getRoot().findViewById(R.id.rationalText);
  }

  public TextView getEmotionalText() {
    return getRoot().findViewById(R.id.emotionalText);
  }

  public TextView getCautiousText() {
    return getRoot().findViewById(R.id.cautiousText);
  }

  public TextView getOptimisticText() {
    return getRoot().findViewById(R.id.optimisticText);
  }

  public AppCompatButton getDynamic() {
    return getRoot().findViewById(R.id.dynamic);
  }
}
