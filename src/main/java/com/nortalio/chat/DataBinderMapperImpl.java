/*
 * Turns an inflated layout's root view into the data-binding object generated for that layout. A
 * static SparseIntArray maps each R.layout id to a local constant from 1 to 34, and getDataBinder
 * switches on that constant. Each branch checks the root's tag against the expected
 * "layout/<name>_0" string, collects the marked views through ViewDataBinding.mapBindings, builds
 * the binding class, clears marker tags, attaches the binding to the root and invalidates it. Ids
 * outside the table, and table entries with no branch, give null, while a known id with an
 * untagged root or a wrong tag throws. getMappers lists two further mappers, and the View[]
 * overload only checks the first view's tag before returning null.
 */
package com.nortalio.chat;

import androidx.viewbinding.ViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalio.chat.presentation.view.FlexboxHashtagsItem;
import com.nortalio.chat.presentation.view.round_video_with_progress.ProgressView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.zipoapps.ads.banner.PhShimmerBannerAdView;

import io.github.glailton.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import app.databinding.MediaControlsFullBinding;
import app.databinding.ScrollDetailFullBinding;
import app.databinding.SingleViewListBinding;
import app.databinding.ViewBindingBase;
import app.databinding.SingleViewGridBinding;
import app.databinding.ButtonPairFullBinding;
import app.databinding.FrameBinding;
import app.databinding.LottieRecyclerFullBinding;
import app.databinding.FlexibleContentFullBinding;
import app.databinding.ActionBarLayoutBinding;
import app.databinding.ListItemBinding;
import app.databinding.BottomNavLayoutBinding;
import app.databinding.SingleItemBinding;
import app.databinding.FrameListBinding;
import app.databinding.CardListBinding;
import app.databinding.EditFormBinding;
import app.databinding.RadioFormBinding;
import app.databinding.ActionBarListBinding;
import app.databinding.FlexboxItemLayoutBinding;
import app.databinding.ActionBarFullBinding;
import app.databinding.ActionBarContainerFullBinding;
import app.databinding.SingleTextViewBinding;
import app.databinding.VisibleButtonBinding;
import app.databinding.FlexboxDetailFullBinding;
import app.databinding.SingleViewItemBinding;
import app.databinding.SingleTextItemBinding;
import app.databinding.VideoProgressFullBinding;
import app.databinding.CardStackFragmentBinding;
import app.databinding.ImageButtonBinding;
import binding.IncludedViewBinding;

