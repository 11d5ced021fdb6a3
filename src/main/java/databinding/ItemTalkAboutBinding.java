// Generated-style view binding for res/layout/item_talk_about.xml (written by hand: no build step here generates bindings).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.nortalio.chat.R;

/**
 * Binds one talk-about list item whose root is a CardView holding a chip container, an emoji image
 * and a title text. inflate builds the item and bind resolves the three children in order. bind
 * throws at the first absent id, so a returned binding has no null fields. getRoot exposes the
 * CardView.
 */
public final class ItemTalkAboutBinding implements ViewBinding {
  public final CardView rootView;
  public final LinearLayout cardChip;
  public final ImageView chipEmoji;
  public final TextView chipTtitle;

  public ItemTalkAboutBinding(CardView rootView, LinearLayout cardChip, ImageView chipEmoji, TextView chipTtitle) {
    this.rootView = rootView;
    this.cardChip = cardChip;
    this.chipEmoji = chipEmoji;
    this.chipTtitle = chipTtitle;
  }

  /**
   * getRoot returns CardView, matching the cast bind applies to the inflated root.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemTalkAboutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ItemTalkAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root rather than the parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_talk_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTalkAboutBinding bind(View rootView) {
    int id;
    missingId: {
      // The underscore ids card_chip, chip_emoji and chip_ttitle map to the fields cardChip,
      // chipEmoji and chipTtitle. A missing-view message uses the underscore form.
      id = R.id.card_chip;
      LinearLayout cardChip = rootView.findViewById(id);
      if (cardChip == null) {
        break missingId;
      }
      id = R.id.chip_emoji;
      ImageView chipEmoji = rootView.findViewById(id);
      if (chipEmoji == null) {
        break missingId;
      }
      id = R.id.chip_ttitle;
      TextView chipTtitle = rootView.findViewById(id);
      if (chipTtitle == null) {
        break missingId;
      }
      // The root cast comes after the lookups; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemTalkAboutBinding((CardView) rootView, cardChip, chipEmoji, chipTtitle);
    }
    // With chip_emoji absent, id still holds R.id.chip_emoji at the break, so that name is
    // reported and chip_ttitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
