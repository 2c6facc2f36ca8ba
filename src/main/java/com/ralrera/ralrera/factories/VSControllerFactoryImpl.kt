/*
 * Builds the app's screen controllers from one set of services that each factory instance creates
 * once. The order of construction matters. The shared-preferences storage comes first. An init
 * block then turns the stored environment into Env.current. The service fields follow in
 * declaration order, and each later service takes earlier ones as constructor arguments. A second
 * init block attaches the event loggers and gives MessageService the same storage and broadcast
 * instances. Two build overloads map a ControllerType to a new controller: one for activity views,
 * and one for fragment views that also have a parent controller. Each overload throws for any type
 * outside its own set.
 */
package com.ralrera.ralrera.factories

import android.content.Context

import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.api.clients.APIServiceImpl
import com.ralrera.ralrera.api.clients.SafeApiCaller
import com.ralrera.ralrera.api.jsonParser.VSMoshi
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.billing.clients.IAPServiceImpl
import com.ralrera.ralrera.billing.clients.PurchaseServiceImpl
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.broadcastService.clients.BroadcastServiceImpl
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.AccountControllerImpl
import com.ralrera.ralrera.controllers.AddressCheckoutControllerImpl
import com.ralrera.ralrera.controllers.ArticleDetailControllerImpl
import com.ralrera.ralrera.controllers.ArticleListControllerImpl
import com.ralrera.ralrera.controllers.BundleSalesPageControllerImpl
import com.ralrera.ralrera.controllers.CustomPlanControllerImpl
import com.ralrera.ralrera.controllers.CustomPlanSalesPageControllerImpl
import com.ralrera.ralrera.controllers.EnvironmentControllerImpl
import com.ralrera.ralrera.controllers.ForgotPasswordControllerImpl
import com.ralrera.ralrera.controllers.FormControllerImpl
import com.ralrera.ralrera.controllers.FullscreenControllerImpl
import com.ralrera.ralrera.controllers.GalleryCollectionControllerImpl
import com.ralrera.ralrera.controllers.HomeControllerImpl
import com.ralrera.ralrera.controllers.IntentForwardingControllerImpl
import com.ralrera.ralrera.controllers.InternalBrowserControllerImpl
import com.ralrera.ralrera.controllers.LoginControllerImpl
import com.ralrera.ralrera.controllers.MacrosControllerImpl
import com.ralrera.ralrera.controllers.MoveSalesControllerImpl
import com.ralrera.ralrera.controllers.MyStuffControllerImpl
import com.ralrera.ralrera.controllers.NotificationCenterControllerImpl
import com.ralrera.ralrera.controllers.NotificationDetailControllerImpl
import com.ralrera.ralrera.controllers.OnBoardingControllerImpl
import com.ralrera.ralrera.controllers.OrderDetailControllerImpl
import com.ralrera.ralrera.controllers.PhotoGalleryControllerImpl
import com.ralrera.ralrera.controllers.PostSurveyBundleSalesPageControllerImpl
import com.ralrera.ralrera.controllers.ProgramControllerImpl
import com.ralrera.ralrera.controllers.ProgramSideMenuControllerImpl
import com.ralrera.ralrera.controllers.ProgramsControllerImpl
import com.ralrera.ralrera.controllers.RecentOrdersControllerImpl
import com.ralrera.ralrera.controllers.SettingsControllerImpl
import com.ralrera.ralrera.controllers.SideMenuControllerImpl
import com.ralrera.ralrera.controllers.SignUpControllerImpl
import com.ralrera.ralrera.controllers.SplashControllerImpl
import com.ralrera.ralrera.controllers.SupplementDetailControllerImpl
import com.ralrera.ralrera.controllers.SupplementListFragmentControllerImpl
import com.ralrera.ralrera.controllers.SupplementListModalControllerImpl
import com.ralrera.ralrera.controllers.SupplementUpSellControllerImpl
import com.ralrera.ralrera.controllers.SurveyControllerImpl
import com.ralrera.ralrera.controllers.UpSellControllerImpl
import com.ralrera.ralrera.controllers.VSUControllerImpl
import com.ralrera.ralrera.controllers.VSUPostLoginSalesControllerImpl
import com.ralrera.ralrera.controllers.VSUPostSurveySalesControllerImpl
import com.ralrera.ralrera.controllers.VSUSideMenuControllerImp
import com.ralrera.ralrera.controllers.VSUSlideControllerImpl
import com.ralrera.ralrera.controllers.WorkoutDetailControllerImpl
import com.ralrera.ralrera.controllers.WorkoutVideoControllerImpl
import com.ralrera.ralrera.deeplinkService.DeeplinkService
import com.ralrera.ralrera.deeplinkService.DeeplinkServiceImpl
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.environment.Environment
import com.ralrera.ralrera.extentions.environment
import com.ralrera.ralrera.imageCachingService.ImageCachingService
import com.ralrera.ralrera.imageCachingService.client.ImageCachingServiceImpl
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.library.interfaces.VSControllerFactory
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.logService.client.LogServiceImpl
import com.ralrera.ralrera.logService.errorLoggers.clients.SentryLogger
import com.ralrera.ralrera.logService.eventLoggers.EventLogger
import com.ralrera.ralrera.logService.eventLoggers.clients.EventLoggerCollectionImpl
import com.ralrera.ralrera.logService.eventLoggers.clients.FacebookLoggerImpl
import com.ralrera.ralrera.logService.eventLoggers.clients.FirebaseLoggerImpl
import com.ralrera.ralrera.logService.eventLoggers.clients.VSLoggerImpl
import com.ralrera.ralrera.notifications.MessageService
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.routerService.client.RouterServiceImpl
import com.ralrera.ralrera.storage.clients.SharedPreferencesStorage

