/*
 * Abstract binding for the character-details screen that stores ten views as final fields and
 * exposes some under screen-specific names. The constructor's parameter names differ from the
 * fields: actionButton fills firstButton, additionalButton fills secondButton and
 * flexboxHashtagsItem fills hashtags. inflate goes through DataBindingUtil. The name getters
 * return stored fields, so they never search the tree and hand back whatever the constructor was
 * given, null included.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.nortalio.chat.presentation.view.FlexboxHashtagsItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.nortalio.chat.R;

public abstract class CharacterDetailsBinding extends ViewDataBinding {
  public static final int NONE;
  public final android.widget.ImageView avatar;
  public final androidx.appcompat.widget.AppCompatButton firstButton;
  public final androidx.appcompat.widget.AppCompatButton secondButton;
  public final android.widget.ImageView icon;
  public final com.nortalio.chat.presentation.view.FlexboxHashtagsItem hashtags;
  public final android.widget.TextView label1;
  public final android.widget.TextView label2;
  public final android.widget.TextView label3;
  public final android.widget.TextView label4;
  public final android.view.View divider;

  static {
    NONE = 0;
  }

  public CharacterDetailsBinding(DataBindingComponent bindingComponent, View root, ImageView avatar,
      AppCompatButton actionButton, AppCompatButton additionalButton, ImageView icon,
      FlexboxHashtagsItem flexboxHashtagsItem, TextView label1, TextView label2, TextView label3,
      TextView label4, View divider) {
    super(root, 0, bindingComponent);
    this.avatar = avatar;
    this.firstButton = actionButton;
    this.secondButton = additionalButton;
    this.icon = icon;
    this.hashtags = flexboxHashtagsItem;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.divider = divider;
  }

  /** Inflates fragment_character_details and binds it through the app's DataBinderMapperImpl. */
  public static CharacterDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_character_details, root, attachToRoot);
  }

  // The screen's names for the label slots (ids tvNameAge, tvDescription and tvState in the layout).
  public TextView getNameAge() {
    return label2;
  }

  public TextView getTvDescription() {
    return label1;
  }

  /**
   * label3 has no getter here and is reached through the public field.
   */
  public TextView getStateText() {
    return label4;
  }
}
