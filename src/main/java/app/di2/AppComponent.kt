/*
 * Declares the component's injection entry points and accessors. The inject methods each take one
 * fragment, activity, bottom sheet, worker or the App, and fill that object's fields. The getters
 * return view-model factories, the girl repository, the Application and a user-level use case.
 * Several members have default bodies built from other members, so an implementor gets them
 * without writing them: viewModelFactory delegates to appFactory, and soundPlayer reads the audio
 * service through context. Callers reach the component through from, which goes via the
 * application context to App.appComponent.
 */
package app.di2

import com.nortalio.chat.App
import com.nortalio.chat.data.push_worker.GreetingMessageWorker
import com.nortalio.chat.data.push_worker.close_chat.CloseChatMessageWorker
import com.nortalio.chat.data.push_worker.background_message.BackgroundMessagesWorker
import com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.characterdetails.CharacterDetailsFragment
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.match.MatchFragment
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter.ChooseTheCharacterFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.chooseyourgoal.ChooseYourGoalFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.fantasieswithyou.FantasiesWithYouFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.fantasize.WhatYouFantasizeFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.gender.ChooseGenderFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.hastobe.HasToBeFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.liketalkabout.LikeLanveVikFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.mostattractive.MostAttractiveFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.notificationpermission.OnboardingNotificationFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.personalizedpartner.PersonalizedPartnerFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.physicalyattractive.PhysicallyAttractiveFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.policyterms.PolicyFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.LikeRolePlayFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.RolePlayFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.spicymessage.SpicyMessageFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.yourattention.YourAttentionFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.yourinterests.YourInterestsFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment

/**
 * AppComponentImpl implements every abstract member and overrides none of the members that have a
 * body here, so those defaults are what callers get.
 */
interface AppComponent {
    /**
     * Each inject method assigns fields on an object the caller has already created, so the call
     * has to come before any code that reads those fields.
     */
    fun injectMatches(fragment: MatchesFragment)
    fun injectSettings(fragment: SettingsFragment)
    fun injectHasToBe(fragment: HasToBeFragment)
    fun injectOnboardingNotification(fragment: OnboardingNotificationFragment)
    fun injectChat(fragment: ChatFragment)
    fun injectNewGallery(fragment: NewGalleryFragment)
    fun injectChooseYourGoal(fragment: ChooseYourGoalFragment)
    fun injectWhatYouFantasize(fragment: WhatYouFantasizeFragment)
    fun injectCharacterDetails(fragment: CharacterDetailsFragment)
    fun injectForegroundMessageWorker(worker: ForegroundMessageWorker)
    fun injectGenerateAi(fragment: GenerateAiFragment)
    fun injectPolicy(fragment: PolicyFragment)
    fun injectLikeLanveVik(fragment: LikeLanveVikFragment)
    fun injectMainActivity(activity: MainActivity)
    fun injectPhysicallyAttractive(fragment: PhysicallyAttractiveFragment)
    fun injectLikeRolePlay(fragment: LikeRolePlayFragment)
    fun injectSwiping(fragment: SwipingFragment)
    fun injectYourAttention(fragment: YourAttentionFragment)
    fun injectMatch(fragment: MatchFragment)
    fun injectFantasiesWithYou(fragment: FantasiesWithYouFragment)
    fun injectGreetingMessageWorker(worker: GreetingMessageWorker)
    /**
     * The App is injected like any screen; the implementation assigns its preferences wrapper and
     * a use case over the girl repository.
     */
    fun injectApp(app: App)
    fun injectMostAttractive(fragment: MostAttractiveFragment)
    fun injectChooseGender(fragment: ChooseGenderFragment)
    fun injectChooseTheCharacter(fragment: ChooseTheCharacterFragment)
    fun injectSpicyMessage(fragment: SpicyMessageFragment)
    fun injectMessageFeedBack(sheet: MessageFeedBackBottomSheet)
    fun injectGalleryImage(fragment: GalleryImageFragment)
    fun injectRolePlay(fragment: RolePlayFragment)
    fun injectPersonalizedPartner(fragment: PersonalizedPartnerFragment)
    fun injectBackgroundMessagesWorker(worker: BackgroundMessagesWorker)
    fun injectCloseChatMessageWorker(worker: CloseChatMessageWorker)
    fun injectYourInterests(fragment: YourInterestsFragment)
    fun injectUserName(fragment: UserNameFragment)

    /** The view-model factories the settings screen takes. */
    fun appFactory(): common.ViewModelFactory
    /**
     * Neither factory method has a default; in AppComponentImpl each call returns a newly built
     * factory, so two calls never return the same instance.
     */
    fun notificationFactory(): common.ViewModelFactory

    /** What the screens from other versions take besides a factory. */
    fun preferences(): app.notifications.Prefs = app.notifications.Prefs
    /**
     * AppConfig is referenced as an object in the same way, not constructed.
     */
    fun appConfig(): config.AppConfig = config.AppConfig
    /**
     * The implementation returns the girl repository from a DoubleCheck-wrapped provider, so
     * repeated calls give one object.
     */
    fun repository(): repository.GirlRepository

    /** The create-partner, congratulation, gallery and relationship screens' names for what they take. */
    fun viewModelFactory(): common.ViewModelFactory = appFactory()
    /**
     * Constructs a new AdManager on every call; the component keeps no reference to it.
     */
    fun adManager(): utils.AdManager = utils.AdManager()
    /**
     * Looks the audio service up through context on every call; the as cast throws if that lookup
     * returns null.
     */
    fun soundPlayer(): android.media.AudioManager = context.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
    /**
     * Abstract property that soundPlayer relies on; the implementation returns the Application it
     * was constructed with.
     */
    val context: android.app.Application
    /**
     * Each call returns a new use case; the implementation wraps the one cached user-level
     * repository in it.
     */
    fun createUserLevelUseCase(): usecase.UserLevelUseCase

    /**
     * from casts the application context to App, so it throws ClassCastException when the
     * process's application class is not App; it returns whatever component App holds at that
     * moment.
     */
    companion object {
        /** The app's one component, from any context of the app. */
        fun from(context: android.content.Context): AppComponent = (context.applicationContext as App).appComponent
    }
}
