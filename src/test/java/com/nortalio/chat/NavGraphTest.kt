/*
 * Inflates nav_graph with a NavigatorProvider whose navigators only create bare destinations, so
 * no fragment is ever built. It then checks three things: each pair in navigations resolves from
 * its screen to a node of the graph, each bottom_nav_menu tab has a node, and the graph starts at
 * splashFragment. Unresolved pairs and tabs are turned into resource names before asserting, so
 * one failure lists all of them at once.
 */
package com.nortalio.chat

import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the resources that NavInflater and MenuInflater read.
 */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    /** Each id the code navigates with (an action, or a destination), paired with the screen that navigates. */
    private val navigations = listOf(
        R.id.swipingFragment to R.id.action_swipingFragment_to_matchFragment,
        R.id.swipingFragment to R.id.chatFragment,
        R.id.matchFragment to R.id.action_womanSelfieDest_to_chatDest,
        R.id.dashboardFragment to R.id.action_characterFragment_to_girlProfileDest,
        R.id.dashboardFragment to R.id.action_messengerFragment_to_matchFragment,
        R.id.dashboardFragment to R.id.action_messengerFragment_to_subscriptionDest,
        R.id.dashboardFragment to R.id.action_open_chat,
        R.id.chatFragment to R.id.profileInfoFullFragment,
        R.id.chatFragment to R.id.selfieFragment,
        R.id.chatFragment to R.id.loadingFragment,
        R.id.chatFragment to 2131362603, // feedbackFragment
        R.id.chatFragment to 2131362338, // gallery_image
        R.id.chatFragment to 2131362570, // dashboardFragment
        R.id.chatFragment to 2131362986,
        R.id.chatFragment to R.id.action_global_character_details_fragment,
        R.id.chatFragment to R.id.action_global_new_gallery_fragment,
        R.id.characterDetailsFragment to R.id.gallery_image,
        R.id.characterDetailsFragment to R.id.action_global_chatFragment,
        R.id.newGalleryFragment to R.id.action_newGalleryFragment_to_galleryPopUpFragment,
        R.id.newGalleryFragment to R.id.action_newGalleryFragment_to_photoPreviewFragment,
        R.id.newGalleryFragment to R.id.mainFragment,
        R.id.gallery_image to R.id.action_gallery_image_to_chat,
        R.id.settingsFragment to R.id.action_settings_to_premiumFragment,
        R.id.settingsFragment to R.id.action_settings_to_webViewFragment,
        R.id.settingsFragment to R.id.action_settings_to_mainFragment,
        R.id.settingsFragment to R.id.action_settingsFragment_to_editNameDialog,
        R.id.settingsFragment to R.id.action_settingsFragment_to_languageFragment,
        R.id.settingsFragment to R.id.action_settingsfragment_to_swipingFragment,
        R.id.mainFragment to R.id.characterDetailsFragment,
        R.id.notificationPermissionFragment to R.id.mainFragment,
        R.id.chooseGirlFragment to R.id.action_chooseGirlFragment_to_characterCustomizationFragment,
        R.id.chooseGirlFragment to R.id.action_chooseGirlFragment_to_homeFragment,
        R.id.chooseGirlFragment to R.id.action_chooseGirlFragment_to_profileFragment,
        R.id.characterCustomizationFragment to R.id.action_characterCustomizationFragment_to_premiumFragment,
        R.id.characterCustomizationFragment to R.id.action_characterCustomizationFragment_to_bottomSheetCharacterChange,
        R.id.galleryCustomizationFragment to R.id.action_gallery_customization_to_get_premium_fragment,
        R.id.galleryCustomizationFragment to R.id.action_gallery_customization_to_gallery_list,
        R.id.galleryCustomizationFragment to R.id.chat_fragment,
        R.id.name_for_girl_fragment to R.id.action_name_for_girl_to_on_boarding_no_skip,
        R.id.galleryFragment to R.id.action_galleryFragment_to_navMembership,
        R.id.galleryFragment to R.id.action_nudesFragment_to_navPayment,
        R.id.galleryFragment to R.id.action_nudesFragment_to_beachBottomSheet,
        R.id.userNameFragment to R.id.action_userNameOnboardingFragment_to_paywallFragment,
        R.id.userNameFragment to R.id.chooseGenderFragment,
        R.id.paywallFragment to R.id.hasToBeFragment,
        R.id.paywallFragment to R.id.chooseYourGoalFragment,
        R.id.paywallFragment to R.id.action_billingFlowOnbFragment_to_termsFragment,
        R.id.paywallFragment to R.id.action_billingFlowOnbFragment_to_privacyPolicyFragment,
        R.id.chooseGenderFragment to R.id.action_chooseGenderFragment_to_userBirthdayFragment,
        R.id.chooseGenderFragment to R.id.action_chooseGenderFragment_to_preferDirtyTalkFragment,
        R.id.chooseGenderFragment to R.id.chooseNicknameFragment,
        R.id.chooseGenderFragment to R.id.avatar_action,
        R.id.yourInterestsFragment to R.id.action_your_interests_to_profileSetup,
        R.id.yourInterestsFragment to R.id.action_yourInterestsFragment_to_loadingFragment,
        R.id.likeLanveVikFragment to R.id.action_likeLanveVikFragment_to_subscriptionFragment,
        R.id.mostAttractiveFragment to R.id.action_mostAttractiveFragment_to_signUpScreenFragment,
        R.id.chooseYourGoalFragment to 2131362363,
        R.id.hasToBeFragment to R.id.action_hasToBeFragment_to_notificationsFragment,
        R.id.hasToBeFragment to R.id.action_hasToBeFragment_to_likeLanveVikFragment,
        R.id.hasToBeFragment to R.id.action_hasToBeFragment_to_interestsFragment,
        R.id.hasToBeFragment to R.id.action_hasToBeFragment_to_subscriptionFragment,
        R.id.onboardingNotificationFragment to R.id.action_onboardingNotificationFragment_to_loadingActionsStepOneFragment,
        R.id.onboardingNotificationFragment to R.id.action_onboardingNotificationFragment_to_onboardingSelectQualities,
        R.id.onboardingNotificationFragment to R.id.action_onboardingNotificationFragment_to_signUpScreenFragment,
        R.id.yourAttentionFragment to 2131362774,
        R.id.whatYouFantasizeFragment to R.id.action_whatYouFantasizeFragment_to_pastRegretsFragment,
        R.id.whatYouFantasizeFragment to R.id.action_whatYouFantasizeFragment_to_chooseVoiceFragment,
        R.id.chooseTheCharacterFragment to 2131362289,
        R.id.chooseTheCharacterFragment to R.id.likeLanveVikFragment,
        R.id.physicallyAttractiveFragment to R.id.actionPolicy,
        R.id.fantasiesWithYouFragment to 2131362714,
        R.id.rolePlayFragment to 2131362944,
        R.id.rolePlayFragment to R.id.swipingFragment,
        R.id.likeRolePlayFragment to R.id.recommend_ai_chat,
        R.id.spicyMessageFragment to 2131362345,
        R.id.generateAiFragment to R.id.generatedHalfGirlFragment,
        R.id.generateAiFragment to R.id.chatBotFragment,
    )

    /**
     * The pairs in navigations are resolved as the NavController would resolve them: first as an
     * action, then as a destination id.
     */
    @Test
    fun everyNavigationTheCodeUsesReachesADestination() {
        // The application is only used for resources and for the inflaters' contexts.
        val app = RuntimeEnvironment.getApplication()
        // NavInflater needs a navigator for each element name in the XML; an element with no
        // registered navigator makes inflate throw.
        val provider = NavigatorProvider()
        // NavGraphNavigator handles the nested navigation elements and is given the same provider,
        // so their children inflate too.
        provider.addNavigator(NavGraphNavigator(provider))
        // The fragment and dialog elements each get a Screens navigator that only creates plain
        // destinations.
        listOf("fragment", "dialog").forEach { provider.addNavigator(it, Screens(it)) }
        // Only the graph structure, ids and actions are needed, so nothing is attached to a host
        // or a controller.
        val graph = NavInflater(app, provider).inflate(R.xml.nav_graph)
        // Turns an id into its resource entry name for the failure message. An id with no entry is
        // shown as its number.
        val name = { id: Int -> runCatching { app.resources.getResourceEntryName(id) }.getOrDefault(id.toString()) }

        // A pair fails if its screen is not a node of the graph, for example when it sits only
        // inside a nested graph.
        val unresolved = navigations.filter { (from, id) ->
            val screen = graph.findNode(from) ?: return@filter true
            // getAction also looks in the parent graphs, so global actions resolve too; when the
            // id is an action, its destinationId is looked up. When the id is not an action, it is
            // looked up as a node id. For example, swipingFragment with R.id.chatFragment passes
            // only if chatFragment is a node, and an action whose destinationId is 0 counts as
            // unresolved.
            graph.findNode(screen.getAction(id)?.destinationId ?: id) == null
        }.map { (from, id) -> name(from) + " -> " + name(id) }
        // Comparing with an empty list makes the failure message show every unresolved pair by
        // name.
        assertEquals(emptyList<String>(), unresolved)

        // The PopupMenu only supplies an empty Menu to inflate bottom_nav_menu into; only its item
        // ids are read.
        val menu = PopupMenu(app, View(app)).menu
        MenuInflater(app).inflate(R.menu.bottom_nav_menu, menu)
        // Every tab's item id must also be a node id of the graph.
        val tabsWithoutScreen = (0 until menu.size()).map { menu.getItem(it).itemId }.filter { graph.findNode(it) == null }
        assertEquals(emptyList<String>(), tabsWithoutScreen.map(name))
        // The graph has to start at the splash screen that StartTest expects on a fresh launch.
        assertEquals(R.id.splashFragment, graph.startDestinationId)
    }

    /**
     * Creates destinations named after the element it serves. Nothing navigates in this test, so
     * only createDestination is needed.
     */
    private class Screens(val kind: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(kind)
    }
}
