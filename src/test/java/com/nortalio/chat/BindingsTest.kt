/*
 * Inflates every layout that has a binding class, under Robolectric, and checks that none fails.
 * Data-binding layouts are looked up by name in R.layout and inflated with DataBindingUtil.
 * View-binding classes are named as strings, and their static inflate is called by reflection.
 * Each problem becomes one line naming the binding and either its cause or its view fields left
 * null. The test expects that list to be empty, so a single run reports every faulty layout.
 */
package com.nortalio.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies real resources, layout inflation and a themed activity.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /** The layouts DataBinderMapperImpl builds an app/databinding class for. */
    private val dataBindingLayouts = R.layout::class.java.let { l ->
        ("action_bar_layout activity_onboarding dialog_select_language dialog_update_name " +
            "dialog_update_preferences fragment_character_customization fragment_character_details fragment_gallery_customization " +
            "fragment_gallery_image fragment_gender fragment_levels fragment_match " +
            "fragment_matches fragment_name_for_girl fragment_new_create_character " +
            "fragment_relationship fragment_rubies fragment_swiping fragment_toolbar item_hashtag item_swipe_character " +
            "item_yearly_new_onboarding_paywall layout_gender_user_like layout_new_paywall_item " +
            "layout_onb_second_paywall_item view_round_with_progress").split(" ").associateWith { l.getField(it).getInt(null) }
    }

    /** View-binding classes (package to class names without "Binding"), each built by its static inflate. */
    private val viewBindings = mapOf(
        "app.databinding" to "FragmentHasToBe FragmentLikeLanveVik ItemCategory ItemGallery ItemMatch ItemNewGirl",
        "com.nortalio.chat.databinding" to "FragmentChat FragmentChooseTheCharacter FragmentChooseYourGoal " +
            "FragmentFantasiesWithYou FragmentGenerateAi FragmentLikeRoleplay FragmentMatch FragmentMostArrtactive " +
            "FragmentNewGallery FragmentOnboardingNotification FragmentPersonalizedPartner FragmentPolicy " +
            "FragmentRolePlay FragmentSettings FragmentSpicyMessage FragmentUserName FragmentWhatYouFantasize " +
            "FragmentYourInterests",
        "databinding" to "ActivityReport Billing BillingPaywall1 BillingPaywall2 BillingPaywall3 FinalMessage " +
            "FragmentBillingOffer1 FragmentBillingOffer2 FragmentChooseGirl FragmentCongratulation FragmentFirstPaywall FragmentGallery " +
            "FragmentNotificationPermission FragmentOnboardingBilling11 FragmentOnboardingBilling12 " +
            "FragmentOnboardingBilling13 FragmentOnboardingBilling2 FragmentOnboardingBilling3 " +
            "FragmentNewMain FragmentOnboardingBilling4 FragmentOnboardingBilling5 FragmentOnboardingBilling6 " +
            "FragmentOnboardingBilling7 FragmentOnboardingBilling8 FragmentOnboardingBilling9 FragmentPaywall10 " +
            "FragmentRubies FragmentSplash FragmentToolbarNested FragmentUnBlurBilling ImageMessage ItemTalkAbout LayoutGalleryItem LayoutHeader " +
            "LayoutOfferPlan LayoutOnboardingPlan LayoutOnboardingPlanCard LayoutPaywallOption LayoutPaywallPlan " +
            "Message ModeratedMessage NewBilling UserMessage VideoMessage",
    ).flatMap { (pkg, names) -> names.split(" ").map { "$pkg.${it}Binding" } }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // An Activity of the app theme: FragmentContainerView and dialogs' views need one.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The inflater comes from the themed activity, so theme attributes in the layouts resolve.
        val inflater = LayoutInflater.from(activity)
        // The parent only supplies layout params: attachToRoot is false everywhere, so nothing is
        // added to it.
        val parent = FrameLayout(activity)
        // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean). A class or
        // method that does not exist throws here and is reported like an inflation failure.
        val inflateViewBinding = { name: String ->
            Class.forName(name).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                Boolean::class.javaPrimitiveType).invoke(null, inflater, parent, false) as ViewBinding
        }
        // Each entry pairs a name with a lambda rather than a binding, so every inflation runs
        // inside runCatching below and not while the list is built.
        val faults = dataBindingLayouts.map { (name, id) -> name to { -> DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false) } } +
            viewBindings.map { it to { -> inflateViewBinding(it) } }
        assertEquals(emptyList<String>(), faults.mapNotNull { (name, inflate) ->
            val binding = runCatching { inflate() }.getOrElse { return@mapNotNull "$name: ${it.cause ?: it}" }
                ?: return@mapNotNull "$name: no binding"
            // Looks only at public instance fields that hold a View or a nested binding, skipping
            // fields declared by ViewDataBinding itself. Any field left null is listed, plus root
            // when it is null. A binding with everything set maps to null and drops out of the
            // list.
            binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) && it.declaringClass != ViewDataBinding::class.java &&
                (View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type)) &&
                it.get(binding) == null }.map { it.name }.let { if (binding.root == null) it + "root" else it }
                .takeIf { it.isNotEmpty() }?.let { "$name: null $it" }
        })
    }
}