/**
 * Every controller built by one factory gets references to the same service instances, so any
 * state those services hold is shared between screens. The context is a plain constructor
 * parameter and is not kept as a property. It is used only while the loggers, the image cache and
 * the event loggers are being constructed.
 */
class VSControllerFactoryImpl(context: Context) :
    VSControllerFactory {

    /**
     * Must stay above the first init block. Kotlin runs property initializers and init blocks in
     * the order they appear, and that block reads this storage.
     */
    private val storageService = SharedPreferencesStorage()

    // The environment must be selected before any service is created
    init {
        // Environment.getEnv maps the stored environment value to an Environment. The second init
        // block reads Env.current.shouldLogPurchases, so that block relies on this assignment
        // having already run.
        Env.current = Environment.getEnv(storageService.environment)
    }

    /**
     * Starts with only the Sentry error logger and an empty event-logger collection. The event
     * loggers are added later because VSLoggerImpl needs apiService, and apiService itself is
     * built with this logService. Adding them after construction breaks that cycle.
     */
    private val logService: LogService =
        LogServiceImpl(
            SentryLogger(context),
            EventLoggerCollectionImpl()
        )
    /**
     * The same broadcast instance goes to the API, IAP and deeplink-related controllers and to
     * MessageService. Because of this, events broadcast by one component reach listeners
     * registered through any other.
     */
    private val broadcastService: BroadcastService =
        BroadcastServiceImpl()
    /**
     * Within this factory, it is passed only to APIServiceImpl.
     */
    private val imageCachingService: ImageCachingService =
        ImageCachingServiceImpl(context)
    /**
     * Declared after storage, broadcast, log and image caching because it takes all four.
     * SafeApiCaller is given the shared VSMoshi.moshi instance.
     */
    private val apiService: APIService =
        APIServiceImpl(
            storageService,
            broadcastService,
            logService,
            imageCachingService,
            SafeApiCaller(VSMoshi.moshi)
        )
    /**
     * Needs apiService, logService and storageService, so it must be declared after them.
     */
    private val purchaseService: PurchaseService =
        PurchaseServiceImpl(
            apiService,
            logService,
            storageService
        )
    /**
     * Built from the same services as purchaseService plus broadcastService. This is the only
     * service that clearData releases.
     */
    private val iapService: IAPService =
        IAPServiceImpl(
            apiService,
            broadcastService,
            logService,
            storageService
        )
    /**
     * Depends only on storage. It is still declared before deeplinkService, which takes it as an
     * argument.
     */
    private val routerService: RouterService =
        RouterServiceImpl(
            storageService
        )
    /**
     * Declared last because it needs the router, log and API services, all of which must already
     * be initialized.
     */
    private val deeplinkService: DeeplinkService =
        DeeplinkServiceImpl(
            storageService,
            routerService,
            logService,
            apiService
        )

    /**
     * Runs after every property initializer above, because it appears after them. Every service it
     * touches is therefore already built.
     */
    init {
        // Both the Firebase and VS loggers are always added. When Env.current.shouldLogPurchases
        // is false, the list ends with 2 loggers. When it is true, it ends with 3.
        val eventLoggers = arrayListOf<EventLogger>()
        eventLoggers.add(FirebaseLoggerImpl(context))
        // Receives apiService, which is why event loggers cannot be passed to LogServiceImpl when
        // it is constructed.
        eventLoggers.add(VSLoggerImpl(apiService))
        // The Facebook logger depends on the environment chosen in the first init block. Changing
        // the stored environment only takes effect the next time a factory is constructed.
        if (Env.current.shouldLogPurchases) {
            eventLoggers.add(FacebookLoggerImpl(context))
        }

        // Register each event logger with the log service
        eventLoggers.forEach {
            (logService as LogServiceImpl).addLogger(it)
        }

        // Assigns the factory's own instances to fields on MessageService. Each newly constructed
        // factory overwrites them with its own services.
        MessageService.storageService =
            storageService
        MessageService.broadcastService =
            broadcastService
    }

    /**
     * Activity-view overload. Each call creates a new controller and passes it the view plus the
     * services its constructor takes. Fragment-only types such as MY_STUFF or PROGRAMS fall to the
     * else branch and throw IllegalArgumentException with no message. A new ControllerType must be
     * added to the overload that matches its view kind.
     */
    override fun build(
        type: ControllerType,
        view: VSActivityView
    ): VSController =
        when (type) {
            // Gets only the view, storage and router. It needs no network or logging service here.
            ControllerType.INTENT_FORWARDING -> IntentForwardingControllerImpl(
                view,
                storageService,
                routerService
            )
            // Takes the widest set of services among the activity controllers, including
            // iapService and broadcastService alongside API, log, storage and router.
            ControllerType.SPLASH -> SplashControllerImpl(
                view,
                apiService,
                iapService,
                broadcastService,
                logService,
                storageService,
                routerService
            )
            ControllerType.ON_BOARDING -> OnBoardingControllerImpl(
                view,
                logService,
                storageService
            )
            ControllerType.LOGIN -> LoginControllerImpl(
                view,
                apiService,
                logService,
                storageService
            )
            ControllerType.SIGN_UP -> SignUpControllerImpl(
                view,
                storageService,
                apiService,
                logService
            )
            ControllerType.FORGOT_PASSWORD -> ForgotPasswordControllerImpl(
                view,
                apiService,
                logService
            )
            ControllerType.SURVEY -> SurveyControllerImpl(
                view,
                apiService,
                logService,
                storageService,
                broadcastService,
                deeplinkService
            )
            ControllerType.SUPPLEMENT_UP_SELL -> SupplementUpSellControllerImpl(
                view,
                apiService,
                purchaseService,
                logService,
                storageService,
                routerService
            )
            // The VSActivityView is cast to VSView. If an activity view that is not a VSView
            // requests UP_SELL, the cast throws ClassCastException before the controller is built.
            ControllerType.UP_SELL -> UpSellControllerImpl(
                view as VSView,
                apiService,
                purchaseService,
                logService,
                storageService,
                routerService
            )
            // The post-survey and post-login VSU sales controllers take identical service lists in
            // the same order. Only the controller class differs.
            ControllerType.VSU_SALES_POST_SURVEY -> VSUPostSurveySalesControllerImpl(
                view,
                logService,
                broadcastService,
                iapService,
                purchaseService,
                apiService,
                storageService,
                routerService
            )
            ControllerType.VSU_SALES_POST_LOGIN -> VSUPostLoginSalesControllerImpl(
                view,
                logService,
                broadcastService,
                iapService,
                purchaseService,
                apiService,
                storageService,
                routerService
            )
            ControllerType.MOVE_SALES -> MoveSalesControllerImpl(
                view,
                logService,
                iapService,
                broadcastService,
                storageService,
                apiService,
                routerService
            )
            ControllerType.PROGRAM -> ProgramControllerImpl(
                view,
                apiService,
                storageService, broadcastService
            )
            ControllerType.SIDE_MENU -> SideMenuControllerImpl(
                view
            )
            ControllerType.WORKOUT_DETAIL -> WorkoutDetailControllerImpl(
                view,
                broadcastService,
                storageService,
                logService, routerService
            )
            ControllerType.WORKOUT_VIDEO -> WorkoutVideoControllerImpl(
                view,
                apiService,
                logService,
                broadcastService
            )
            ControllerType.HOME -> HomeControllerImpl(
                view,
                logService,
                routerService,
                broadcastService,
                storageService,
                apiService,
                deeplinkService
            )
            // The view argument is not passed on. This controller receives only the API and
            // storage services.
            ControllerType.PHOTO_GALLERY -> PhotoGalleryControllerImpl(
                apiService,
                storageService
            )
            ControllerType.SUPPLEMENT_LIST_MODAL -> SupplementListModalControllerImpl(
                view,
                apiService,
                storageService,
                routerService
            )
            // Same VSView cast as UP_SELL: a view that is not a VSView throws ClassCastException
            // here.
            ControllerType.SUPPLEMENT_DETAIL -> SupplementDetailControllerImpl(
                view as VSView,
                apiService,
                purchaseService,
                logService,
                storageService,
                broadcastService,
                routerService
            )
            ControllerType.ADDRESS_CHECKOUT -> AddressCheckoutControllerImpl(
                view,
                storageService
            )
            ControllerType.POST_SURVEY_SALES_BUNDLE -> PostSurveyBundleSalesPageControllerImpl(
                view,
                apiService,
                iapService,
                broadcastService,
                logService,
                storageService,
                routerService
            )
            ControllerType.SETTINGS -> SettingsControllerImpl(
                view,
                storageService, apiService, broadcastService, logService,
                iapService, purchaseService
            )
            ControllerType.GALLERY_COLLECTION -> GalleryCollectionControllerImpl(
                view,
                apiService,
                storageService,
                broadcastService,
                logService
            )
            ControllerType.BUNDLE_SALES_PAGE -> BundleSalesPageControllerImpl(
                view,
                apiService,
                iapService,
                broadcastService,
                logService,
                storageService,
                routerService
            )
            ControllerType.CUSTOM_PLAN_SALES_PAGE -> CustomPlanSalesPageControllerImpl(
                view,
                apiService,
                purchaseService,
                logService,
                storageService,
                routerService
            )
            ControllerType.INTERNAL_BROWSER -> InternalBrowserControllerImpl(
                view,
                storageService,
                apiService,
                logService,
                broadcastService,
                routerService
            )
            // Casts the view to VSView like UP_SELL and SUPPLEMENT_DETAIL, so it shares the same
            // ClassCastException risk.
            ControllerType.CUSTOM_PLAN -> CustomPlanControllerImpl(
                view as VSView,
                storageService,
                apiService,
                routerService
            )
            // Receives neither the view nor any service except logService.
            ControllerType.FULLSCREEN_VIDEO -> FullscreenControllerImpl(
                logService
            )
            ControllerType.RECENT_ORDERS -> RecentOrdersControllerImpl(
                view,
                apiService,
                storageService
            )
            ControllerType.ORDER_DETAIL -> OrderDetailControllerImpl(
                view
            )
            ControllerType.FORM -> FormControllerImpl(
                view,
                apiService
            )
            ControllerType.ENVIRONMENT -> EnvironmentControllerImpl(
                view,
                storageService,
                apiService
            )
            ControllerType.VSU -> VSUControllerImpl(
                view,
                storageService,
                apiService,
                broadcastService
            )
            ControllerType.ARTICLE_LIST -> ArticleListControllerImpl(
                view,
                apiService
            )
            ControllerType.ARTICLE_DETAIL -> ArticleDetailControllerImpl(
                view,
                logService
            )
            ControllerType.NOTIFICATION_CENTER -> NotificationCenterControllerImpl(
                view, storageService,
                routerService,
                apiService,
                deeplinkService
            )
            // The last activity branch. Any ControllerType not matched above reaches the else
            // branch and throws.
            ControllerType.NOTIFICATION_DETAIL -> NotificationDetailControllerImpl(
                view
            )
            else -> throw IllegalArgumentException()
        }

    /**
     * Fragment-view overload. Every branch passes both the fragment view and the parent
     * controller, and types handled only by the activity overload throw IllegalArgumentException
     * here.
     */
    override fun build(
        type: ControllerType,
        view: VSFragmentView,
        parent: VSParentController
    ): VSController =
        when (type) {
            ControllerType.MY_STUFF -> MyStuffControllerImpl(
                view, parent, storageService,
                apiService,
                iapService,
                broadcastService,
                logService
            )
            ControllerType.PROGRAMS -> ProgramsControllerImpl(
                view,
                parent,
                storageService,
                apiService,
                broadcastService,
                logService,
                routerService
            )
            // The parent is cast to VSController because this constructor takes that type. A
            // parent that is a VSParentController but not a VSController throws
            // ClassCastException.
            ControllerType.MACROS -> MacrosControllerImpl(
                view,
                parent as VSController,
                apiService,
                logService,
                storageService,
                broadcastService
            )
            ControllerType.SUPPLEMENTS_LIST_FRAGMENT -> SupplementListFragmentControllerImpl(
                view,
                parent,
                apiService,
                storageService,
                broadcastService
            )
            // Same parent cast to VSController as MACROS, with the same ClassCastException case.
            ControllerType.ACCOUNT -> AccountControllerImpl(
                view,
                parent as VSController,
                apiService,
                broadcastService,
                logService,
                storageService
            )
            // The program side menu and the VSU side menu receive the same three arguments in the
            // same order.
            ControllerType.PROGRAM_SIDE_MENU -> ProgramSideMenuControllerImpl(
                view, parent, apiService
            )
            ControllerType.VSU_SIDE_MENU -> VSUSideMenuControllerImp(
                view, parent, apiService
            )
            ControllerType.VSU_SLIDE -> VSUSlideControllerImpl(
                view,
                parent,
                storageService,
                apiService,
                broadcastService
            )
            else -> throw IllegalArgumentException()
        }

    /**
     * Disconnects the in-app purchase service.
     */
    fun clearData() {
        // Only iapService is touched. Storage, log, API and the other services are left as they
        // are.
        iapService.disconnect()
    }
}
