/*
 * Builds the application's object graph by hand and, through the AppComponent inject methods,
 * assigns parts of it to screens, workers and the App. The properties chain providers into one
 * another. A DoubleCheck-wrapped provider runs its factory on the first get and returns that
 * object from then on. An unwrapped provider leaves that choice to its factory's own get. The
 * repositories and DAOs that inject methods hand out come from wrapped providers and are shared.
 * Use cases, NotificationCounter, AdManager and view-model factories are created anew on each
 * call. createViewModelFactory maps view-model classes to the factory properties, and many inject
 * methods, appFactory and notificationFactory call it.
 */
package app.di2

import android.app.Application
import android.content.Context
import appdata.AppDataFactory
import app.data.AppDataPrefs
import characters.CharactersModuleFactory
import characters.CharactersViewModel
import app.chat.ChatViewModel
import app.chat.ChatViewModelFactory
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
import com.nortalio.chat.presentation.ui.fragments.splash.SplashViewModel
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingVM
import app.notifications.NotificationCounter
import common.ViewModelFactory
import utils.AdManager
import app.cache.ChatHistoryDao
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapBuilder
import javax.inject.Provider
import app.cache.CreatedGirlsDao
import app.cache.OpenTomorrowGalleryDao
import datasource.DataSourceFactory
import app.ui.GalleryImageViewModel
import app.onboarding.GenerateAiViewModel
import app.onboarding.DependencyProvider
import app.match.MatchViewModel
import match.MatchViewModelFactory
import matches.MatchesViewModel
import matches.MatchesViewModelFactory
import newgallery.NewGalleryModuleFactory
import app.gallery.NewGalleryViewModel
import onboarding.OnboardingViewModel
import onboarding.OnboardingViewModelFactory
import providers.ChatHistoryRepositoryFactory
import providers.ChatRepositoryFactory
import providers.GalleryRepositoryFactory
import providers.GirlRepositoryFactory
import providers.ImagesRepositoryFactory
import providers.MatchesRepositoryFactory
import providers.NotificationsRepositoryFactory
import providers.RepositoryModuleFactory
import providers.UserLevelRepositoryFactory
import repositories.ChatRepository
import repository.GirlRepository
import repository.NotificationsRepository
import repositories.UserLevelRepository
import settings.SettingsViewModel
import settings.SettingsViewModelFactory
import splash.SplashViewModelFactory
import swipe.SwipingViewModelFactory
import usecase.AppDataUseCaseFactory
import usecase.ChatHistoryUseCaseFactory
import usecase.ChatUseCase
import usecase.GalleryUseCaseFactory
import usecase.GetCharactersUseCase
import usecase.ImagesUseCaseFactory
import usecase.UserLevelUseCase

/**
 * Hand-built object graph. Kotlin initialises these properties in declaration order while the
 * constructor runs, so a property may only use properties declared above it. Moving one above a
 * property it depends on would pass that dependency in as null. Most providers are wrapped by
 * DoubleCheck.provider once here, and every inject method then shares that wrapped instance.
 */
class AppComponentImpl(val application: Application) : AppComponent, dagger.hilt.internal.GeneratedComponent {

