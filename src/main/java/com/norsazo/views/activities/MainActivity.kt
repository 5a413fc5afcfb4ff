/*
 * Hosts the app's screens: onCreate builds a bottom navigation bar over five tab host fragments,
 * and navigateToTab swaps the chosen host into the main container. Most screen requests then go
 * through currentFragment, the active host, and its child fragment manager. Startup runs in a
 * fixed order: onCreate adds HomeFragment2 to the onboarding container, then later launches go
 * through resetToHome. That leads to finishFirstTimeSetup, then initOneTrust, then
 * runPostConsentSetup, which starts analytics and Marketo and releases any stored deep link. Deep
 * links and push intents are kept in fields with consumed flags and handed to handler objects as
 * messages. Permission flows for the colour scanner (request codes 100 and 12) and for
 * notifications (101) come back through the activity result callbacks.
 */
package com.norsazo.views.activities

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.MainActivityBinding
import com.norsazo.framework.base.AddToCartDialog
import com.norsazo.framework.base.BackHandlingFragment
import com.norsazo.framework.base.BaseFragment
import com.norsazo.framework.base.BaseHostFragment
import com.norsazo.framework.base.BaseScreenListener
import com.norsazo.framework.base.FadeFragment
import com.norsazo.framework.base.SearchableFragment
import com.norsazo.framework.marketo.MarketoManager
import com.norsazo.nixcolorscanner.NixColorScanFragment
import com.norsazo.nixcolorscanner.NixDevicesFragment
import com.norsazo.nixcolorscanner.ScanResultFragment
import com.norsazo.nixcolorscanner.utils.NixPermissionUtils
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.AuthRepository
import com.norsazo.utils.DeviceUtils
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.InAppMessageHandler
import com.norsazo.utils.NetworkUtils
import com.norsazo.utils.ProfileImageCache
import com.norsazo.utils.AppUtils
import com.norsazo.utils.SwitchUtils
import com.norsazo.utils.LorroviaUtils
import com.norsazo.utils.onetrust.OneTrustConsent
import com.norsazo.viewmodels.CampaignViewModel
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel
import com.norsazo.viewmodels.fragmentviewmodel.ColourViewModel
import com.norsazo.viewmodels.fragmentviewmodel.FilterViewModel
import com.norsazo.views.ConfirmationSheet
import com.norsazo.views.NavigationMenuPresenter
import com.norsazo.views.ResultConsumer
import com.norsazo.views.fragments.stores.utils.RxBus
import com.norsazo.views.fragments.HomeContentFragment
import com.norsazo.views.fragments.HomeFragment2
import com.norsazo.views.fragments.OnboardingWelcomeFragment
import com.norsazo.views.fragments.SearchFragment
import com.norsazo.views.fragments.colours.ColourDetailFragment
import com.norsazo.views.fragments.colours.ColourHomeFragment
import com.norsazo.views.fragments.home.ColoursTabFragment
import com.norsazo.views.fragments.home.HomeTabFragment
import com.norsazo.views.fragments.home.MyIdeasTabFragment
import com.norsazo.views.fragments.home.ProductsTabFragment
import com.norsazo.views.fragments.home.VisualizeTabFragment
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.login.LoginSuccessfulBottomSheet
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet
import com.norsazo.views.fragments.onboarding.RoomTypeFragment
import com.norsazo.views.fragments.onetrust.OneTrustBannerFragment
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductsMainFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.userprofile.UserProfileFragment
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

/**
 * Implements the host, cart and in-app message listener interfaces, so tab hosts, the cart view
 * model and Firebase in-app message clicks call back into this activity. The one-line members near
 * the end of the class are aliases that forward to the main methods with no extra steps.
 */