/**
 * Holds no instance state: every call works only from the static lookup table and its arguments,
 * so any instance gives the same answers as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 34 in the order the layouts are registered below. None may be 0,
   * because the dispatch reads the 0 that SparseIntArray.get returns for an absent key as a layout
   * this class does not own. A new constant must stay positive and distinct from the others.
   */
  private static final int LAYOUT_ACTIONBARLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYONBOARDING = 3;

  private static final int LAYOUT_DIALOGSELECTLANGUAGE = 4;

  private static final int LAYOUT_DIALOGUPDATENAME = 5;

  private static final int LAYOUT_DIALOGUPDATEPREFERENCES = 6;

  private static final int LAYOUT_FRAGMENTCHARACTERCUSTOMIZATION = 7;

  private static final int LAYOUT_FRAGMENTCHARACTERDETAILS = 8;

  private static final int LAYOUT_FRAGMENTCHAT = 9;

  private static final int LAYOUT_FRAGMENTCHOOSEGIRL = 10;

  private static final int LAYOUT_FRAGMENTGALLERY = 11;

  private static final int LAYOUT_FRAGMENTGALLERYCUSTOMIZATION = 12;

  private static final int LAYOUT_FRAGMENTGALLERYIMAGE = 13;

  private static final int LAYOUT_FRAGMENTGENDER = 14;

  private static final int LAYOUT_FRAGMENTLEVELS = 15;

  private static final int LAYOUT_FRAGMENTMATCH = 16;

  private static final int LAYOUT_FRAGMENTMATCHES = 17;

  private static final int LAYOUT_FRAGMENTNAMEFORGIRL = 18;

  private static final int LAYOUT_FRAGMENTNEWCREATECHARACTER = 19;

  private static final int LAYOUT_FRAGMENTNEWMAIN = 20;

  private static final int LAYOUT_FRAGMENTRELATIONSHIP = 21;

  private static final int LAYOUT_FRAGMENTRUBIES = 22;

  private static final int LAYOUT_FRAGMENTSWIPING = 23;

  private static final int LAYOUT_FRAGMENTTOOLBAR = 24;

  private static final int LAYOUT_ITEMHASHTAG = 25;

  private static final int LAYOUT_ITEMMONTHLYNEWONBOARDINGPAYWALL = 26;

  private static final int LAYOUT_ITEMONBOARDINGPAYWALL = 27;

  private static final int LAYOUT_ITEMSWIPECHARACTER = 28;

  private static final int LAYOUT_ITEMYEARLYNEWONBOARDINGPAYWALL = 29;

  private static final int LAYOUT_LAYOUTGENDERUSERLIKE = 30;

  private static final int LAYOUT_LAYOUTNEWPAYWALLITEM = 31;

  private static final int LAYOUT_LAYOUTONBSECONDPAYWALLITEM = 32;

  private static final int LAYOUT_LAYOUTROUNDVIDEOCONTROLLER = 33;

  private static final int LAYOUT_VIEWROUNDWITHPROGRESS = 34;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 34 equals the number of put calls in the static block, so filling it needs no growth. As a
   * static field it is shared by every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once when the class is initialized, before any lookup can happen. Each layout gets
    // exactly one entry. A layout given a switch branch also needs a put here, otherwise its id
    // reads as 0 and getDataBinder returns null for it without checking the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_bar_layout, LAYOUT_ACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_language, LAYOUT_DIALOGSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_name, LAYOUT_DIALOGUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_preferences, LAYOUT_DIALOGUPDATEPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_character_customization, LAYOUT_FRAGMENTCHARACTERCUSTOMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_character_details, LAYOUT_FRAGMENTCHARACTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_girl, LAYOUT_FRAGMENTCHOOSEGIRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_customization, LAYOUT_FRAGMENTGALLERYCUSTOMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_image, LAYOUT_FRAGMENTGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gender, LAYOUT_FRAGMENTGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_levels, LAYOUT_FRAGMENTLEVELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match, LAYOUT_FRAGMENTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_matches, LAYOUT_FRAGMENTMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name_for_girl, LAYOUT_FRAGMENTNAMEFORGIRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_create_character, LAYOUT_FRAGMENTNEWCREATECHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_main, LAYOUT_FRAGMENTNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relationship, LAYOUT_FRAGMENTRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rubies, LAYOUT_FRAGMENTRUBIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swiping, LAYOUT_FRAGMENTSWIPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toolbar, LAYOUT_FRAGMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtag, LAYOUT_ITEMHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monthly_new_onboarding_paywall, LAYOUT_ITEMMONTHLYNEWONBOARDINGPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_paywall, LAYOUT_ITEMONBOARDINGPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swipe_character, LAYOUT_ITEMSWIPECHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_yearly_new_onboarding_paywall, LAYOUT_ITEMYEARLYNEWONBOARDINGPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gender_user_like, LAYOUT_LAYOUTGENDERUSERLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_paywall_item, LAYOUT_LAYOUTNEWPAYWALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onb_second_paywall_item, LAYOUT_LAYOUTONBSECONDPAYWALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_round_video_controller, LAYOUT_LAYOUTROUNDVIDEOCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_with_progress, LAYOUT_VIEWROUNDWITHPROGRESS);
  }

  /**
   * Builds a new ArrayList on every call, sized for its two entries: the androidx base adapters
   * mapper first, then the one from the expandabletextview package. Callers get a fresh list each
   * time, so changing it does not affect later calls.
   */
  @Override
  public final List<DataBinderMapper> getMappers() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.github.glailton.expandabletextview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view in three steps: translate the resource id, check the root's tag, then
   * run the branch for that layout. It returns a fully initialized binding, throws when the tag is
   * missing or wrong, or returns null when nothing here handles the id.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_gender gives 14, and an id that was never put into the table
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips every check, including the tag check, and drops straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for owned layouts. Because the null test comes before the switch, an
      // owned id with no branch still throws when its root has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every branch has the same shape: an exact tag match does the work and returns, and
      // anything else falls to an IllegalArgumentException that names the layout and the tag that
      // was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARLAYOUT: {
          // equals is called on the literal, so a tag of another type simply fails the match. A
          // root inflated from a different layout also fails. Example: a fragment_gender root
          // passed with the fragment_levels id carries "layout/fragment_gender_0" and reaches that
          // branch's throw.
          if ("layout/action_bar_layout_0".equals(tag)) {
            // mapBindings walks the hierarchy under view and fills an array of 3 slots, 0 to 2.
            // Slot 0 is the root, whose tag ends in _0. The other slots come from views carrying
            // binding markers or listed by id in sViewsWithIds. A slot whose view is not found
            // stays null.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 3, null, VisibleButtonBinding.sViewsWithIds);
            // Each cast checks the slot's class at run time. A view of another class throws
            // ClassCastException, while a null slot passes through as null.
            ImageButton imageButtonAt1 = (ImageButton) mappedViews[1];
            TextView textViewAt2 = (TextView) mappedViews[2];
            // Only the ImageButton from slot 1 goes into the constructor. The TextView in slot 2
            // is cast, which checks its type, but it is not passed on.
            VisibleButtonBinding binding = new VisibleButtonBinding(component, view, imageButtonAt1);
            // -1L has all 64 bits set, so every dirty bit the binding class reads is marked, and
            // the first rebind evaluates all of its expressions.
            binding.dirtyFlags = -1L;
            // Clears the plain tag on the binding's button view, which served as a marker for
            // mapBindings.
            binding.button.setTag(null);
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            // Stores the binding on the root under the keyed tag R.id.dataBinding, which the plain
            // setTag(null) calls above do not touch. Slot 0 is the root itself, so its layout tag
            // is already gone. A second getDataBinder call on the same view therefore throws "view
            // must have a tag".
            binding.setRootTag(view);
            // Called after every field and tag is set, so it acts on a binding that is already
            // fully built. Each branch that maps views ends with this same pair: dirtyFlags set to
            // -1L, then invalidateAll.
            binding.invalidateAll();
            return binding;
          }
          // stringPlus appends String.valueOf(tag). A root tagged "layout/other_0" gives "The tag
          // for action_bar_layout is invalid. Received: layout/other_0".
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for action_bar_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Four slots, 0 to 3: slot 0 LinearLayout, slot 1 FragmentContainerView, slot 2
            // BottomNavigationView, slot 3 the shimmer banner ad view.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 4, null, BottomNavLayoutBinding.sViewsWithIds);
            PhShimmerBannerAdView phShimmerBannerAdViewAt3 = (PhShimmerBannerAdView) mappedViews[3];
            BottomNavigationView bottomNavigationViewAt2 = (BottomNavigationView) mappedViews[2];
            LinearLayout linearLayoutAt0 = (LinearLayout) mappedViews[0];
            FragmentContainerView fragmentContainerViewAt1 = (FragmentContainerView) mappedViews[1];
            // Only slots 2 and 0 reach the constructor. Slots 1 and 3 are type-checked by their
            // casts and nothing more.
            BottomNavLayoutBinding binding = new BottomNavLayoutBinding(component, view, bottomNavigationViewAt2, linearLayoutAt0);
            binding.dirtyFlags = -1L;
            // This branch does not clear mappedViews[0] or call setRootTag. It clears the
            // container's tag and then stores the binding on the root directly with the keyed
            // setTag.
            binding.container.setTag(null);
            // Tags the root view with its binding
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            // Two slots: slot 0 the root LinearLayout, and slot 1 a FragmentContainerView that is
            // cast only to check its type.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 2, null, SingleItemBinding.sViewsWithIds);
            FragmentContainerView fragmentContainerViewAt1 = (FragmentContainerView) mappedViews[1];
            // The constructor receives the root view, 0 and the component. No mapped view is
            // handed over.
            SingleItemBinding binding = new SingleItemBinding(view, 0, component);
            binding.dirtyFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_onboarding is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSELECTLANGUAGE: {
          if ("layout/dialog_select_language_0".equals(tag)) {
            // Returned straight from the constructor. For this layout the method calls no
            // mapBindings, sets no dirtyFlags, clears no tags and does not call invalidateAll.
            return new CardListBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_select_language is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGUPDATENAME: {
          if ("layout/dialog_update_name_0".equals(tag)) {
            // Built directly, the same way as the language dialog, with no mapping or invalidation
            // done here.
            return new EditFormBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_update_name is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGUPDATEPREFERENCES: {
          if ("layout/dialog_update_preferences_0".equals(tag)) {
            // Built directly, like the two dialog branches above it.
            return new RadioFormBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_update_preferences is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHARACTERCUSTOMIZATION: {
          if ("layout/fragment_character_customization_0".equals(tag)) {
            // Passing sIncludes lets mapBindings place nested bindings in the include slots, which
            // is why slot 3 can be cast to ImageButtonBinding. The count of 20 gives slots 0 to
            // 19, and 19 is the highest index read below.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 20, ActionBarListBinding.sIncludes, ActionBarListBinding.sViewsWithIds);
            ImageButtonBinding includedLayoutAt3 = (ImageButtonBinding) mappedViews[3];
            // Slot 2 is an include that has no data-binding class. When present, its root is
            // passed to IncludedViewBinding.bind and the result is discarded. A null slot skips
            // the call.
            Object includeAt2 = mappedViews[2];
            if (includeAt2 != null) {
              IncludedViewBinding.bind((View) includeAt2);
            }
            LinearLayout linearLayoutAt1 = (LinearLayout) mappedViews[1];
            LottieAnimationView lottieAnimationViewAt4 = (LottieAnimationView) mappedViews[4];
            AppCompatButton appCompatButtonAt19 = (AppCompatButton) mappedViews[19];
            ConstraintLayout constraintLayoutAt7 = (ConstraintLayout) mappedViews[7];
            ConstraintLayout constraintLayoutAt11 = (ConstraintLayout) mappedViews[11];
            ConstraintLayout constraintLayoutAt15 = (ConstraintLayout) mappedViews[15];
            ShapeableImageView shapeableImageViewAt6 = (ShapeableImageView) mappedViews[6];
            ImageView imageViewAt5 = (ImageView) mappedViews[5];
            SeekBar seekBarAt8 = (SeekBar) mappedViews[8];
            SeekBar seekBarAt12 = (SeekBar) mappedViews[12];
            SeekBar seekBarAt16 = (SeekBar) mappedViews[16];
            TextView textViewAt9 = (TextView) mappedViews[9];
            TextView textViewAt13 = (TextView) mappedViews[13];
            TextView textViewAt17 = (TextView) mappedViews[17];
            TextView textViewAt10 = (TextView) mappedViews[10];
            TextView textViewAt14 = (TextView) mappedViews[14];
            TextView textViewAt18 = (TextView) mappedViews[18];
            // The constructor takes the nested binding from slot 3 and the LinearLayout from slot
            // 1. The remaining sixteen casts, covering slots 4 to 19, serve only as type checks.
            ActionBarListBinding binding = new ActionBarListBinding(component, view, includedLayoutAt3, linearLayoutAt1);
            binding.dirtyFlags = -1L;
            // Links the nested binding back to this outer binding. This can only happen after the
            // outer object exists, so it follows the constructor. It is skipped when actionButton
            // is null.
            ViewDataBinding included = binding.actionButton;
            if (included != null) {
              included.containingBinding = binding;
            }
            // The container's tag and the root's tag are both cleared before setRootTag, matching
            // the order used in the other branches.
            binding.container.setTag(null);
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_character_customization is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHARACTERDETAILS: {
          if ("layout/fragment_character_details_0".equals(tag)) {
            // Eleven slots, 0 to 10, with no include table.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 11, null, FlexboxItemLayoutBinding.sViewsWithIds);
            ImageView imageViewAt1 = (ImageView) mappedViews[1];
            AppCompatButton appCompatButtonAt9 = (AppCompatButton) mappedViews[9];
            AppCompatButton appCompatButtonAt10 = (AppCompatButton) mappedViews[10];
            ImageView imageViewAt2 = (ImageView) mappedViews[2];
            FlexboxHashtagsItem flexboxHashtagsItemAt8 = (FlexboxHashtagsItem) mappedViews[8];
            TextView textViewAt7 = (TextView) mappedViews[7];
            TextView textViewAt6 = (TextView) mappedViews[6];
            TextView textViewAt4 = (TextView) mappedViews[4];
            TextView textViewAt5 = (TextView) mappedViews[5];
            View viewAt3 = (View) mappedViews[3];
            // Ten views from slots 1 to 10 go to the constructor, in an order that differs from
            // their slot numbers. Slot 0, the root, is handled only by clearing its tag below.
            FlexboxItemLayoutBinding binding = new FlexboxItemLayoutBinding(component, view, imageViewAt1, appCompatButtonAt9,
                appCompatButtonAt10, imageViewAt2, flexboxHashtagsItemAt8, textViewAt7, textViewAt6, textViewAt4, textViewAt5,
                viewAt3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_character_details is invalid. Received: ", tag));
        }
        /* No data-binding class for fragment_chat, fragment_choose_girl or fragment_gallery in this build (their screens use view
        bindings): each id, owned without a case, returns null.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 18, null, ChatFragmentBinding.sViewsWithIds);
            CardView cardViewAt3 = (CardView) mappedViews[3];
            ImageView imageViewAt4 = (ImageView) mappedViews[4];
            ImageButton imageButtonAt1 = (ImageButton) mappedViews[1];
            LottieAnimationView lottieAnimationViewAt17 = (LottieAnimationView) mappedViews[17];
            RecyclerView recyclerViewAt11 = (RecyclerView) mappedViews[11];
            ConstraintLayout constraintLayoutAt2 = (ConstraintLayout) mappedViews[2];
            ImageButton imageButtonAt9 = (ImageButton) mappedViews[9];
            EditText editTextAt14 = (EditText) mappedViews[14];
            View viewAt10 = (View) mappedViews[10];
            LinearLayout linearLayoutAt13 = (LinearLayout) mappedViews[13];
            TextView textViewAt6 = (TextView) mappedViews[6];
            ImageButton imageButtonAt8 = (ImageButton) mappedViews[8];
            FrameLayout frameLayoutAt12 = (FrameLayout) mappedViews[12];
            ImageButton imageButtonAt15 = (ImageButton) mappedViews[15];
            View viewAt5 = (View) mappedViews[5];
            TextView textViewAt7 = (TextView) mappedViews[7];
            TextView textViewAt16 = (TextView) mappedViews[16];
            ChatFragmentBinding binding = new ChatFragmentBinding(component, view, cardViewAt3, imageViewAt4, imageButtonAt1,
                lottieAnimationViewAt17, recyclerViewAt11, constraintLayoutAt2, imageButtonAt9, editTextAt14, viewAt10,
                textViewAt6, imageButtonAt8, frameLayoutAt12, imageButtonAt15, viewAt5, textViewAt7);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_chat is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHOOSEGIRL: {
          if ("layout/fragment_choose_girl_0".equals(tag)) {
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 9, ChooseGirlBinding.sIncludes, ChooseGirlBinding.sViewsWithIds);
            IncludedLayoutBinding includedLayoutAt3 = (IncludedLayoutBinding) mappedViews[3];
            Object includeAt2 = mappedViews[2];
            if (includeAt2 != null) {
              IncludedViewBinding.bind((View) includeAt2);
            }
            LinearLayout linearLayoutAt1 = (LinearLayout) mappedViews[1];
            LottieAnimationView lottieAnimationViewAt4 = (LottieAnimationView) mappedViews[4];
            AppCompatButton appCompatButtonAt7 = (AppCompatButton) mappedViews[7];
            LinearLayout linearLayoutAt5 = (LinearLayout) mappedViews[5];
            LottieAnimationView lottieAnimationViewAt8 = (LottieAnimationView) mappedViews[8];
            RecyclerView recyclerViewAt6 = (RecyclerView) mappedViews[6];
            ChooseGirlBinding binding = new ChooseGirlBinding(component, view, includedLayoutAt3, linearLayoutAt1);
            binding.dirtyFlags = -1L;
            ViewDataBinding included = binding.includedLayout;
            if (included != null) {
              included.containingBinding = binding;
            }
            binding.boundView.setTag(null);
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_choose_girl is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            // 15 slots give indices 0 to 14. Slot 4 holds a nested binding from sIncludes. Slots 2
            // and 3 are plain views whose children are checked by hand below.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 15, GalleryBinding.sIncludes, GalleryBinding.sViewsWithIds);
            IncludedLayoutBinding includedLayoutAt4 = (IncludedLayoutBinding) mappedViews[4];
            ImageButton imageButtonAt6 = (ImageButton) mappedViews[6];
            LottieAnimationView lottieAnimationViewAt13 = (LottieAnimationView) mappedViews[13];
            Object includeAt2 = mappedViews[2];
            // Included layouts must contain their required child views
            validateIncludeAt2: {
              // The per-child check runs only when the include view exists. A null slot passes
              // without error.
              if (includeAt2 != null) {
                View includeRoot = (View) includeAt2;
                // missingId is moved to the next id just before each lookup. When the chain stops,
                // it already holds the id of the first child not found. If the first child exists
                // and the second does not, the message names the second id.
                int missingId = R.id.bannerSubtitle;
                if ((TextView) ViewBindings.findChildViewById(includeRoot, R.id.bannerSubtitle) != null) {
                  missingId = R.id.bannerTitle;
                  if ((TextView) ViewBindings.findChildViewById(includeRoot, R.id.bannerTitle) != null) {
                    // The include root is cast to its expected class. A root of another class
                    // fails with ClassCastException, not with the NullPointerException below.
                    ConstraintLayout constraintLayoutAt2 = (ConstraintLayout) includeRoot;
                    // The labeled break skips the throw only when every required child was found.
                    // Any missing child falls through to the exception.
                    break validateIncludeAt2;
                  }
                }
                // A missing child is reported as a NullPointerException. The message carries the
                // resource name from getResourceName, not the raw id.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(includeRoot.getResources().getResourceName(missingId)));
              }
            }
            Object includeAt3 = mappedViews[3];
            // Same check as for slot 2, here with three required children looked up in order. The
            // first one absent decides missingId.
            validateIncludeAt3: {
              if (includeAt3 != null) {
                View includeRoot = (View) includeAt3;
                int missingId = R.id.back;
                // Each child found is cast to its widget class before the null test. A child of
                // the wrong class throws ClassCastException rather than being reported as missing.
                if ((ImageButton) ViewBindings.findChildViewById(includeRoot, R.id.back) != null) {
                  missingId = R.id.header;
                  if ((ImageView) ViewBindings.findChildViewById(includeRoot, R.id.header) != null) {
                    missingId = R.id.title;
                    if ((TextView) ViewBindings.findChildViewById(includeRoot, R.id.title) != null) {
                      CardView cardViewAt3 = (CardView) includeRoot;
                      break validateIncludeAt3;
                    }
                  }
                }
                throw new NullPointerException("Missing required view with ID: "
                    .concat(includeRoot.getResources().getResourceName(missingId)));
              }
            }
            TextView textViewAt7 = (TextView) mappedViews[7];
            LottieAnimationView lottieAnimationViewAt12 = (LottieAnimationView) mappedViews[12];
            RecyclerView recyclerViewAt11 = (RecyclerView) mappedViews[11];
            RecyclerView recyclerViewAt9 = (RecyclerView) mappedViews[9];
            NestedScrollView nestedScrollViewAt8 = (NestedScrollView) mappedViews[8];
            TextView textViewAt14 = (TextView) mappedViews[14];
            TextView textViewAt10 = (TextView) mappedViews[10];
            Barrier barrierAt5 = (Barrier) mappedViews[5];
            RelativeLayout relativeLayoutAt1 = (RelativeLayout) mappedViews[1];
            GalleryBinding binding = new GalleryBinding(component, view, includedLayoutAt4, relativeLayoutAt1);
            binding.dirtyFlags = -1L;
            ViewDataBinding included = binding.includedLayout;
            if (included != null) {
              included.containingBinding = binding;
            }
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            ((RelativeLayout) binding.boundView).setTag(null);
            // Both tags are cleared before setRootTag, for the same ordering reason as the other
            // cases.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_gallery is invalid. Received: ", tag));
        }
        */
        case  LAYOUT_FRAGMENTGALLERYCUSTOMIZATION: {
          if ("layout/fragment_gallery_customization_0".equals(tag)) {
            // Here the include table and the id table are read from fields named includedLayouts
            // and viewIdIndex rather than sIncludes and sViewsWithIds. Ten slots, 0 to 9.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 10, ActionBarContainerFullBinding.includedLayouts, ActionBarContainerFullBinding.viewIdIndex);
            // Slot 4 holds the nested binding created by mapBindings from the include table.
            ImageButtonBinding includedLayoutAt4 = (ImageButtonBinding) mappedViews[4];
            // Slot 3 is a plain include passed to IncludedViewBinding.bind when present, with the
            // result discarded, the same way as in the other include branches.
            Object includeAt3 = mappedViews[3];
            if (includeAt3 != null) {
              IncludedViewBinding.bind((View) includeAt3);
            }
            LinearLayout linearLayoutAt1 = (LinearLayout) mappedViews[1];
            LottieAnimationView lottieAnimationViewAt5 = (LottieAnimationView) mappedViews[5];
            AppCompatButton appCompatButtonAt9 = (AppCompatButton) mappedViews[9];
            Object includeAt2 = mappedViews[2];
            // Included layouts must contain their required child views
            validateIncludeAt2: {
              // Slot 2 is an include that is validated by hand. The four child lookups run only
              // when the include was found, and a null slot passes without error.
              if (includeAt2 != null) {
                View includeRoot = (View) includeAt2;
                // missingId is moved on just before each lookup. Example: galleryImage and tvTitle
                // are found but tvGalleryCount is not, so the chain stops with missingId equal to
                // tvGalleryCount, and that id is the one reported.
                int missingId = R.id.galleryImage;
                // Each found child is cast to its widget class before the null test. A child of
                // the wrong class throws ClassCastException instead of being reported as missing.
                if ((ImageView) ViewBindings.findChildViewById(includeRoot, R.id.galleryImage) != null) {
                  missingId = R.id.tvTitle;
                  if ((TextView) ViewBindings.findChildViewById(includeRoot, R.id.tvTitle) != null) {
                    missingId = R.id.tvGalleryCount;
                    if ((TextView) ViewBindings.findChildViewById(includeRoot, R.id.tvGalleryCount) != null) {
                      missingId = R.id.tvGalleryLocked;
                      if ((TextView) ViewBindings.findChildViewById(includeRoot, R.id.tvGalleryLocked) != null) {
                        // Casting the include root checks that it is a LinearLayout. A root of
                        // another class fails here, after all four children were found.
                        LinearLayout linearLayoutAt2 = (LinearLayout) includeRoot;
                        // Leaves the labeled block and skips the throw. It is reached only when
                        // all four children exist.
                        break validateIncludeAt2;
                      }
                    }
                  }
                }
                // Any missing child ends here. getResourceName turns the id into its full resource
                // name, so the message names the view rather than showing a raw number.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(includeRoot.getResources().getResourceName(missingId)));
              }
            }
            // Slots 6 to 8 are type-checked by their casts and not passed on.
            ImageView imageViewAt6 = (ImageView) mappedViews[6];
            ImageView imageViewAt7 = (ImageView) mappedViews[7];
            RecyclerView recyclerViewAt8 = (RecyclerView) mappedViews[8];
            // The constructor receives the slot 4 nested binding and the slot 1 LinearLayout.
            ActionBarContainerFullBinding binding = new ActionBarContainerFullBinding(component, view, includedLayoutAt4, linearLayoutAt1);
            binding.dirtyFlags = -1L;
            // Back-links the nested action bar binding when it is present, the same as in the
            // other include branches.
            ViewDataBinding included = binding.actionBar;
            if (included != null) {
              included.containingBinding = binding;
            }
            // The container's tag is cleared first, then the root's tag through slot 0.
            binding.container.setTag(null);
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_gallery_customization is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGALLERYIMAGE: {
          if ("layout/fragment_gallery_image_0".equals(tag)) {
            // Seven slots, 0 to 6, with no includes.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 7, null, MediaControlsFullBinding.viewIdIndex);
            ImageButton imageButtonAt6 = (ImageButton) mappedViews[6];
            ImageView imageViewAt2 = (ImageView) mappedViews[2];
            ImageButton imageButtonAt5 = (ImageButton) mappedViews[5];
            ImageButton imageButtonAt4 = (ImageButton) mappedViews[4];
            ImageView imageViewAt1 = (ImageView) mappedViews[1];
            TextView textViewAt3 = (TextView) mappedViews[3];
            // Five views are passed. The TextView in slot 3 is only type-checked by its cast.
            MediaControlsFullBinding binding = new MediaControlsFullBinding(component, view, imageButtonAt6, imageViewAt2,
                imageButtonAt5, imageButtonAt4, imageViewAt1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_gallery_image is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGENDER: {
          if ("layout/fragment_gender_0".equals(tag)) {
            // Thirteen slots, 0 to 12.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 13, null, ScrollDetailFullBinding.viewIdIndex);
            ImageButton imageButtonAt3 = (ImageButton) mappedViews[3];
            AppCompatButton appCompatButtonAt12 = (AppCompatButton) mappedViews[12];
            ConstraintLayout constraintLayoutAt7 = (ConstraintLayout) mappedViews[7];
            ImageView imageViewAt2 = (ImageView) mappedViews[2];
            Guideline guidelineAt6 = (Guideline) mappedViews[6];
            TextView textViewAt10 = (TextView) mappedViews[10];
            TextView textViewAt11 = (TextView) mappedViews[11];
            ProgressBar progressBarAt5 = (ProgressBar) mappedViews[5];
            ScrollView scrollViewAt1 = (ScrollView) mappedViews[1];
            TextView textViewAt4 = (TextView) mappedViews[4];
            TextView textViewAt8 = (TextView) mappedViews[8];
            TextView textViewAt9 = (TextView) mappedViews[9];
            // Nine views reach the constructor. Slots 6, 7 and 8, holding a Guideline, a
            // ConstraintLayout and a TextView, are cast only as type checks.
            ScrollDetailFullBinding binding = new ScrollDetailFullBinding(component, view, imageButtonAt3, appCompatButtonAt12,
                imageViewAt2, textViewAt10, textViewAt11, progressBarAt5, scrollViewAt1, textViewAt4, textViewAt9);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_gender is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLEVELS: {
          if ("layout/fragment_levels_0".equals(tag)) {
            // Nine slots, 0 to 8.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 9, null, SingleViewListBinding.viewIdIndex);
            ImageButton imageButtonAt1 = (ImageButton) mappedViews[1];
            TextView textViewAt5 = (TextView) mappedViews[5];
            TextView textViewAt2 = (TextView) mappedViews[2];
            // Slot 4 is cast only to View, so any view class there passes the check.
            View segmentedProgressBarAt4 = (View) mappedViews[4];
            RecyclerView recyclerViewAt8 = (RecyclerView) mappedViews[8];
            View viewAt3 = (View) mappedViews[3];
            TextView textViewAt6 = (TextView) mappedViews[6];
            TextView textViewAt7 = (TextView) mappedViews[7];
            // Only slots 3, 5 and 6 are handed to the constructor.
            SingleViewListBinding binding = new SingleViewListBinding(component, view, viewAt3, textViewAt5, textViewAt6);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_levels is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMATCH: {
          if ("layout/fragment_match_0".equals(tag)) {
            // Eight slots, 0 to 7.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 8, null, ButtonPairFullBinding.viewIdIndex);
            LottieAnimationView lottieAnimationViewAt6 = (LottieAnimationView) mappedViews[6];
            AppCompatButton appCompatButtonAt4 = (AppCompatButton) mappedViews[4];
            ImageView imageViewAt1 = (ImageView) mappedViews[1];
            ImageView imageViewAt5 = (ImageView) mappedViews[5];
            TextView textViewAt2 = (TextView) mappedViews[2];
            TextView textViewAt3 = (TextView) mappedViews[3];
            View viewAt7 = (View) mappedViews[7];
            // Six views go in. Slot 6, a LottieAnimationView, is cast but not passed.
            ButtonPairFullBinding binding = new ButtonPairFullBinding(component, view, appCompatButtonAt4, imageViewAt1,
                imageViewAt5, textViewAt2, textViewAt3, viewAt7);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_match is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMATCHES: {
          if ("layout/fragment_matches_0".equals(tag)) {
            // Nine slots. Here slot 0, the root, is cast to ConstraintLayout and passed to the
            // constructor as well.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 9, null, LottieRecyclerFullBinding.viewIdIndex);
            LottieAnimationView lottieAnimationViewAt8 = (LottieAnimationView) mappedViews[8];
            ConstraintLayout constraintLayoutAt0 = (ConstraintLayout) mappedViews[0];
            ConstraintLayout constraintLayoutAt4 = (ConstraintLayout) mappedViews[4];
            ImageView imageViewAt2 = (ImageView) mappedViews[2];
            LottieAnimationView lottieAnimationViewAt7 = (LottieAnimationView) mappedViews[7];
            RecyclerView recyclerViewAt6 = (RecyclerView) mappedViews[6];
            RecyclerView recyclerViewAt3 = (RecyclerView) mappedViews[3];
            TextView textViewAt1 = (TextView) mappedViews[1];
            AppCompatTextView appCompatTextViewAt5 = (AppCompatTextView) mappedViews[5];
            // Six of the eight non-root views are passed. Slots 1 and 5 are type-checked only.
            LottieRecyclerFullBinding binding = new LottieRecyclerFullBinding(component, view, lottieAnimationViewAt8,
                constraintLayoutAt0, imageViewAt2, lottieAnimationViewAt7, recyclerViewAt6, recyclerViewAt3);
            binding.dirtyFlags = -1L;
            // As with activity_main, this branch does not clear mappedViews[0] and does not call
            // setRootTag. It clears matchesContainer's tag and stores the binding on the root with
            // the keyed setTag.
            binding.matchesContainer.setTag(null);
            // Tags the root view with its binding
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_matches is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNAMEFORGIRL: {
          if ("layout/fragment_name_for_girl_0".equals(tag)) {
            // Ten slots, 0 to 9. Slot 3 holds a nested binding built from includedLayouts, and
            // slot 2 holds a plain include.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 10, FlexibleContentFullBinding.includedLayouts, FlexibleContentFullBinding.viewIdIndex);
            ImageButtonBinding includedLayoutAt3 = (ImageButtonBinding) mappedViews[3];
            Object includeAt2 = mappedViews[2];
            if (includeAt2 != null) {
              IncludedViewBinding.bind((View) includeAt2);
            }
            LinearLayout linearLayoutAt1 = (LinearLayout) mappedViews[1];
            LottieAnimationView lottieAnimationViewAt4 = (LottieAnimationView) mappedViews[4];
            AppCompatButton appCompatButtonAt9 = (AppCompatButton) mappedViews[9];
            EditText editTextAt7 = (EditText) mappedViews[7];
            ImageView imageViewAt6 = (ImageView) mappedViews[6];
            ImageView imageViewAt5 = (ImageView) mappedViews[5];
            ImageView imageViewAt8 = (ImageView) mappedViews[8];
            // The constructor takes only the nested binding. Slot 1 is kept in a local variable so
            // that its tag can be cleared below.
            FlexibleContentFullBinding binding = new FlexibleContentFullBinding(component, view, includedLayoutAt3);
            binding.dirtyFlags = -1L;
            // The back-link uses the local from slot 3 rather than a field of the outer binding,
            // and is skipped when that slot is null.
            ViewDataBinding included = includedLayoutAt3;
            if (included != null) {
              included.containingBinding = binding;
            }
            // Clears slot 1's marker tag through the local variable, then clears the root's tag
            // through slot 0.
            linearLayoutAt1.setTag(null);
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_name_for_girl is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWCREATECHARACTER: {
          if ("layout/fragment_new_create_character_0".equals(tag)) {
            // Six slots, 0 to 5. Slot 1 is the nested binding.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 6, ActionBarFullBinding.includedLayouts, ActionBarFullBinding.viewIdIndex);
            ImageButtonBinding includedLayoutAt1 = (ImageButtonBinding) mappedViews[1];
            LottieAnimationView lottieAnimationViewAt2 = (LottieAnimationView) mappedViews[2];
            LottieAnimationView lottieAnimationViewAt5 = (LottieAnimationView) mappedViews[5];
            ViewPager2 viewPagerAt3 = (ViewPager2) mappedViews[3];
            ScrollingPagerIndicator scrollingPagerIndicatorAt4 = (ScrollingPagerIndicator) mappedViews[4];
            // Only the slot 1 binding is passed. The Lottie views, the ViewPager2 and the pager
            // indicator in slots 2 to 5 are type checks only.
            ActionBarFullBinding binding = new ActionBarFullBinding(component, view, includedLayoutAt1);
            binding.dirtyFlags = -1L;
            // Back-links actionBar when it is non-null. No plain include needs bind in this
            // layout.
            ViewDataBinding included = binding.actionBar;
            if (included != null) {
              included.containingBinding = binding;
            }
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_new_create_character is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWMAIN: {
          if ("layout/fragment_new_main_0".equals(tag)) {
            // Eleven slots, 0 to 10, with a nested binding in slot 1.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 11, FrameListBinding.sIncludes, FrameListBinding.sViewsWithIds);
            ImageButtonBinding includedLayoutAt1 = (ImageButtonBinding) mappedViews[1];
            LottieAnimationView lottieAnimationViewAt10 = (LottieAnimationView) mappedViews[10];
            ConstraintLayout constraintLayoutAt8 = (ConstraintLayout) mappedViews[8];
            ConstraintLayout constraintLayoutAt5 = (ConstraintLayout) mappedViews[5];
            RecyclerView recyclerViewAt7 = (RecyclerView) mappedViews[7];
            TextView textViewAt6 = (TextView) mappedViews[6];
            RecyclerView recyclerViewAt4 = (RecyclerView) mappedViews[4];
            TextView textViewAt9 = (TextView) mappedViews[9];
            TextView textViewAt2 = (TextView) mappedViews[2];
            Barrier barrierAt3 = (Barrier) mappedViews[3];
            FrameListBinding binding = new FrameListBinding(component, view, includedLayoutAt1);
            binding.dirtyFlags = -1L;
            // content is cast to ImageButtonBinding before the null test. A binding of another
            // class there would throw ClassCastException instead of being linked.
            ViewDataBinding included = (ImageButtonBinding) binding.content;
            if (included != null) {
              included.containingBinding = binding;
            }
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_new_main is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRELATIONSHIP: {
          if ("layout/fragment_relationship_0".equals(tag)) {
            // Nine slots, following the same layout as the character customization branch: slot 3
            // is a nested binding, slot 2 is a plain include and slot 1 is a LinearLayout.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 9, ActionBarLayoutBinding.sIncludes, ActionBarLayoutBinding.sViewsWithIds);
            ImageButtonBinding includedLayoutAt3 = (ImageButtonBinding) mappedViews[3];
            Object includeAt2 = mappedViews[2];
            if (includeAt2 != null) {
              IncludedViewBinding.bind((View) includeAt2);
            }
            LinearLayout linearLayoutAt1 = (LinearLayout) mappedViews[1];
            LottieAnimationView lottieAnimationViewAt4 = (LottieAnimationView) mappedViews[4];
            AppCompatButton appCompatButtonAt8 = (AppCompatButton) mappedViews[8];
            ShapeableImageView shapeableImageViewAt6 = (ShapeableImageView) mappedViews[6];
            ImageView imageViewAt5 = (ImageView) mappedViews[5];
            RecyclerView recyclerViewAt7 = (RecyclerView) mappedViews[7];
            // The constructor takes slot 3 and slot 1. Slots 4 to 8 are type checks only.
            ActionBarLayoutBinding binding = new ActionBarLayoutBinding(component, view, includedLayoutAt3, linearLayoutAt1);
            binding.dirtyFlags = -1L;
            ViewDataBinding included = binding.actionBar;
            if (included != null) {
              included.containingBinding = binding;
            }
            binding.container.setTag(null);
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_relationship is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRUBIES: {
          if ("layout/fragment_rubies_0".equals(tag)) {
            // Six slots, 0 to 5.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 6, null, ListItemBinding.sViewsWithIds);
            ImageButton imageButtonAt1 = (ImageButton) mappedViews[1];
            AppCompatButton appCompatButtonAt5 = (AppCompatButton) mappedViews[5];
            ImageView imageViewAt3 = (ImageView) mappedViews[3];
            TextView textViewAt2 = (TextView) mappedViews[2];
            TextView textViewAt4 = (TextView) mappedViews[4];
            // Built from the root view, 0 and the component. The mapped views are cast only as
            // type checks.
            ListItemBinding binding = new ListItemBinding(view, 0, component);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_rubies is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSWIPING: {
          if ("layout/fragment_swiping_0".equals(tag)) {
            // Twelve slots, 0 to 11.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 12, null, CardStackFragmentBinding.sViewsWithIds);
            MaterialButton materialButtonAt8 = (MaterialButton) mappedViews[8];
            CardStackView cardStackViewAt1 = (CardStackView) mappedViews[1];
            ConstraintLayout constraintLayoutAt3 = (ConstraintLayout) mappedViews[3];
            CardView cardViewAt9 = (CardView) mappedViews[9];
            ImageView imageViewAt4 = (ImageView) mappedViews[4];
            ImageView imageViewAt10 = (ImageView) mappedViews[10];
            LottieAnimationView lottieAnimationViewAt2 = (LottieAnimationView) mappedViews[2];
            TextView textViewAt5 = (TextView) mappedViews[5];
            TextView textViewAt7 = (TextView) mappedViews[7];
            TextView textViewAt6 = (TextView) mappedViews[6];
            TextView textViewAt11 = (TextView) mappedViews[11];
            // Six views reach the constructor. Slots 4, 5, 6, 10 and 11 are cast only.
            CardStackFragmentBinding binding = new CardStackFragmentBinding(component, view, materialButtonAt8, cardStackViewAt1,
                constraintLayoutAt3, cardViewAt9, lottieAnimationViewAt2, textViewAt7);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_swiping is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTOOLBAR: {
          if ("layout/fragment_toolbar_0".equals(tag)) {
            // Eight slots, 0 to 7.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 8, null, FrameBinding.viewIdIndex);
            FrameLayout frameLayoutAt2 = (FrameLayout) mappedViews[2];
            ImageView imageViewAt6 = (ImageView) mappedViews[6];
            ProgressBar progressBarAt3 = (ProgressBar) mappedViews[3];
            LottieAnimationView lottieAnimationViewAt1 = (LottieAnimationView) mappedViews[1];
            TextView textViewAt4 = (TextView) mappedViews[4];
            TextView textViewAt7 = (TextView) mappedViews[7];
            TextView textViewAt5 = (TextView) mappedViews[5];
            // The constructor receives only the component and the root, so every mapped slot here
            // serves as a type check only.
            FrameBinding binding = new FrameBinding(component, view);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_toolbar is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHASHTAG: {
          if ("layout/item_hashtag_0".equals(tag)) {
            // Two slots: the root and a single TextView.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 2, null, SingleTextViewBinding.sViewsWithIds);
            TextView textViewAt1 = (TextView) mappedViews[1];
            // The TextView from slot 1 is the only view handed over.
            SingleTextViewBinding binding = new SingleTextViewBinding(component, view, textViewAt1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_hashtag is invalid. Received: ", tag));
        }
        /* No data-binding class for item_monthly_new_onboarding_paywall or item_onboarding_paywall in this
        build: each id, owned without a case, returns null.
        case  LAYOUT_ITEMMONTHLYNEWONBOARDINGPAYWALL: {
          if ("layout/item_monthly_new_onboarding_paywall_0".equals(tag)) {
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 5, null, MonthlyNewOnboardingPaywallItemBinding.sViewsWithIds);
            CheckBox checkBoxAt4 = (CheckBox) mappedViews[4];
            ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) mappedViews[1];
            TextView textViewAt3 = (TextView) mappedViews[3];
            TextView textViewAt2 = (TextView) mappedViews[2];
            MonthlyNewOnboardingPaywallItemBinding binding = new MonthlyNewOnboardingPaywallItemBinding(view, 0, component);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_monthly_new_onboarding_paywall is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMONBOARDINGPAYWALL: {
          if ("layout/item_onboarding_paywall_0".equals(tag)) {
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 6, null, OnboardingPaywallItemBinding.sViewsWithIds);
            CheckBox checkBoxAt2 = (CheckBox) mappedViews[2];
            ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) mappedViews[1];
            TextView textViewAt5 = (TextView) mappedViews[5];
            TextView textViewAt3 = (TextView) mappedViews[3];
            TextView textViewAt4 = (TextView) mappedViews[4];
            OnboardingPaywallItemBinding binding = new OnboardingPaywallItemBinding(view, 0, component);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_onboarding_paywall is invalid. Received: ", tag));
        }
        */
        case  LAYOUT_ITEMSWIPECHARACTER: {
          if ("layout/item_swipe_character_0".equals(tag)) {
            // Sixteen slots, 0 to 15, with no includes.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 16, null, FlexboxDetailFullBinding.viewIdIndex);
            ImageView imageViewAt3 = (ImageView) mappedViews[3];
            CardView cardViewAt2 = (CardView) mappedViews[2];
            ImageView imageViewAt4 = (ImageView) mappedViews[4];
            ImageView imageViewAt11 = (ImageView) mappedViews[11];
            ImageView imageViewAt12 = (ImageView) mappedViews[12];
            ImageView imageViewAt13 = (ImageView) mappedViews[13];
            LinearLayout linearLayoutAt6 = (LinearLayout) mappedViews[6];
            FlexboxHashtagsItem flexboxHashtagsItemAt10 = (FlexboxHashtagsItem) mappedViews[10];
            ExpandableTextView expandableTextViewAt9 = (ExpandableTextView) mappedViews[9];
            TextView textViewAt7 = (TextView) mappedViews[7];
            TextView textViewAt5 = (TextView) mappedViews[5];
            TextView textViewAt8 = (TextView) mappedViews[8];
            View viewAt1 = (View) mappedViews[1];
            View viewAt14 = (View) mappedViews[14];
            View viewAt15 = (View) mappedViews[15];
            // Thirteen views are passed. Slot 2, a CardView, and slot 6, a LinearLayout, are cast
            // only.
            FlexboxDetailFullBinding binding = new FlexboxDetailFullBinding(component, view, imageViewAt3, imageViewAt4,
                imageViewAt11, imageViewAt12, imageViewAt13, flexboxHashtagsItemAt10, expandableTextViewAt9, textViewAt7,
                textViewAt5, textViewAt8, viewAt1, viewAt14, viewAt15);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_swipe_character is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMYEARLYNEWONBOARDINGPAYWALL: {
          if ("layout/item_yearly_new_onboarding_paywall_0".equals(tag)) {
            // Nine slots, 0 to 8.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 9, null, SingleViewItemBinding.viewIdIndex);
            CheckBox checkBoxAt8 = (CheckBox) mappedViews[8];
            ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) mappedViews[1];
            View viewAt4 = (View) mappedViews[4];
            TextView textViewAt6 = (TextView) mappedViews[6];
            TextView textViewAt3 = (TextView) mappedViews[3];
            TextView textViewAt5 = (TextView) mappedViews[5];
            TextView textViewAt7 = (TextView) mappedViews[7];
            TextView textViewAt2 = (TextView) mappedViews[2];
            // Only the View in slot 4 goes to the constructor. The checkbox, the layout and the
            // five TextViews are cast only.
            SingleViewItemBinding binding = new SingleViewItemBinding(component, view, viewAt4);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_yearly_new_onboarding_paywall is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTGENDERUSERLIKE: {
          if ("layout/layout_gender_user_like_0".equals(tag)) {
            // Six slots. Slot 0, the root, is a MaterialCardView here rather than a
            // ConstraintLayout.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 6, null, SingleTextItemBinding.viewIdIndex);
            ConstraintLayout constraintLayoutAt2 = (ConstraintLayout) mappedViews[2];
            ImageView imageViewAt5 = (ImageView) mappedViews[5];
            ImageView imageViewAt4 = (ImageView) mappedViews[4];
            ImageView imageViewAt3 = (ImageView) mappedViews[3];
            TextView textViewAt1 = (TextView) mappedViews[1];
            // The constructor takes the TextView from slot 1.
            SingleTextItemBinding binding = new SingleTextItemBinding(component, view, textViewAt1);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) mappedViews[0]).setTag(null);
            // Clears the marker tag on the bound TextView after the root's tag has been cleared,
            // and both happen before setRootTag.
            binding.textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_gender_user_like is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNEWPAYWALLITEM: {
          if ("layout/layout_new_paywall_item_0".equals(tag)) {
            // Six slots, 0 to 5.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 6, null, ViewBindingBase.viewIdIndex);
            CheckBox checkBoxAt2 = (CheckBox) mappedViews[2];
            ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) mappedViews[1];
            TextView textViewAt5 = (TextView) mappedViews[5];
            TextView textViewAt4 = (TextView) mappedViews[4];
            TextView textViewAt3 = (TextView) mappedViews[3];
            // Slots 1 to 5 are passed after the root view, 0 and the component, grouped by widget
            // kind: the layout, the checkbox, then the three TextViews in slot order 3, 4, 5.
            ViewBindingBase binding = new ViewBindingBase(view, 0, component, constraintLayoutAt1, checkBoxAt2, textViewAt3, textViewAt4, textViewAt5);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_new_paywall_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTONBSECONDPAYWALLITEM: {
          if ("layout/layout_onb_second_paywall_item_0".equals(tag)) {
            // Eight slots, 0 to 7.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 8, null, SingleViewGridBinding.viewIdIndex);
            ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) mappedViews[1];
            View viewAt7 = (View) mappedViews[7];
            TextView textViewAt4 = (TextView) mappedViews[4];
            TextView textViewAt3 = (TextView) mappedViews[3];
            TextView textViewAt5 = (TextView) mappedViews[5];
            TextView textViewAt6 = (TextView) mappedViews[6];
            TextView textViewAt2 = (TextView) mappedViews[2];
            // Only the View in slot 7 is passed. The layout in slot 1 and the TextViews in slots 2
            // to 6 are type checks only.
            SingleViewGridBinding binding = new SingleViewGridBinding(component, view, viewAt7);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_onb_second_paywall_item is invalid. Received: ", tag));
        }
        /* No data-binding class for layout_round_video_controller in this build: its id, owned without a case, returns null.
        case  LAYOUT_LAYOUTROUNDVIDEOCONTROLLER: {
          if ("layout/layout_round_video_controller_0".equals(tag)) {
            // Built directly with none of the mapping or invalidation steps, like the dialog cases
            // above.
            return new RoundVideoControllerBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_round_video_controller is invalid. Received: ", tag));
        }
        */
        case  LAYOUT_VIEWROUNDWITHPROGRESS: {
          if ("layout/view_round_with_progress_0".equals(tag)) {
            // Six slots, 0 to 5, for the round video view.
            Object[] mappedViews = ViewDataBinding.mapBindings(component, view, 6, null, VideoProgressFullBinding.viewIdIndex);
            LottieAnimationView lottieAnimationViewAt5 = (LottieAnimationView) mappedViews[5];
            CardView cardViewAt1 = (CardView) mappedViews[1];
            ImageView imageViewAt4 = (ImageView) mappedViews[4];
            ProgressView progressViewAt3 = (ProgressView) mappedViews[3];
            PlayerView playerViewAt2 = (PlayerView) mappedViews[2];
            // Four views are passed. The CardView in slot 1 is cast only as a type check.
            VideoProgressFullBinding binding = new VideoProgressFullBinding(component, view, lottieAnimationViewAt5,
                imageViewAt4, progressViewAt3, playerViewAt2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_round_with_progress is invalid. Received: ", tag));
        }
      }
    }
    // Reached when the id is not in the table, and when an owned id has no branch and its root is
    // tagged. Those owned ids are 9, 10, 11, 26, 27 and 33. Example: R.layout.fragment_chat gives
    // 9, finds no branch, and returns null.
    return null;
  }

  /**
   * The multi-root form of the lookup. It returns null on every path that returns, and throws only
   * when an owned layout's first view has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup. A null array throws NullPointerException when
    // its length is read.
    if(views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view form, so the same 0 result means the id is not owned
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built by this overload for any layout, whether the first view was tagged or
    // not.
    return null;
  }
}