    /**
     * Wraps the application in a Provider so that every factory below that takes the Application
     * reads it through this one object.
     */
    val applicationInstance = InstanceFactory.create(application)
    /**
     * Wrapping creates no DAO yet; CreatedGirlsDaoFactory runs on the first get, for example from
     * injectForegroundMessageWorker, and later gets return that same DAO.
     */
    val createdGirlsDaoProvider: Provider<CreatedGirlsDao> = DoubleCheck.provider(CreatedGirlsDaoFactory(applicationInstance))
    /**
     * Same factory class as appDataProvider below, but with argument 1 and cached.
     * createViewModelFactory casts what it returns to OpenTomorrowGalleryDao.
     * GirlRepositoryFactory and GalleryRepositoryFactory receive the provider itself.
     */
    val openTomorrowGalleryDaoProvider =
        DoubleCheck.provider(AppDataFactory(applicationInstance, 1))
    /**
     * StorageModuleFactory is used again at swipeUseCase with another input and argument 1. This
     * cached one feeds both GirlRepositoryFactory and ChatRepositoryFactory, so those two share
     * what it returns.
     */
    val chatHistoryDaoProvider = DoubleCheck.provider(StorageModuleFactory(applicationInstance, 0))
    /**
     * appDataProvider and dataSource are used without DoubleCheck.provider. The same two objects are handed to
     * several factories below, including DataSourceFactory, CharactersModuleFactory,
     * GalleryRepositoryFactory, SplashViewModelFactory and MatchesViewModelFactory.
     */
    val appDataProvider = AppDataFactory(applicationInstance, 0)
    val dataSource = DataSourceFactory(
        applicationInstance,
        appDataProvider
    )
    /**
     * Every use of the girl repository in this class goes through this one cached provider, so all
     * of them share a single repository object. That includes swipeVMRepo, repository(), the
     * workers, injectApp and the lambdas in createViewModelFactory.
     */
    val girlRepositoryProvider: Provider<GirlRepository> = DoubleCheck.provider(
        GirlRepositoryFactory(
            applicationInstance,
            createdGirlsDaoProvider,
            openTomorrowGalleryDaoProvider,
            chatHistoryDaoProvider,
            dataSource
        )
    )
    /**
     * Every UserLevelUseCase built here, in the inject methods and in createUserLevelUseCase,
     * wraps the repository from this provider; userLevelFactory receives the provider as well.
     */
    val userLevelRepositoryProvider: Provider<UserLevelRepository> =
        DoubleCheck.provider(UserLevelRepositoryFactory.InstanceHolder.INSTANCE)
    /**
     * DoubleCheck caches the first result of ApiServiceProvider.get, so
     * RetrofitInstance.connectToApiService is read at most once for this component.
     */
    private val apiServiceProvider = DoubleCheck.provider(ApiServiceProvider.SingletonHolder.INSTANCE)

    /**
     * Declared after both providers it takes. The cached ChatRepository is shared by the chat
     * view-model path and by the message workers.
     */
    val chatRepositoryProvider: Provider<ChatRepository> = DoubleCheck.provider(
        ChatRepositoryFactory(
            chatHistoryDaoProvider,
            apiServiceProvider
        )
    )
    /**
     * RepositoryModuleFactory appears three times, each time on a different provider: here with 1,
     * at appDataFactory with 0 and at chatHistoryFactory with 2. The integer is passed on as
     * given.
     */
    val chatRepositoryFactory = RepositoryModuleFactory(chatRepositoryProvider, 1)
    /**
     * AppModuleFactory is used again, uncached and with argument 1, for userLevelFactory; this
     * cached one only feeds ChatHistoryRepositoryFactory.
     */
    private val userLevelBase = DoubleCheck.provider(AppModuleFactory(applicationInstance, 0))
    private val chatUseCaseBase = DoubleCheck.provider(ChatHistoryRepositoryFactory(applicationInstance, userLevelBase))
    val chatUseCaseFactory = ChatHistoryUseCaseFactory(chatUseCaseBase)
    /**
     * Unlike the direct users of appDataProvider, this RepositoryModuleFactory result is cached;
     * only chatUseCaseHolder reads it.
     */
    private val appDataFactory = DoubleCheck.provider(RepositoryModuleFactory(appDataProvider, 0))
    val chatUseCaseHolder = AppDataUseCaseFactory(appDataFactory)
    /**
     * Not wrapped, so this component does not cache what it returns; ChatViewModelFactory and
     * generateAiHelper receive it.
     */
    val userLevelFactory = AppModuleFactory(userLevelRepositoryProvider, 1)