@Suppress("ALL")
open class MainActivity : AppCompatActivity(), BaseHostFragment.BaseHostListener, CartViewModel.CartCallback,
    InAppMessageHandler.InAppMessageListener {
    /**
     * Opened in onCreate on the main preferences file. It holds the first-run flag, the stored
     * cart line count, the user id and the email that this class reads. onCreateOptionsMenu reads
     * it too, so it must be assigned before the menu is built.
     */
    lateinit var preferenceManager: SharedPreferenceManager

    /**
     * Taken from binding.navigationBar in onCreate. Each item id is the tab host's tabIndex, so
     * the ids passed to checkBottomNavItem must match those indexes.
     */
    var bottomNavigation: BottomNavigationView? = null

    lateinit var binding: MainActivityBinding
    /**
     * Drawer presenter, built in onCreate only after HomeFragment2's transaction has run. It is
     * null before that, which is why updateCartBadge reaches it with a null-safe call.
     */
    @JvmField var actionBarBinding: NavigationMenuPresenter? = null

    /**
     * The five tab hosts are created once in onCreate and reused on every tab switch.
     * navigateToTab maps tab numbers 1 to 5 onto them.
     */
    var homeFragment: HomeTabFragment? = null
    /**
     * Holds the ColoursTabFragment host, which navigateToTab returns for tab 2 and
     * resetToHome(false) opens.
     */
    var cartFragment: ColoursTabFragment? = null
    var secondaryFragment: VisualizeTabFragment? = null
    var tertiaryFragment: ProductsTabFragment? = null
    var quaternaryFragment: MyIdeasTabFragment? = null

    /**
     * The host most recently chosen by navigateToTab. showFragment, addChildFragment,
     * replaceChildFragment, showChildFragment and showOverlayFragment dereference it with !!, so
     * they throw if called before any tab has been selected.
     */
    @JvmField var currentFragment: BaseHostFragment? = null

    @JvmField var permissionSubject = io.reactivex.subjects.PublishSubject.create<Boolean>()

    /**
     * Set in onCreateOptionsMenu. resetToolbarMenu checks it for null, but updateCartVisibility
     * and updateAccountIcon use !!, so those two need the menu to exist already.
     */
    @JvmField var optionsMenu: Menu? = null
    /**
     * Action view of the cart menu item. It stays null when the cart is disabled, and then
     * updateCartBadge only records the count.
     */
    var cartActionView: RelativeLayout? = null

    var oneTrustSDK: OTPublishersHeadlessSDK? = null
    lateinit var lorroviaUtils: LorroviaUtils

    /**
     * Toggled by lockDrawer and unlockDrawer. handleDrawerNavigation opens the drawer when this is
     * true and otherwise treats the tap as a back press.
     */
    var isDrawerEnabled: Boolean = true
    /**
     * Class names filled in onCreate. onBackPressed skips onBeforeClose for a visible fragment
     * whose class name appears here.
     */
    var excludedFragmentNames = ArrayList<String>()

    var isRefreshPending = false

    lateinit var navigationViewModel: ColourViewModel
    lateinit var userSession: AuthRepository
    lateinit var mainViewModel: CampaignViewModel
    var supportEmailProvider: SwitchUtils? = null
    lateinit var appConfigPreferences: SwitchUtils

    /**
     * Cleared in onStop. clear disposes the current subscriptions but leaves the container usable
     * for new ones.
     */
    @JvmField var disposables: CompositeDisposable? = CompositeDisposable()

    // pending intent state
    @JvmField var isIntentConsumed: Boolean = false
    /**
     * Set by onNewIntent and onStart. Setting isIntentConsumed back to false is what lets
     * intentHandler act on the new intent.
     */
    @JvmField var pendingIntent: Intent? = null
    /**
     * A separate SwitchUtils instance whose switches gate push handling, the OneTrust button, the
     * notification request and the Lorrovia form steps in onBackPressed.
     */
    lateinit var consentHelper: SwitchUtils
    /**
     * handlePendingDeepLink posts to deepLinkHandler only while this is false and deepLinkIntent
     * is set. onNewIntent resets it to false for each new deep link.
     */
    @JvmField var isDeepLinkConsumed: Boolean = false
    @JvmField var deepLinkIntent: Intent? = null
    /**
     * navigateToTab sets this to true; opening search from the toolbar menu sets it to false.
     */
    @JvmField var isBackNavigation = true

    /**
     * The last count passed to updateCartBadge. It is recorded even when there is no cart action
     * view to show it.
     */
    @JvmField var cartItemCount: Int = 0

    /**
     * Created in onStart only when the forceAppUpdate preference is set. onDestroy checks the same
     * preference before unregistering the listener.
     */
    var appUpdateManager: AppUpdateManager? = null

    companion object {
        @JvmField
        var isAppForeground = false

        /**
         * Set to true in onStart when the launch intent's data uses one of the deep-link schemes.
         * This class only ever assigns it true.
         */
        @JvmField
        var isDeepLinkLaunch = false

        /** Set while the colour finder leaves for the camera or gallery, so it keeps its state. */
        @JvmField
        var preserveScannerState = false

        /** Whether the activity is started (read by the photo-pick result step). */
        @JvmField
        var active = false

        /**
         * Lives in the companion, so it is shared by every MainActivity instance. Each instance's
         * onStop clears it.
         */
        @JvmField
        val stopCompositeDisposable = CompositeDisposable()

        /**
         * Holds the RxBus colour-launch subscription added in onCreate and is cleared in
         * onDestroy. Because it sits in the companion, one instance's onDestroy also drops
         * subscriptions that another instance added.
         */
        @JvmField
        val destroyCompositeDisposable = CompositeDisposable()
    }

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the activity starts. The callback ignores the result, and onDestroy unregisters the
     * launcher.
     */
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { _ ->
    }

    /**
     * onStart registers updateStateListener with the AppUpdateManager and adds
     * updateFailureListener as the success listener of the update-info task.
     */
    val updateStateListener = AppUpdateStateListener(this)
    val updateFailureListener = NavigationCallback(this)

    /**
     * While true, the toolbar clear action pops back to the colour detail entry instead of running
     * its usual steps.
     */
    @JvmField var isColourDetailOpen = false
    @JvmField var isNewsletterShown = false
    @JvmField var isOverlayShown = false
    /**
     * Obtained from the activity's ViewModelProvider in onStart.
     */
    @JvmField var fragmentStateViewModel: FilterViewModel? = null

    /**
     * Both handlers are built on the main looper, so their messages run on the main thread.
     * intentHandler exists only when push notifications are enabled at creation time.
     */
    var intentHandler: IntentRouteHandler? = null
    var deepLinkHandler: DeepLinkHandler? = null

    /**
     * Order matters here. Helpers and handlers are set up first, then the deep link is captured,
     * then analytics starts, then the layout and tabs are built, then the onboarding fragment is
     * added. The drawer, the first-run branch, the back stack listener, the OneTrust button
     * position and in-app messaging follow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These lateinit helpers are assigned before anything else reads them. consentHelper and
        // appConfigPreferences are used later in this method and in onStart.
        userSession = AuthRepository.getInstance(applicationContext)
        appConfigPreferences = SwitchUtils(this)
        supportEmailProvider = appConfigPreferences
        consentHelper = SwitchUtils(this)
        lorroviaUtils = LorroviaUtils(this, lifecycle)
        // eventTracker, gdprTracker and tracker all refer to this same LorroviaUtils instance.
        eventTracker = lorroviaUtils
        mainViewModel = ViewModelProvider(this).get(CampaignViewModel::class.java)

        if (consentHelper.isPushNotificationEnabled()) {
            intentHandler = IntentRouteHandler(this, mainLooper)
        }

        // deep links are ignored when the activity is relaunched from recents
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && intent.data != null &&
            ("akzonobelvisd" == intent.scheme || "akzonobelexpd" == intent.scheme)
        ) {
            // The intent is only stored here. It is acted on when runPostConsentSetup calls
            // handlePendingDeepLink, after the consent step.
            deepLinkIntent = intent
            deepLinkIntent!!.data.toString()
        }

        if (!AppUtils.isNullOrEmpty("null")) {
            deepLinkHandler = DeepLinkHandler(this, mainLooper)
        }

        // The tracker gets its context and Firebase instance before the app_open event is logged.
        val analytics = AnalyticsTracker.getInstance()
        analytics.context = this
        analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AnalyticsTracker.getInstance().logEvent(null, "app_open")

        // binding is lateinit, so any access to it earlier in onCreate would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // The integer passed to each listener selects the action within that listener class.
        // TopBarClickListener gets 1 for search here, and 0 for the cart icon in
        // onCreateOptionsMenu.
        binding.searchButton.setOnClickListener(TopBarClickListener(this, 1))
        binding.navigationButton.setOnClickListener(NavigationClickListener(this, 0))
        binding.oneTrustButton.setOnClickListener(HelpClickListener(this, 0))
        binding.menuButton.setOnClickListener(NavigationClickListener(this, 1))
        setSupportActionBar(binding.toolbar)

        // tab hosts by navigateToTab number: 1 home, 2 colours, 3 visualize, 4 products, 5 my ideas
        homeFragment = HomeTabFragment()
        cartFragment = ColoursTabFragment()
        secondaryFragment = VisualizeTabFragment()
        tertiaryFragment = ProductsTabFragment()
        quaternaryFragment = MyIdeasTabFragment()
        bottomNavigation = binding.navigationBar
        // Each item uses the host's tabIndex as both its id and its order value, so the bar is
        // sorted by tabIndex rather than by the order of this list.
        for (tab in listOf(homeFragment!!, tertiaryFragment!!, cartFragment!!, quaternaryFragment!!, secondaryFragment!!))
            // the visualize host gives no icon (0): the bar shows the home feed's visualize tool icon
            bottomNavigation!!.menu.add(0, tab.tabIndex, tab.tabIndex, tab.getTitle(this)).setIcon(if (tab.iconRes != 0) tab.iconRes else R.drawable.ic_color_play)
        // The colour-launch stream is consumed by a ResultConsumer that has the drawer layout. The
        // subscription is kept until onDestroy clears the companion set.
        bottomNavigation!!.setOnItemSelectedListener(BottomNavigationListener(this))
        destroyCompositeDisposable.add(RxBus.getInstance().colourLaunchSubject
            .subscribe(ResultConsumer(1, this, binding.drawerLayout)))

        binding.executePendingBindings()

        // First assignment of preferenceManager, made before the onboarding fragment and the
        // drawer presenter read stored settings.
        preferenceManager = SharedPreferenceManager(this, "norsazo_preferences", Context.MODE_PRIVATE)

        // commit alone is asynchronous. executePendingTransactions makes HomeFragment2 attach now,
        // before the drawer presenter below is built.
        supportFragmentManager.beginTransaction()
            .add(binding.onboardingContainer.id, HomeFragment2(), HomeFragment2::class.java.name).commit()
        supportFragmentManager.executePendingTransactions()
        // the drawer is built from the market's settings, which HomeFragment2 has just stored
        actionBarBinding = NavigationMenuPresenter(binding.navInclude.navigationView, this, this, getString(R.string.app_name))
        // HomeFragment2 opens the onboarding on the first start; later starts go to the home tab
        if (!preferenceManager!!.getBoolean("is_first_time", true)) resetToHome(true)

        // clear the stored filter selection
        val preference = SharedPreferenceManager(this, "selected_filters", Context.MODE_PRIVATE)
        // The stored filter selection is emptied on every creation of the activity, so filters
        // never carry over from an earlier run.
        preference.clear()

        // register callback to monitor fragment back stack change ...
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))

        // Docks the OneTrust button at a third of the screen height
        val metrics = DisplayMetrics()
        // For example, a 1920 px tall display gives 1920 × 33.33 / 100 = 639.9, which toInt
        // truncates to a 639 px top margin.
        windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        val marginTopPixels = (height * 33.33 / 100.0).toInt()
        val params = binding.oneTrustButton.layoutParams as CoordinatorLayout.LayoutParams
        params.topMargin = marginTopPixels
        params.gravity = Gravity.END
        binding.oneTrustButton.layoutParams = params

        // fragments that are not notified on back press
        excludedFragmentNames.add(ProductsMainFragment::class.java.name)
        // These three screens are left out of the onBeforeClose call in onBackPressed.
        excludedFragmentNames.add(ColourHomeFragment::class.java.name)
        excludedFragmentNames.add(ShoppingCartFragment::class.java.name)

        // Create callback obj ....
        val listener = InAppMessageHandler(this)

        // Add callback to inapp message listener .....
        FirebaseInAppMessaging.getInstance().addClickListener(listener)
    }

    /**
     * Stores the menu for the other toolbar methods and forces optional icons to show when the
     * menu is a MenuBuilder. When the cart is enabled, the badge is seeded from the stored
     * total_line_items count, defaulting to 0.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        menuInflater.inflate(R.menu.menu_home_fragment, menu)
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        if (CartViewModel.isCartEnabled(applicationContext)) {
            val cartSize: Int = preferenceManager!!.getInt("total_line_items", 0)
            // This cast allows null, so a missing action view leaves cartActionView null and the
            // click listener below is skipped.
            cartActionView = menu.findItem(R.id.action_home_cart).actionView as RelativeLayout?
            updateCartBadge(cartSize)
            cartActionView?.let {
                it.findViewById<ImageView>(R.id.cart_icon)!!.setOnClickListener(TopBarClickListener(this, 0))
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Changes the OneTrust button only when both consent switches are on, the visible child is a
     * HomeContentFragment, and the SDK has been marked initialized. In every other case the button
     * keeps its current visibility. Online, the button is shown. Offline, it is shown only if the
     * onetrust_consent flag was stored as true.
     */
    fun updatePreferencesButton() {

        if (consentHelper.isEnabled() && consentHelper.isOneTrustEnabled()) {

            currentFragment?.getVisibleFragment()?.also { fragment ->
                if (fragment is HomeContentFragment &&
                    preferenceManager!!.getBoolean("onetrustSDKInitialized", false)
                ) {
                    if (NetworkUtils.isOnline(this)) {
                        binding.oneTrustButton.visibility = View.VISIBLE
                        binding.oneTrustButton.isEnabled = true
                    } else {
                        // Offline case.

                        val pref = SharedPreferenceManager(this, "norsazo_preferences", Context.MODE_PRIVATE)

                        val isConsentGiven = pref.getBoolean("onetrust_consent", false)
                        if (isConsentGiven) {

                            binding.oneTrustButton.visibility = View.VISIBLE
                            binding.oneTrustButton.isEnabled = true

                        } else {
                            binding.oneTrustButton.visibility = View.GONE
                            binding.oneTrustButton.isEnabled = false

                        }
                    }
                }
            }
        }
    }

    fun hideNavigationViews() {
        binding.logoImage.visibility = View.GONE
        binding.navigationButton.visibility = View.GONE
        binding.homeButton.visibility = View.GONE
        binding.aboutButton.visibility = View.GONE
    }

    /**
     * Hides the OneTrust button only when the consent switch is on; otherwise its visibility is
     * left unchanged.
     */
    fun hideOneTrustButton() {

        if (consentHelper.isEnabled()) {
            binding.oneTrustButton.visibility = View.GONE
        }
    }

    fun hideSearchButton() {
        binding.searchButton.visibility = View.GONE
    }

    fun showSearchButton() {
        binding.searchButton.show()
    }

    /**
     * Locks the drawer closed and hides the menu button. unlockDrawer also resets the button image
     * to the hamburger icon.
     */
    fun lockDrawer() {
        isDrawerEnabled = false
        binding.menuButton.visibility = View.GONE
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun hideCartButton() {
        binding.cartButton.visibility = View.GONE
    }

    fun showCartButton() {
        binding.cartButton.visibility = View.VISIBLE
    }

    //region Core Flow

    /**
     * Starts analytics, Marketo and deep link handling once the consent step is done.
     */
    fun runPostConsentSetup() {

        //analytics
        AnalyticsTracker.getInstance(this)
        // Reached from initOneTrust, either directly or once the banner is judged unnecessary. The
        // Marketo manager receives the stored user_email_id, which is null when none is stored.
        AnalyticsTracker.trackVisitorId(this)
        //marketo
        MarketoManager.getInstance().initialize(applicationContext, preferenceManager!!.getString("user_email_id", null))
        //deep link
        handlePendingDeepLink()
    }

    /**
     * Opens colour detail with a home flow initiator and an empty launch_page. It goes through
     * showFragment, so a tab host must already be selected.
     */
    fun openColourFragment() {
        val fragment: Fragment = ColourDetailFragment()
        val bundle = Bundle()
        bundle.putString("FLOW_INITIATOR", "home")
        bundle.putString("launch_page", "")
        fragment.arguments = bundle
        showFragment(fragment, ColourDetailFragment::class.java.name)
    }

    /**
     * Request code 100 is matched in onRequestPermissionsResult, which continues with
     * enableBluetoothAndScan when every permission is granted.
     */
    fun requestBluetoothPermission() {
        if (!NixPermissionUtils.hasPermissions(this)) {
            requestPermissions(NixPermissionUtils.getRequiredPermissions(), 100)
        } else {
            enableBluetoothAndScan()
        }
    }

    /**
     * When Bluetooth is off, asks the system to turn it on. From Android 12, it returns without
     * asking if BLUETOOTH_CONNECT has not been granted. When Bluetooth is already on, it sets
     * launchPermission to 1 and opens the device list in the current tab host.
     */
    fun enableBluetoothAndScan() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!bluetoothAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // BLUETOOTH_CONNECT is a runtime permission only from Android 12 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Request code 12 is matched in onActivityResult, which repeats the already-on steps
            // when the user turns Bluetooth on.
            startActivityForResult(enableBtIntent, 12)
        } else {
            NixPermissionUtils.launchPermission = 1
            showFragmentInBase(NixDevicesFragment())
            androidx.appcompat.d_2.n("Start Tool", "Click", "Color Scanner Tool")
        }
    }

    /**
     * Triggers  the  userProfile Screen when Signed in.
     * Else Login Screen for UnRegisteredUsers.
     */
    fun handleAccountClick(appearFrom: String?, launchPage: String?) {
        // A signed-in user gets the profile screen; a signed-out user who is online gets the login
        // screen. When the user is signed out but offline, or getCurrentUser is non-null without
        // the user being signed in, nothing happens. The visualizer entry point adds the screen as
        // an overlay instead of going through the host's addFragment.
        if (userSession.isUserSignedIn(this, launchPage)) {
            if ("visualizer".equals(appearFrom, ignoreCase = true))
                showOverlayFragment(UserProfileFragment())
            else
                showFragment(UserProfileFragment(), UserProfileFragment::class.java.name)

        } else if (userSession.getCurrentUser() == null && NetworkUtils.isOnline(baseContext)) {
            val eventParams = Bundle()
            eventParams.putString("entry_point", appearFrom)
            AnalyticsTracker.getInstance().logEvent(eventParams, "successful_sign_in_trigger")

            if ("visualizer".equals(appearFrom, ignoreCase = true))
                showOverlayFragment(LoginFragment())
            else
                showFragment(LoginFragment(), LoginFragment::class.java.name)
        }
    }

    /**
     * Any sheet already shown under the same tag is removed in the same transaction, so only one
     * success sheet is present. addToBackStack lets the back key dismiss it.
     */
    fun showLoginSuccess(emailId: String?) {
        currentFragment?.dismissAssistedPurchaseProgressBar()

        val loginSuccessfulBottomSheet = LoginSuccessfulBottomSheet()
        val b = Bundle()
        b.putString("email_id", emailId)
        loginSuccessfulBottomSheet.setArguments(b)
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager
            .findFragmentByTag("login_successful_fragment")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        loginSuccessfulBottomSheet.show(ft, "login_successful_fragment")
    }

    /**
     * The support address comes from supportEmailProvider, which onCreate sets to the same
     * instance as appConfigPreferences.
     */
    fun sendEmail() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mail to :")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL,
            arrayOf(supportEmailProvider!!.getSupportEmail())
        )
        try {
            startActivity(Intent.createChooser(intent, "EmailIntent"))
        } catch (ex: java.lang.Exception) {
            ex.toString()
        }
    }

    /**
     * Online, the newsletter sheet opens with the caller's source in newsletter_from. Offline, a
     * description dialog is shown instead.
     */
    fun showNewsletter(comingFrom: String?) {
        if (NetworkUtils.isOnline(this)) {
            val newsLetterBottomSheet = NewsLetterBottomSheet()
            val b = Bundle()
            b.putString("newsletter_from", comingFrom)
            newsLetterBottomSheet.setArguments(b)
            newsLetterBottomSheet.setStyle(0, R.style.BottomSheetDialogStyle)
            newsLetterBottomSheet.show(supportFragmentManager, "")
        } else {

            NetworkUtils.showDescriptionDialog(
                this,
                com.google.android.play.core.appupdate.d_2.s(this, "newsletter_error_msg"),
                null
            )
        }
    }
    //ENDREGION

    fun showPreferenceCenter() {
        // Reuses a preference center already present under the PreferenceCenter tag. The fragment
        // is registered with DialogRegistry, whose collections onDestroy clears.
        var preferenceCenterDialog: PreferenceCenterFragment? = supportFragmentManager.findFragmentByTag("PreferenceCenter")
                as PreferenceCenterFragment?
        if (preferenceCenterDialog == null) {
            preferenceCenterDialog = PreferenceCenterFragment()
        }
        preferenceCenterDialog.show(supportFragmentManager, "PreferenceCenter")
        DialogRegistry.getInstance().addFragment(preferenceCenterDialog)
    }

    /**
     * Asks only on Android 13 and later, only when POST_NOTIFICATIONS is not yet granted, and only
     * when OneTrust consent exists and push notifications are enabled. Request code 101 is the one
     * onRequestPermissionsResult looks for.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                if (OneTrustConsent.hasConsent(this) &&
                    consentHelper.isPushNotificationEnabled()
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        101
                    )
                }
            }
        }
    }

    /**
     * Does nothing before the menu exists. The account item is made visible only when a refresh
     * token exists; otherwise its visibility is left as it was.
     */
    fun resetToolbarMenu() {
        if (optionsMenu != null) {
            updateCartVisibility()
            optionsMenu!!.findItem(R.id.action_home_search).isVisible = true
            optionsMenu!!.findItem(R.id.action_home_clear).isVisible = false
            if (userSession.hasRefreshToken()) {
                optionsMenu!!.findItem(R.id.action_home_account).isVisible = true
                updateAccountIcon()
            }
        }
    }

    /**
     * An id with no matching item makes findItem return null, so nothing is checked.
     */
    fun checkBottomNavItem(itemID: Int) {
        bottomNavigation!!.getMenu().findItem(itemID)?.setChecked(true)
    }

    /**
     * For 3, the toolbar text shows "3" and the drawer count shows "3". For 0, the toolbar text is
     * set to "0" but made INVISIBLE, so it keeps its space, while the drawer count is GONE.
     */
    fun updateCartBadge(cartSize: Int) {
        this.cartItemCount = cartSize
        val actionView = cartActionView ?: return

        val textView: TextView = actionView.findViewById(R.id.actionbar_notifcation_textview)
        if (cartSize == 0) {
            textView.visibility = View.INVISIBLE
        } else {
            textView.visibility = View.VISIBLE
        }
        textView.text = Integer.toString(cartSize)

        actionBarBinding?.apply {
            if (cartSize == 0) {
                cartCountView.visibility = View.GONE
            } else {
                cartCountView.visibility = View.VISIBLE
                cartCountView.text = Integer.toString(cartSize)
            }
        }
    }

    /**
     * Margins are in pixels: 35 when the cart is enabled, leaving room for it, and 20 when it is
     * not.
     */
    fun showTitle(text: String?) {
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = text
        val params = binding.titleText.layoutParams as RelativeLayout.LayoutParams

        if (CartViewModel.isCartEnabled(applicationContext)) {
            params.leftMargin = 35

        } else {

            params.leftMargin = 20

        }
        binding.titleText.layoutParams = params
    }

    fun unlockDrawer() {
        isDrawerEnabled = true
        binding.menuButton.setImageResource(R.drawable.ic_hamburger_menu)
        binding.menuButton.visibility = View.VISIBLE
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun loadNavigationViews() {
        binding.logoImage.visibility = View.VISIBLE
        binding.navigationButton.visibility = View.VISIBLE
        binding.homeButton.visibility = View.VISIBLE
        binding.aboutButton.visibility = View.VISIBLE
    }

    /**
     * Does nothing when no tab host has been selected, unlike showFragment, which throws in that
     * case.
     */
    fun showFragmentInBase(fragment: Fragment?) {
        currentFragment?.addFragment(fragment, null)
    }

    @JvmOverloads
    fun showFragment(
        fragment: Fragment?,
        name: String? = null
    ) {
        currentFragment!!.addFragment(fragment, name)
    }

    /**
     * Returns early when the host is not yet added. This can happen right after navigateToTab,
     * whose commit is asynchronous. commitAllowingStateLoss lets the replace run even after state
     * has been saved, and executePendingTransactions applies it immediately.
     */
    fun addChildFragment(fragment: BaseFragment, fragmentName: String?) {
        val hostFragment = currentFragment!!
        if (!hostFragment.isAdded) {
            return
        }
        val transaction = hostFragment.childFragmentManager.beginTransaction()
        transaction.replace(hostFragment.binding.fragmentContainer.id, fragment,
            fragment.javaClass.name)
        transaction.addToBackStack(fragmentName)
        transaction.commitAllowingStateLoss()

        hostFragment.childFragmentManager.executePendingTransactions()
    }

    /**
     * Pops the host's child back stack down to one entry, keeping the root screen, and then adds
     * the new one. For example, 4 entries give 3 pops, then the add brings the count back to 2.
     */
    fun replaceChildFragment(fragment: BaseFragment, fragmentName: String?) {
        while (currentFragment!!.childFragmentManager.backStackEntryCount > 1)
            currentFragment!!.childFragmentManager.popBackStackImmediate()
        currentFragment!!.addFragment(fragment, fragmentName)
    }

    /**
     * Plays the slide-up animation only when the child currently in the container is not a
     * BaseScreenListener. This uses plain commit, so calling it after the activity has saved its
     * state throws.
     */
    fun showChildFragment(fragment: BaseFragment, fragmentName: String?) {
        val hostFragment = currentFragment!!
        val fragmentManager = hostFragment.childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        if (hostFragment.childFragmentManager.findFragmentById(hostFragment.binding.fragmentContainer.id) !is BaseScreenListener)
            transaction.setCustomAnimations(
                R.anim.slide_in_up,
                0,
                0,
                0
            )

        transaction.replace(
            hostFragment.binding.fragmentContainer.id,
            fragment,
            fragment.javaClass.name
        )

        transaction.addToBackStack(fragmentName)
        transaction.commit()
        hostFragment.childFragmentManager.executePendingTransactions()
    }

    /**
     * Needs optionsMenu to be set, since it dereferences the menu with !!.
     */
    fun updateCartVisibility() {
        if (CartViewModel.isCartEnabled(applicationContext)) {
            optionsMenu!!.findItem(R.id.action_home_cart).isVisible = true
        } else {
            optionsMenu!!.findItem(R.id.action_home_cart).isVisible = false
        }
    }

    /**
     * Removes whatever fragment sits in the onboarding container, stores the first-run flags, and
     * then starts the consent chain through initOneTrust. resetToHome calls it every time.
     */
    fun finishFirstTimeSetup() {
        val fragment = supportFragmentManager.findFragmentById(binding.onboardingContainer.id)
        fragment?.also {
            supportFragmentManager.beginTransaction().run {
                remove(it)
                commit()
            }
        }

        preferenceManager!!.setBoolean("is_first_time", false)
        // The is_login_first_time flag is cleared only when a refresh token already exists.
        if (userSession.hasRefreshToken())
            preferenceManager!!.setBoolean("is_login_first_time", false)
        initOneTrust()
    }

    /**
     * Each navigateToTab adds an activity back stack entry, so this pops all of them before
     * opening a tab. refreshAll true opens tab 1; false opens tab 2, and only that branch also
     * checks the bar item.
     */
    fun resetToHome(refreshAll: Boolean) {
        binding.drawerLayout.visibility = View.VISIBLE
        while (supportFragmentManager.backStackEntryCount >= 1)
            supportFragmentManager.popBackStackImmediate()

        if (!refreshAll) {
            checkBottomNavItem(2)
            navigateToTab(2, null)
        } else {
            navigateToTab(1, null)
        }

        finishFirstTimeSetup()
    }

    /**
     * For example, 3 selects the visualize host, and any number outside 2 to 5, such as 7, falls
     * back to the home host. A non-null args bundle replaces the host's arguments. Each switch
     * adds a back stack entry that resetToHome later pops.
     */
    override fun navigateToTab(tabId: Int, args: Bundle?) {
        currentFragment = when (tabId) {
            2 -> { cartFragment }
            3 -> { secondaryFragment }
            4 -> { tertiaryFragment }
            5 -> { quaternaryFragment }
            else -> { homeFragment }
        }
        if (args != null) {
            currentFragment!!.arguments = args
        }
        isBackNavigation = true
        val tab = currentFragment!!
        val transaction = supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        transaction.replace(binding.mainContainer.id, tab, tab.javaClass.name)
        transaction.commit()

        // The commit above is asynchronous, so the host may have no binding yet. In that case the
        // search button keeps its current state; otherwise it follows whether the visible child is
        // searchable.
        val hostFragment = currentFragment!!
        val hostBinding = hostFragment.binding
        if (hostBinding != null && hostBinding.fragmentContainer != null) {
            if (hostFragment.childFragmentManager.findFragmentById(hostFragment.binding.fragmentContainer.id) is SearchableFragment) {
                (hostFragment.activity as MainActivity).showSearchButton()
            } else {
                (hostFragment.activity as MainActivity).hideSearchButton()
            }
        }
    }

    /**
     * Builds a confirmation sheet whose three texts come from keyed string lookups. The button
     * handling is given to a NavigationCallback.
     */
    fun showForceUpdateDialog() {

        val args = Bundle()
        args.putString("Screen Name", "MainActivity")
        args.putString(
            "Confirmation Message",
            com.google.android.play.core.appupdate.d_2.s(baseContext, "forceupdate_install_confirm")
        )
        args.putString(
            "Positive Button",
            com.google.android.play.core.appupdate.d_2.s(baseContext, "forceupdate_later_text")
        )
        args.putString(
            "Negative Button",
            com.google.android.play.core.appupdate.d_2.s(baseContext, "forceupdate_install_text")
        )
        val navigator = ConfirmationSheet(null, NavigationCallback(this), null)

        navigator.setArguments(args)

        navigator.showSheet(supportFragmentManager)
    }

    /**
     * Posts message 1, while onNewIntent posts 0 for a new deep link. DeepLinkHandler receives
     * both through the same handler.
     */
    fun handlePendingDeepLink() {
        val handler = deepLinkHandler
        if (handler != null && !isDeepLinkConsumed && deepLinkIntent != null) {
            handler.sendEmptyMessage(1)
        }
    }

    /**
     * Every new intent is first passed to the current host's onActivityResult with request and
     * result codes of 0. A deep-link scheme is then handled only when the deepLinkEnabled
     * configuration is true; if it is false, the intent is dropped rather than treated as a push.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        currentFragment?.onActivityResult(0, 0, intent)

        if (intent != null && intent.scheme != null &&
            (intent.scheme == "akzonobelvisd" || intent.scheme == "akzonobelexpd")
        ) {
            if (SharedPreferenceManager(this, "norsazo_configurations", Context.MODE_PRIVATE)
                    .getBoolean("deepLinkEnabled", false)
            ) {
                isDeepLinkConsumed = false // allow deeplink handling again for new Intent
                deepLinkIntent = intent
                deepLinkHandler?.sendEmptyMessage(0)
            }
        } else if (consentHelper.isPushNotificationEnabled()) {
            isIntentConsumed = false // allow intent handling again for new Intent
            pendingIntent = intent
            intentHandler?.sendEmptyMessage(0)
        }
    }

    /**
     * Returns true for the account, clear and search items, and false for any other item so that
     * the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_home_account -> {
                handleAccountClick("user_icon", null)
                return true
            }
            R.id.action_home_clear -> {
                val hostFragment = currentFragment
                if (hostFragment != null) {
                    val visibleFragment = hostFragment.getVisibleFragment()
                    if (visibleFragment != null && visibleFragment is BackHandlingFragment) {
                        visibleFragment.onBeforeClose()
                    }
                }
                // Uses !!, so the clear action throws when no tab host is selected, even though
                // the lines above checked for null.
                val fragment = currentFragment!!.getVisibleFragment()
                if (isColourDetailOpen) {
                    isColourDetailOpen = false
                    if (fragment is ProductDetailsFragment) {
                        // Flag 0 makes popBackStack stop at the named colour detail entry and keep
                        // it, rather than removing it as well.
                        currentFragment!!.childFragmentManager.popBackStack("tag_color_detail_page_fragment", 0)
                    } else if (fragment is ProductsMainFragment) {
                        currentFragment!!.childFragmentManager.popBackStack("tag_color_detail_page_fragment", 0)
                    } else if (fragment is ShoppingCartFragment) {
                        currentFragment!!.childFragmentManager.popBackStack("tag_color_detail_page_fragment", 0)
                    }
                    return true
                }
                val activeHost = currentFragment
                if (activeHost != null) {
                    // The scanner screens are left by popping one child entry; any other screen
                    // only has its progress bar dismissed.
                    if (fragment !is NixColorScanFragment && fragment !is ScanResultFragment) {
                        activeHost.dismissAssistedPurchaseProgressBar()
                    } else {
                        activeHost.childFragmentManager.popBackStack()
                    }
                }
                return true
            }
            R.id.action_home_search -> {
                isBackNavigation = false
                AnalyticsTracker.trackEvent("TopNavigationSearchBar", "TopBar|SearchBar")
                showFragmentInBase(SearchFragment())
                return true
            }
            else -> return false
        }
    }

    /**
     * Steps run in order: close an open drawer, run the consent-gated form steps, handle the
     * onboarding screens, and finally pass the back press to the host in the main container.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            if (consentHelper.isEnabled()) {
                val hostFragment = currentFragment
                if (hostFragment != null) {
                    val fragment = hostFragment.getVisibleFragment()
                    if (fragment != null && fragment is BackHandlingFragment &&
                        !excludedFragmentNames.contains(fragment.javaClass.name)
                    ) {
                        fragment.onBeforeClose()
                    }
                }
                // When the Lorrovia form consumes the back press, nothing further runs apart from
                // refreshing the preferences button.
                if (lorroviaUtils.removeForm()) {
                    updatePreferencesButton()
                    return
                }
                val utils = lorroviaUtils
                if (utils.formShown) {
                    utils.dismissForm()
                }
            }
            val fragment = supportFragmentManager.findFragmentById(binding.onboardingContainer.id)
            // Back on the welcome screen closes the activity; the room type screen handles back
            // itself.
            if (fragment is OnboardingWelcomeFragment) {
                finish()
            } else if (fragment is RoomTypeFragment) {
                fragment.onBackPressed()
            } else {
                val hostFragment = supportFragmentManager.findFragmentById(binding.mainContainer.id) as BaseHostFragment?
                if (hostFragment != null) {
                    hostFragment.childFragmentManager
                    hostFragment.onBackPressed()
                }
            }
        }
    }

    /**
     * allGranted is true only if every entry in grantResults is PERMISSION_GRANTED. For code 100,
     * a denial shows a toast whose message key differs below Android 12 and from Android 12 on.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var allGranted = true
        for (result in grantResults) {
            allGranted = allGranted and (result == PackageManager.PERMISSION_GRANTED)
        }
        if (requestCode != 100) {
            if (requestCode == 101 && grantResults.isNotEmpty()) {
                val notificationResult = grantResults[0]
            }
        } else if (allGranted) {
            enableBluetoothAndScan()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Toast.makeText(
                this,
                com.google.android.play.core.appupdate.d_2.s(this, "permissions_nix_location_bluetooth"),
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(
                this,
                com.google.android.play.core.appupdate.d_2.s(this, "permissions_nix_bluetooth"),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports an app activation to the Facebook SDK on every resume.
        AppEventsLogger.activateApp(application)
    }

    /**
     * Code 12 is the Bluetooth enable request from enableBluetoothAndScan. RESULT_OK repeats that
     * method's already-on steps; any other result shows a toast asking the user to enable
     * Bluetooth.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                NixPermissionUtils.launchPermission = 1
                showFragmentInBase(NixDevicesFragment())
                androidx.appcompat.d_2.n("Start Tool", "Click", "Color Scanner Tool")
            } else {
                Toast.makeText(
                    this,
                    com.google.android.play.core.appupdate.d_2.s(this, "scanner_enable_bluetooth_msg"),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The bundle is emptied after the superclass has written into it, so the fragment and view
     * state recorded there is not carried into a recreated activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Marks the activity as started for the photo-pick step. The view models come from the
     * activity's ViewModelProvider, which hands back the same instances for as long as the
     * activity lives.
     */
    override fun onStart() {
        super.onStart()
        active = true
        navigationViewModel = ViewModelProvider(this).get(ColourViewModel::class.java)
        navigationViewModel.navigationRefresh.observe(this) { updateAccountIcon() }

        fragmentStateViewModel = ViewModelProvider(this).get(FilterViewModel::class.java)

        // A launch intent with a deep-link scheme only sets isDeepLinkLaunch. Any other intent is
        // stored as pendingIntent, and isIntentConsumed is reset only when that intent carries
        // data.
        val data = intent.data
        if (data != null &&
            ("akzonobelvisd" == data.scheme || "akzonobelexpd" == data.scheme)
        ) {
            isDeepLinkLaunch = true
        } else {
            val pushData = intent.data
            pendingIntent = intent
            if (pushData != null)
                isIntentConsumed = false
        }

        // The update manager and its listeners are set up only when the forceAppUpdate preference
        // is true.
        if (appConfigPreferences.preferences.getBoolean("forceAppUpdate", false)) {
            val manager = AppUpdateManagerFactory.create(this)
            appUpdateManager = manager
            val appUpdateInfoTask = manager.appUpdateInfo
            manager.registerListener(updateStateListener)
            appUpdateInfoTask.addOnSuccessListener(updateFailureListener)
        }
    }

    /**
     * Clears the shared companion set and this instance's set; both can take new subscriptions
     * after the next start.
     */
    public override fun onStop() {
        super.onStop()
        active = false
        stopCompositeDisposable.clear()
        disposables?.clear()
    }

    /**
     * Logs user_exit, empties DialogRegistry's two collections and drops the companion's
     * destroy-time subscriptions. It then unregisters the update listener under the same
     * forceAppUpdate preference used in onStart, and the result launcher, before the superclass
     * call.
     */
    override fun onDestroy() {
        AnalyticsTracker.getInstance().logEvent(null, "user_exit")
        val eventBus = DialogRegistry.getInstance()
        (eventBus.second as ArrayList<*>?)?.clear()
        if ((eventBus.first as ArrayList<*>).isNotEmpty()) {
            (eventBus.first as ArrayList<*>).clear()
        }
        destroyCompositeDisposable.clear()

        if (appConfigPreferences.preferences.getBoolean("forceAppUpdate", false)) {
            appUpdateManager?.unregisterListener(updateStateListener)
        }

        activityResultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Adds rather than replaces, so the previous child stays underneath the new one. Nothing is
     * committed when the host's activity is missing, finishing or destroyed. BaseScreenListener
     * screens slide up over a non-listener child, and FadeFragment screens fade in and out.
     */
    fun showOverlayFragment(fragment: Fragment) {
        val hostFragment = currentFragment!!
        val activity = hostFragment.getActivity()

        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val beginTransaction = hostFragment.childFragmentManager.beginTransaction()

            if (fragment is BaseScreenListener && hostFragment.childFragmentManager.findFragmentById(hostFragment.binding
                    .fragmentContainer.id) !is BaseScreenListener
            ) {
                beginTransaction.setCustomAnimations(
                    R.anim.slide_in_up,
                    0,
                    R.anim.slide_in_down,
                    0
                )
            } else if (fragment is FadeFragment) {
                beginTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            beginTransaction.add(
                hostFragment.binding.fragmentContainer.id,
                fragment,
                fragment.javaClass.name
            )
            beginTransaction.addToBackStack(null)
            beginTransaction.commit()
            hostFragment.childFragmentManager.executePendingTransactions()
        }
    }

    fun initOneTrust() {
        val preferenceManager =
            SharedPreferenceManager(this, "norsazo_preferences", Context.MODE_PRIVATE)
        val isOTValid = SwitchUtils(this).isOneTrustEnabled()
        // An enabled SDK is started on each launch; its first success marks it initialized.
        if (isOTValid) {
            oneTrustSDK = OTPublishersHeadlessSDK(this)
            val setupTask = OneTrustSetupTask(this)
            // The setup task runs on the io scheduler and its result is not observed. oneTrustSDK
            // is assigned synchronously just before, so the !! below holds whenever isOTValid is
            // true.
            io.reactivex.Single.fromCallable(setupTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({ }, { })
        }
        if (isOTValid && preferenceManager.getBoolean("onetrustSDKInitialized", false)) {
            // If the banner is not needed and reconsent was already stored, setup continues at
            // once. Otherwise, when online, the banner is shown and onetrust_reconsent is set to
            // true, and runPostConsentSetup is not called here. When offline, nothing runs.
            if (!oneTrustSDK!!.shouldShowBanner() && SharedPreferenceManager(this,
                    "norsazo_preferences", Context.MODE_PRIVATE)
                    .getBoolean("onetrust_reconsent", false)
            ) {
                runPostConsentSetup()
            } else if (NetworkUtils.isOnline(this)) {
                OneTrustBannerFragment()
                    .show(supportFragmentManager, "OTSDKBanner")
                SharedPreferenceManager(this, "norsazo_preferences", Context.MODE_PRIVATE)
                    .setBoolean("onetrust_reconsent", true)
            }
        } else {
            // Runs when OneTrust is disabled or not yet marked initialized. On a first launch with
            // OneTrust enabled, this means setup continues while the background task is still
            // running.
            runPostConsentSetup()
        }
    }

    fun showAddToCartDialog(message: String?) {
        // The dialog is built by hand and stored on the AddToCartDialog holder. Because it is not
        // cancelable, only the close and positive buttons dismiss it.
        val addToCartDialog = AddToCartDialog()
        addToCartDialog.dialog = Dialog(this)
        addToCartDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        addToCartDialog.dialog.setCancelable(false)
        addToCartDialog.dialog.setContentView(R.layout.layout_alert_add_to_cart)
        addToCartDialog.closeButton = addToCartDialog.dialog.findViewById(R.id.close_alert_dialog_iv)
        val dialogMessageText = addToCartDialog.dialog.findViewById<TextView>(R.id.dialog_message_text)
        addToCartDialog.positiveButton = addToCartDialog.dialog.findViewById(R.id.btn_positive_alert)
        addToCartDialog.negativeButton = addToCartDialog.dialog.findViewById(R.id.btn_negative_alert)
        DeviceUtils.adjustDialog(this, addToCartDialog.dialog)
        dialogMessageText.text = message
        addToCartDialog.closeButton.setOnClickListener { addToCartDialog.dialog.dismiss() }
        addToCartDialog.dialog.show()
        // Registered with DialogRegistry, whose collections onDestroy clears.
        DialogRegistry.getInstance().addDialog(addToCartDialog.dialog)

        // The texts and listeners below are set after show. The close listener is set a second
        // time, and both versions only dismiss the dialog.
        addToCartDialog.positiveButton.text =
            com.google.android.play.core.appupdate.d_2.s(this, "workspace_ok")
        addToCartDialog.negativeButton.visibility = View.GONE

        addToCartDialog.positiveButton.setOnClickListener { addToCartDialog.dialog.dismiss() }
        addToCartDialog.closeButton.setOnClickListener { addToCartDialog.dialog.dismiss() }
    }

    /**
     * Needs optionsMenu to be set. The default account icon is used when there is no refresh
     * token, no profile image, or no cached bitmap for the stored user_id, which defaults to "".
     */
    fun updateAccountIcon() {
        val profileMenuItem = optionsMenu!!.findItem(R.id.action_home_account)

        if (userSession.hasRefreshToken() && userSession.isProfileImageAvailable()) {
            val userId = preferenceManager!!.getString("user_id", "")
            val bitmap: Bitmap? =
                ProfileImageCache.getProfileImage(applicationContext, userId)

            if (bitmap == null) {
                profileMenuItem.icon =
                    ContextCompat.getDrawable(this, R.drawable.ic_toolbar_account)
            } else {
                val width = bitmap.width
                val height = bitmap.height
                val maxSize = 48f
                val matrix = Matrix()
                // Scales each side to 48 px separately. For example, a 96 × 128 bitmap gets
                // factors 0.5 and 0.375, giving 48 × 48 regardless of the original aspect ratio.
                matrix.postScale(maxSize / width, maxSize / height)
                // The original bitmap is recycled right after copying; a 48 px square one is not
                // copied (createBitmap hands it back), so it is kept.
                val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
                if (scaledBitmap !== bitmap) bitmap.recycle()

                val roundedDrawable =
                    RoundedBitmapDrawableFactory.create(resources, scaledBitmap)
                roundedDrawable.isCircular = true

                val layerDrawable = LayerDrawable(arrayOf())
                val drawableId = R.drawable.ic_toolbar_account
                layerDrawable.addLayer(ContextCompat.getDrawable(this, drawableId))
                val drawableIndex = layerDrawable.addLayer(roundedDrawable)
                // The circular photo sits over the default account icon, inset 4 px on each side,
                // so the icon shows as a ring around it.
                layerDrawable.setLayerInset(drawableIndex, 4, 4, 4, 4)
                profileMenuItem.icon = layerDrawable
            }
        } else {
            profileMenuItem.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_toolbar_account)
        }
    }

    val activityBinding get() = binding

    @JvmOverloads fun addFragment(fragment: Fragment?, name: String? = null) = showFragment(fragment, name)
    @JvmOverloads fun replaceFragment(fragment: BaseFragment, name: String? = null) = replaceChildFragment(fragment, name)
    /**
     * The cast throws ClassCastException for any fragment that is not a BaseFragment.
     */
    fun replaceAndAddFragment(fragment: Fragment, name: String?) = addChildFragment(fragment as BaseFragment, name)
    fun openFragment(fragment: Fragment?) = showFragmentInBase(fragment)
    fun loadFragment(fragment: Fragment?) = showFragmentInBase(fragment)
    fun launchFragment(fragment: Fragment?) = showFragmentInBase(fragment)
    fun pushFragment(fragment: Fragment) = showOverlayFragment(fragment)
    fun completeOnboarding(refreshAll: Boolean) = resetToHome(refreshAll)
    fun showMenuBar() {
        binding.navigationBar.visibility = View.VISIBLE
    }
    fun showNavigationViews() = loadNavigationViews()
    /**
     * Only resets the flag; no fragment is removed.
     */
    fun clearOverlay() { isOverlayShown = false }
    fun selectTab(itemID: Int) = checkBottomNavItem(itemID)
    fun navigateTo(tabId: Int, args: Bundle?) = navigateToTab(tabId, args)
    fun navigateTo(fragment: Fragment?, name: String?) = showFragment(fragment, name)
    fun showError(message: String?) = showAddToCartDialog(message)
    val isDrawerMode get() = isDrawerEnabled
    fun pushFragment(fragment: Fragment?, name: String?) = showFragment(fragment, name)
    fun navigateToFragment(fragment: Fragment?, name: String?) = showFragment(fragment, name)
    /**
     * The cast gives the argument the static type BaseFragment, so this resolves to the
     * BaseFragment overload above rather than calling itself.
     */
    fun addChildFragment(fragment: Fragment, fragmentName: String?) = addChildFragment(fragment as BaseFragment, fragmentName)
    val gdprTracker get() = lorroviaUtils
    val tracker get() = lorroviaUtils
    /**
     * Assigned to the same LorroviaUtils as lorroviaUtils in onCreate and null before that point.
     */
    @JvmField var eventTracker: LorroviaUtils? = null
    fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
    }
    /** The subscriptions that end with the activity (the companion's destroy set). */
    @JvmField val compositeDisposable = destroyCompositeDisposable
    @JvmField var isForwardNavigation = false
    @JvmField var isOpenedFromColorDetail = false
    /**
     * showPreview and collapseBottomSheet only switch previewContainer between VISIBLE and GONE.
     */
    fun showPreview() {
        binding.previewContainer.visibility = View.VISIBLE
    }
    fun showColorPreview() = showPreview()
    fun collapseBottomSheet() {
        binding.previewContainer.visibility = View.GONE
    }

    /**
     * With the drawer locked, the menu button's tap runs the full onBackPressed sequence instead.
     */
    fun handleDrawerNavigation() {
        if (isDrawerEnabled) binding.drawerLayout.openDrawer(Gravity.START) else onBackPressed()
    }

    interface MainActivityListener
}
