// Binding of res/layout/item_swipe_character.xml (written by hand: no build step here generates bindings): the
// abstract parent app/swipe/CharacterAdapter binds, with FlexboxDetailFullBinding its concrete form.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalio.chat.R;
import com.nortalio.chat.presentation.view.FlexboxHashtagsItem;

import io.github.glailton.expandabletextview.ExpandableTextView;

/**
 * Holds one swipe card's views as final fields. Instances come from inflate, which builds the
 * FlexboxDetailFullBinding subclass.
 */
public abstract class CharacterItemBinding extends ViewDataBinding {
  public final ImageView ivPhoto;
  public final ImageView ivCrown;
  public final ImageView dislikeButton;
  public final ImageView likeButton;
  public final ImageView likePremiumLocked;
  public final FlexboxHashtagsItem tagsView;
  public final ExpandableTextView tvDescription;
  public final TextView tvNameAge;
  public final TextView tvRelationship;
  public final TextView btnAction;
  public final View viewBackground;
  public final View viewPhotoBottom;
  public final View viewButtonsBottom;

  /**
   * The constructor only stores references and does no lookup or null check, so a null argument
   * stays null in its field.
   */
  protected CharacterItemBinding(DataBindingComponent bindingComponent, View root, ImageView ivPhoto,
      ImageView ivCrown, ImageView dislikeButton, ImageView likeButton, ImageView likePremiumLocked,
      FlexboxHashtagsItem tagsView, ExpandableTextView tvDescription, TextView tvNameAge,
      TextView tvRelationship, TextView btnAction, View viewBackground, View viewPhotoBottom,
      View viewButtonsBottom) {
    super(root, 0, bindingComponent);
    this.ivPhoto = ivPhoto;
    this.ivCrown = ivCrown;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.likePremiumLocked = likePremiumLocked;
    this.tagsView = tagsView;
    this.tvDescription = tvDescription;
    this.tvNameAge = tvNameAge;
    this.tvRelationship = tvRelationship;
    this.btnAction = btnAction;
    this.viewBackground = viewBackground;
    this.viewPhotoBottom = viewPhotoBottom;
    this.viewButtonsBottom = viewButtonsBottom;
  }

  public static CharacterItemBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    View root = inflater.inflate(R.layout.item_swipe_character, null, false);
    // Arguments are positional in constructor order, and some layout ids differ from field names:
    // ivDislike goes to dislikeButton, ivLike to likeButton, and tvState to btnAction.
    // findViewById returns null for an id missing from the layout, and nothing checks for that, so
    // inflate still succeeds and leaves a null field.
    FlexboxDetailFullBinding binding = new FlexboxDetailFullBinding(null, root,
        root.findViewById(R.id.ivPhoto), root.findViewById(R.id.ivCrown), root.findViewById(R.id.ivDislike),
        root.findViewById(R.id.ivLike), root.findViewById(R.id.likePremiumLocked), root.findViewById(R.id.tagsView),
        root.findViewById(R.id.tvDescription), root.findViewById(R.id.tvNameAge),
        root.findViewById(R.id.tvRelationship), root.findViewById(R.id.tvState),
        root.findViewById(R.id.viewBackground), root.findViewById(R.id.viewPhotoBottom),
        root.findViewById(R.id.viewButtonsBottom));
    // setRootTag ties the binding to the root view through its tag, so it can be found again from
    // that view.
    binding.setRootTag(root);
    return binding;
  }
}