    /**
     * A NewGalleryModuleFactory over the girl repository with argument 1. It goes to
     * chatViewModelFactory, swipeViewModelFactory and generateAiHelper, and through galleryBase to
     * newGirlViewModelFactory and dependencyProvider.
     */
    val galleryImageViewModel = NewGalleryModuleFactory(girlRepositoryProvider, 1)
    private val notificationDependency = NotificationsRepositoryFactory(applicationInstance)
    /**
     * The raw factory stays private; only this cached wrapper is passed on, to
     * ChatViewModelFactory and SplashViewModelFactory.
     */
    val notificationsRepositoryProvider: Provider<NotificationsRepository> = DoubleCheck.provider(notificationDependency)
    /**
     * Takes seven inputs, all declared above, in the order its constructor expects;
     * createViewModelFactory registers it under ChatViewModel.
     */
    val chatViewModelFactory = ChatViewModelFactory(chatRepositoryFactory,chatUseCaseFactory,chatUseCaseHolder,userLevelFactory,galleryImageViewModel,notificationsRepositoryProvider,applicationInstance)


    /**
     * The cached SplashStorageFactory result serves only as the first input of the cached
     * CharactersModuleFactory on the next line.
     */
    private val getCharactersProvider = DoubleCheck.provider(SplashStorageFactory(applicationInstance))
    private val swipeDependency = DoubleCheck.provider(CharactersModuleFactory(getCharactersProvider,dataSource, appDataProvider))
    /**
     * Same StorageModuleFactory class as chatHistoryDaoProvider, here applied to swipeDependency
     * with argument 1 and not cached.
     */
    private val swipeUseCase = StorageModuleFactory(swipeDependency, 1)
    /**
     * createViewModelFactory registers this under SplashViewModel; appDataProvider is passed
     * straight in as its last argument.
     */
    val swipeViewModelFactory  = SplashViewModelFactory(notificationsRepositoryProvider,galleryImageViewModel,swipeUseCase,appDataProvider)

    private val createdGirlsProvider = DoubleCheck.provider(GalleryStorageFactory(applicationInstance))
    /**
     * Cached. GalleryUseCaseFactory turns it into getCharactersUseCase, which feeds both
     * generateAiHelper and galleryImageViewModelFactory.
     */
    private val notificationsProvider =
        DoubleCheck.provider(GalleryRepositoryFactory(createdGirlsProvider, appDataProvider, openTomorrowGalleryDaoProvider))
    val getCharactersUseCase = GalleryUseCaseFactory(notificationsProvider)
    /**
     * Same CharactersModuleFactory class as swipeDependency, but built from three different inputs
     * and not cached; it is registered under CharactersViewModel.
     */
    val generateAiHelper = CharactersModuleFactory(getCharactersUseCase, galleryImageViewModel, userLevelFactory)

    private val chatHistoryUseCaseHolder = DoubleCheck.provider(ImagesRepositoryFactory(applicationInstance))
    private val chatHistoryUseCase = ImagesUseCaseFactory(chatHistoryUseCaseHolder)
    /**
     * Ends a chain of a cached ImagesRepositoryFactory, an uncached ImagesUseCaseFactory and
     * RepositoryModuleFactory with 2; the result is registered under GalleryImageViewModel.
     */
    val chatHistoryFactory = RepositoryModuleFactory(chatHistoryUseCase, 2)


    private val matchesUseCase = DoubleCheck.provider(MatchesRepositoryFactory(applicationInstance))
    /**
     * Only an alias: the same Provider object as girlRepositoryProvider, so it yields the same
     * cached repository.
     */
    private val swipeVMRepo: Provider<GirlRepository> = girlRepositoryProvider
    /**
     * Registered under SwipingVM; it pairs the cached MatchesRepositoryFactory result with the
     * girl repository.
     */
    val matchViewModelFactory = SwipingViewModelFactory(matchesUseCase, swipeVMRepo)


    /**
     * Alias of galleryImageViewModel; both names refer to one factory object.
     */
    private val galleryBase = galleryImageViewModel
    /**
     * Registered under MatchesViewModel.
     */
    val newGirlViewModelFactory = MatchesViewModelFactory(swipeVMRepo,galleryBase,dataSource)

    /**
     * Registered under NewGalleryViewModel; uses argument 0 on getCharactersUseCase, where
     * galleryImageViewModel uses 1 on the girl repository.
     */
    val galleryImageViewModelFactory = NewGalleryModuleFactory(getCharactersUseCase, 0)

    /**
     * Registered under GenerateAiViewModel.
     */
    val dependencyProvider = DependencyProvider(swipeVMRepo, galleryBase)

    override fun injectWhatYouFantasize(fragment: WhatYouFantasizeFragment) {
        injectWhatYouFantasize2(fragment)
    }

    private fun injectWhatYouFantasize2(fragment: WhatYouFantasizeFragment) {
        // Each inject method builds its own UserLevelUseCase, but all of them wrap the one cached
        // user-level repository. Screens therefore share repository state while holding separate
        // use-case objects.
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get())
    }

    override fun injectCharacterDetails(fragment: CharacterDetailsFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
        // Opens the preferences file; the returned instance is not kept.
        application.getSharedPreferences("application_data_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Workers get new use-case objects on each call, while the repositories and DAO behind them
     * are the cached ones that the screens also use.
     */
    override fun injectForegroundMessageWorker(worker: ForegroundMessageWorker) {
        worker.getCharactersUseCase = GetCharactersUseCase((girlRepositoryProvider.get()))
        worker.chatUseCase = ChatUseCase(chatRepositoryProvider.get())
        worker.createdGirlsDao = createdGirlsDaoProvider.get()
    }

    override fun injectGenerateAi(fragment: GenerateAiFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
        // Each createViewModelFactory call builds a fresh ViewModelFactory. This fragment and
        // every other injected screen therefore hold different factory objects over the same
        // shared per-class factories.
        fragment.helper = createViewModelFactory()
    }

    override fun injectPolicy(fragment: PolicyFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
    }

    override fun injectLikeLanveVik(fragment: LikeLanveVikFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
    }

    override fun injectMainActivity(activity: MainActivity) {
        injectMainActivity2(activity)
    }

    private fun injectMainActivity2(activity: MainActivity) {
        // The activity receives only a factory and no user-level use case.
        activity.factory = createViewModelFactory()
    }

    override fun injectPhysicallyAttractive(fragment: PhysicallyAttractiveFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )

    }

    override fun injectLikeRolePlay(fragment: LikeRolePlayFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
    }

    override fun injectSwiping(fragment: SwipingFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
        fragment.viewModelFactory = createViewModelFactory()

    }

    override fun injectYourAttention(fragment: YourAttentionFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
    }

    override fun injectMatch(fragment: MatchFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
        // tracker is given a fresh ViewModelFactory, the same kind of object other screens get in
        // their factory fields.
        fragment.tracker = createViewModelFactory()
    }

    override fun injectFantasiesWithYou(fragment: FantasiesWithYouFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
    }

    override fun injectGreetingMessageWorker(worker: GreetingMessageWorker) {
        // Only resolves the repositories; nothing is assigned to the worker.
        girlRepositoryProvider.get()
        // These gets still run each repository's factory if nothing has requested that repository
        // before.
        chatRepositoryProvider.get()

    }

    override fun injectApp(app: App) {
        // Both fields get new objects on every call, so calling injectApp again replaces the App's
        // earlier instances.
        app.appDataPrefs = AppDataPrefs(application)
        // If nothing has asked for the girl repository yet, this get runs GirlRepositoryFactory.
        app.notificationUseCase = GetCharactersUseCase(girlRepositoryProvider.get())
    }

    override fun injectMostAttractive(fragment: MostAttractiveFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            (userLevelRepositoryProvider.get())
        )
    }

    override fun injectChooseGender(fragment: ChooseGenderFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            (userLevelRepositoryProvider.get())
        )
        // ChooseGender receives both a use case and its own fresh factory.
        fragment.factory = createViewModelFactory()
    }

    override fun injectChooseTheCharacter(fragment: ChooseTheCharacterFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            (userLevelRepositoryProvider.get())
        )
    }

    override fun injectSpicyMessage(fragment: SpicyMessageFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            (userLevelRepositoryProvider.get())
        )
    }

    override fun injectMessageFeedBack(
        messageFeedBackBottomSheet: MessageFeedBackBottomSheet
    ) {
        // The bottom sheet receives only a factory.
        messageFeedBackBottomSheet.factory = createViewModelFactory()
    }

    override fun injectGalleryImage(fragment: GalleryImageFragment) {
        fragment.userLevelUseCase =(UserLevelUseCase(
            (userLevelRepositoryProvider.get())
        ))
        fragment.viewModelFactory = (createViewModelFactory())
    }

    override fun injectRolePlay(fragment: RolePlayFragment) {
        fragment.userLevelUseCase= (UserLevelUseCase(
            (userLevelRepositoryProvider.get())
        ));
        fragment.viewModelFactory= (createViewModelFactory())
    }

    override fun injectPersonalizedPartner(fragment: PersonalizedPartnerFragment) {
        fragment.userLevelUseCase= (UserLevelUseCase(
            (userLevelRepositoryProvider.get())
        ));
        fragment.helper = (createViewModelFactory())
    }

    override fun injectBackgroundMessagesWorker(backgroundMessagesWorker: BackgroundMessagesWorker) {
        // Same set as injectForegroundMessageWorker: a new GetCharactersUseCase and a new
        // ChatUseCase over the cached repositories, plus the cached DAO.
        backgroundMessagesWorker.getCharactersUseCase = (GetCharactersUseCase(
            (girlRepositoryProvider.get())
        ));
        backgroundMessagesWorker.createdGirlsDao= (createdGirlsDaoProvider.get());
        backgroundMessagesWorker.chatUseCase = (ChatUseCase((chatRepositoryProvider.get())))
    }

    override fun injectCloseChatMessageWorker(worker: CloseChatMessageWorker) {
        // Only getCharactersUseCase is set; this worker receives no chat use case and no DAO.
        worker.getCharactersUseCase = GetCharactersUseCase(girlRepositoryProvider.get())
    }

    override fun injectYourInterests(fragment: YourInterestsFragment) {
        fragment.userLevelUseCase=(UserLevelUseCase(
            userLevelRepositoryProvider.get()
        ));
        createViewModelFactory()
    }

    override fun injectUserName(userNameFragment: UserNameFragment) {
        userNameFragment.userLevelUseCase=(UserLevelUseCase(
            userLevelRepositoryProvider.get()
        ))
    }

    /**
     * appFactory and notificationFactory each build a new factory per call; the two results hold
     * the same entries but are distinct objects.
     */
    override fun appFactory(): ViewModelFactory = createViewModelFactory()

    override fun notificationFactory(): ViewModelFactory = createViewModelFactory()

    /**
     * Returns the cached repository; if this is the first request, the call builds it.
     */
    override fun repository(): GirlRepository = girlRepositoryProvider.get()

    /**
     * Custom getter, so context reads the constructor's application on every access.
     */
    override val context: Application get() = application

    override fun createUserLevelUseCase(): UserLevelUseCase {
        // A new use case per call over the cached repository. The ToolbarViewModel and
        // CongratulationViewModel providers call this each time they create a view model.
        return UserLevelUseCase(userLevelRepositoryProvider.get())
    }

    /**
     * Builds a new map and a new ViewModelFactory on every call, so no two callers share a factory
     * instance. The per-class factories inside it are this component's properties, and those are
     * shared. The 11 is the entry count: eleven classes are put below. Adding or removing a view
     * model means keeping both 11s in step with the number of builder.put calls.
     */
    fun createViewModelFactory(): ViewModelFactory {
        val builder = MapBuilder.newMapBuilder<Any, Any>(11)
        // The first eleven puts hand over component properties or InstanceHolder singletons, so
        // every map built here points at those same objects. Eighteen puts run in all.
        builder.put(ChatViewModel::class.java, this.chatViewModelFactory)
        builder.put(SplashViewModel::class.java, this.swipeViewModelFactory)
        builder.put(CharactersViewModel::class.java, this.generateAiHelper)
        builder.put(GalleryImageViewModel::class.java, this.chatHistoryFactory)
        builder.put(OnboardingViewModel::class.java, OnboardingViewModelFactory.InstanceHolder.INSTANCE)
        builder.put(SwipingVM::class.java, this.matchViewModelFactory)
        builder.put(MatchViewModel::class.java, MatchViewModelFactory.InstanceHolder.INSTANCE)
        builder.put(MatchesViewModel::class.java, this.newGirlViewModelFactory)
        builder.put(NewGalleryViewModel::class.java, this.galleryImageViewModelFactory)
        builder.put(SettingsViewModel::class.java, SettingsViewModelFactory.InstanceHolder.INSTANCE)
        builder.put(GenerateAiViewModel::class.java, this.dependencyProvider)
        // From here on, the entries are lambda Providers whose body runs on every get, so each
        // request constructs a new view model.
        builder.put(toolbar.ToolbarViewModel::class.java, Provider { toolbar.ToolbarViewModel(createUserLevelUseCase()) })
        builder.put(rubies.RubiesViewModel::class.java, Provider { rubies.RubiesViewModel() })
        // NewMainViewModel and PartnerViewModel both receive the shared girl repository.
        builder.put(mainscreen.NewMainViewModel::class.java, Provider { mainscreen.NewMainViewModel(girlRepositoryProvider.get()) })
        builder.put(partner.PartnerViewModel::class.java, Provider { partner.PartnerViewModel(girlRepositoryProvider.get()) })
        builder.put(models.RelationshipViewModel::class.java, Provider { models.RelationshipViewModel() })
        // CongratulationViewModel receives the Application and a new UserLevelUseCase.
        builder.put(viewmodel.CongratulationViewModel::class.java, Provider { viewmodel.CongratulationViewModel(application, createUserLevelUseCase()) })
        // Gets the cached object from AppDataFactory with argument 1 and casts it; the cast throws
        // ClassCastException if that object is not an OpenTomorrowGalleryDao. A new
        // OpenTomorrowRepositoryImpl wraps it on each get.
        builder.put(gallery.GalleryViewModel::class.java, Provider { gallery.GalleryViewModel(repository.OpenTomorrowRepositoryImpl(openTomorrowGalleryDaoProvider.get() as OpenTomorrowGalleryDao)) })
        val map = builder.build()
        return ViewModelFactory(map)
    }

    /**
     * The Matches, HasToBe, Chat and NewGallery screens each get a user-level use case and a fresh
     * factory; Chat also gets a NotificationCounter.
     */
    override fun injectMatches(fragment: MatchesFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
           userLevelRepositoryProvider.get()
        )
        fragment.analyticsHelper = createViewModelFactory()
    }

    override fun injectSettings(fragment: SettingsFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
           userLevelRepositoryProvider.get()
        )
        // Settings gets a new NotificationCounter and a new AdManager on each call; neither is
        // shared with other screens.
        fragment.preferences = NotificationCounter(application)
        fragment.adManager = AdManager()
    }

    override fun injectHasToBe(fragment: HasToBeFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(userLevelRepositoryProvider.get())
        fragment.viewModelFactory = createViewModelFactory()
    }


    override fun injectOnboardingNotification(fragment: OnboardingNotificationFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
        // permissionHelper is a new NotificationCounter over the application, the same type given
        // to SettingsFragment.preferences and ChatFragment.permissionHelper.
        fragment.permissionHelper = NotificationCounter(application)
    }

    override fun injectChat(fragment: ChatFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
          userLevelRepositoryProvider.get()
        )
        fragment.dialogHelper = createViewModelFactory()
        fragment.permissionHelper = NotificationCounter(application)
    }

    override fun injectNewGallery(fragment: NewGalleryFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
             userLevelRepositoryProvider.get()
        )
        fragment.viewModelFactory = createViewModelFactory()
    }

    /**
     * Receives only the user-level use case.
     */
    override fun injectChooseYourGoal(fragment: ChooseYourGoalFragment) {
        fragment.userLevelUseCase = UserLevelUseCase(
            userLevelRepositoryProvider.get()
        )
    }
}
