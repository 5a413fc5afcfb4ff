/*
 * Builds the app's side navigation drawer and routes taps on its entries. The constructor does all
 * the setup in one pass. It reads remote configuration and feature switches from shared
 * preferences and hides entries whose URL, label or switch is missing. It then fills labels from
 * string keys, composes the version footer and attaches click listeners. Footer, social and legal
 * entries go to a DrawerMenuClickListener created in the constructor, while the main navigation
 * entries come back to this presenter's onClick, which logs analytics, opens a fragment, tab or
 * colour flow through the activity and then closes the drawer.
 */
package com.norsazo.views;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.clicks.BundleBuilder;
import app.tasks.text.MessageBuilder;
import app.tasks.dispatch.AnalyticsEvents;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.ar_utils.ARGlobals;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.SearchFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColourHomeFragment;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;
import com.norsazo.views.fragments.helpcenter.VideoGuideFragment;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.myorders.MyOrdersFragment;
import com.norsazo.views.fragments.newsarticle.ArticlesListFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;
import com.norsazo.views.fragments.stores.utils.RxBus;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.d_2;
import com.google.ar.core.ArCoreApk;

import io.reactivex.subjects.PublishSubject;

/**
 * Serves both as the menu-item listener for the NavigationView and as the click listener for the
 * custom text entries placed inside the drawer layout.
 */
public final class NavigationMenuPresenter implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Host activity used for string lookups, showing fragments, selecting bottom-navigation items
     * and checking the user session in onClick.
     */
    public MainActivity activity;
    /**
     * Feature switches assigned near the end of the constructor; the earlier visibility checks use
     * the menu listener's own switches, so this field is null until that assignment.
     */
    public SwitchUtils switchUtils;
    /**
     * The NavigationView's parent cast to DrawerLayout, so the navigation view must sit directly
     * inside a DrawerLayout or construction fails with a ClassCastException; onClick uses it to
     * close the drawer.
     */
    public DrawerLayout drawer;
    /**
     * Receives tab switches for the products and my-ideas entries; the constructor fills it with
     * the MainActivity passed as navigator, which therefore must implement BaseHostListener.
     */
    public final BaseHostFragment.BaseHostListener navigator;
    /**
     * Cart count badge inside the drawer, found by id during construction.
     */
    public TextView cartCountView;
    /**
     * Account entry, visible only when the loginEnabled preference is true.
     */
    public SimpleTextView myAccountItem;


    // layouts
    public SimpleTextView accountTitle;
    /**
     * Order history entry, visible only when both loginEnabled and ecommerceSupported are true.
     */
    public SimpleTextView myOrdersItem;


    /**
     * Requires the drawer layout to be inflated already, because every view is fetched by id and
     * used without null checks; a missing id throws a NullPointerException at its first
     * setVisibility, setText or setOnClickListener call. versionNameString becomes the first piece
     * of the version footer.
     */
    public NavigationMenuPresenter(NavigationView navigationView,
                                   final MainActivity activity,
                                   MainActivity navigator,
                                   String versionNameString) {
        this.activity = activity;
        this.navigator = navigator;
        drawer = (DrawerLayout) navigationView.getParent();
        new SharedPreferenceManager(this.activity, "norsazo_configurations", 0);
        // Footer, social and legal entries are wired to this listener, and the visibility checks
        // below read configuration and switches through its fields.
        DrawerMenuClickListener menuListener = new DrawerMenuClickListener(navigationView, activity);

        ImageView facebookIcon = navigationView.findViewById(R.id.nav_facebook);
        ImageView instagramIcon = menuListener.navigationView.findViewById(R.id.nav_instagram);
        ImageView twitterIcon = menuListener.navigationView.findViewById(R.id.nav_twitter);
        ImageView youtubeIcon = menuListener.navigationView.findViewById(R.id.nav_youtube);
        ImageView pinterestIcon = menuListener.navigationView.findViewById(R.id.nav_pinterest);
        ImageView lineIcon = menuListener.navigationView.findViewById(R.id.nav_line);
        ImageView wechatIcon = menuListener.navigationView.findViewById(R.id.nav_wechat);
        ImageView weiboIcon = menuListener.navigationView.findViewById(R.id.nav_weibo);
        ImageView mailIcon = menuListener.navigationView.findViewById(R.id.nav_mail);
        SimpleTextView siteLink = menuListener.navigationView.findViewById(R.id.navigation_item_sitelink);
        SimpleTextView buyNow = menuListener.navigationView.findViewById(R.id.navigation_item_buy_now);
        SimpleTextView findPainter = menuListener.navigationView.findViewById(R.id.navigation_item_find_painter);
        // The survey item also needs cookie settings enabled and the consent SDK flag set in
        // "norsazo_preferences"; any one missing hides it.
        SimpleTextView surveyItem = menuListener.navigationView.findViewById(R.id.tv_survey);
        SimpleTextView policyItem = menuListener.navigationView.findViewById(R.id.navigation_item_policy);
        SimpleTextView cookieSettingItem = menuListener.navigationView.findViewById(R.id.navigation_cookie_setting);
        SimpleTextView accuracyItem = menuListener.navigationView.findViewById(R.id.navigation_item_accuracy);
        SimpleTextView aboutItem = menuListener.navigationView.findViewById(R.id.tv_about);
        SimpleTextView newsletterItem = menuListener.navigationView.findViewById(R.id.join_our_newsLetter);
        SimpleTextView preferenceCenterItem = menuListener.navigationView.findViewById(R.id.preference_center_manage);
        // Assigned here so the survey and cookie checks below read the consent SDK flag from the
        // norsazo_preferences file.
        menuListener.sharedPreferenceManager = new SharedPreferenceManager(menuListener.activity, "norsazo_preferences", 0);

        // Hide social links that are not configured
        if (((SharedPreferenceManager) menuListener.configHolder.preferences).getString("facebookUrl", null) == null
                || ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("facebookUrl", null).isEmpty()) {
            // A key counts as configured only when it is present and non-empty. Unlike the
            // preference center check further down, the value is not trimmed, so a value of a
            // single space keeps the icon visible.
            facebookIcon.setVisibility(View.GONE);
        }
        if (((SharedPreferenceManager) menuListener.configHolder.preferences).getString("instagramUrl", null) == null
                || ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("instagramUrl", null).isEmpty()) {
            instagramIcon.setVisibility(View.GONE);
        }
        // This icon is keyed by an id rather than a URL key, but the same null-or-empty rule
        // applies.
        if (((SharedPreferenceManager) menuListener.configHolder.preferences).getString("twitterId", null) == null
                || ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("twitterId", null).isEmpty()) {
            twitterIcon.setVisibility(View.GONE);
        }
        if (((SharedPreferenceManager) menuListener.configHolder.preferences).getString("youtubeUrl", null) == null
                || ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("youtubeUrl", null).isEmpty()) {
            youtubeIcon.setVisibility(View.GONE);
        }
        if (((SharedPreferenceManager) menuListener.configHolder.preferences).getString("pinterestUrl", null) == null
                || ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("pinterestUrl", null).isEmpty()) {
            pinterestIcon.setVisibility(View.GONE);
        }
        if (((SharedPreferenceManager) menuListener.configHolder.preferences).getString("lineUrl", null) == null
                || ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("lineUrl", null).isEmpty()) {
            lineIcon.setVisibility(View.GONE);
        }
        if (((SharedPreferenceManager) menuListener.configHolder.preferences).getString("weChatUrl", null) == null
                || ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("weChatUrl", null).isEmpty()) {
            wechatIcon.setVisibility(View.GONE);
        }
        if (((SharedPreferenceManager) menuListener.configHolder.preferences).getString("weiboUrl", null) == null
                || ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("weiboUrl", null).isEmpty()) {
            weiboIcon.setVisibility(View.GONE);
        }

        // The brand website entry is shown only when brandWebsite is non-null and not blank after
        // trimming; each failing case takes one of the GONE branches below.
        if (new SharedPreferenceManager(menuListener.activity, "norsazo_configurations", 0).getString("brandWebsite", null) != null) {
            if (!new SharedPreferenceManager(menuListener.activity, "norsazo_configurations", 0).getString("brandWebsite", null).trim()
                    .isEmpty()) {
                String siteLinkText = d_2.s(menuListener.activity, "mainmenu_connectWithUs") + " "
                        + new SharedPreferenceManager(menuListener.activity, "norsazo_configurations", 0)
                        .getString("brandWebsite", null);
                SpannableString siteLinkContent = new SpannableString(siteLinkText);
                // Rebuilt from the same key so its length marks where the website starts. With a
                // 15-character heading plus the space the span starts at 16, and an 11-character
                // website makes the text 27 long, so the underline covers 16 to 27 and the heading
                // stays plain.
                String siteLinkPrefix = d_2.s(menuListener.activity, "mainmenu_connectWithUs") + " ";
                // Underline only the website part after the prefix
                siteLinkContent.setSpan(new UnderlineSpan(), siteLinkPrefix.length(), siteLinkContent.length(), 0);
                siteLink.setText(siteLinkContent);
            } else {
                siteLink.setVisibility(View.GONE);
            }
        } else {
            siteLink.setVisibility(View.GONE);
        }

        // Buy now becomes visible only when both the configured URL and the label string are
        // non-blank. Otherwise nothing sets its visibility here, so the layout's own default
        // stands. The label is shown trimmed, and the underline flag is added to the existing
        // paint flags rather than replacing them.
        String buyNowUrl = ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("buy_now", null);
        String buyNowLabel = d_2.s(menuListener.activity, "buy_now");
        if (buyNowUrl != null && !buyNowUrl.trim().isEmpty() && !buyNowLabel.trim().isEmpty()) {
            buyNow.setText(buyNowLabel.trim());
            buyNow.setPaintFlags(buyNow.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            buyNow.setVisibility(View.VISIBLE);
        }
        // Same rule as buy now, using the find_painter key for both the configured URL and the
        // label string.
        String findPainterUrl = ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("find_painter", null);
        String findPainterLabel = d_2.s(menuListener.activity, "find_painter");
        if (findPainterUrl != null && !findPainterUrl.trim().isEmpty() && !findPainterLabel.trim().isEmpty()) {
            findPainter.setText(findPainterLabel.trim());
            findPainter.setPaintFlags(findPainter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            findPainter.setVisibility(View.VISIBLE);
        }
        // The survey item also needs cookie settings enabled and the consent SDK flag set in
        // "norsazo_preferences"; any one missing hides it.
        if (!menuListener.switchUtils.isSurveyEnabled() || !menuListener.switchUtils.isCookieSettingsEnabled()
                || !menuListener.sharedPreferenceManager.getBoolean("onetrustSDKInitialized", false)) {
            surveyItem.setVisibility(View.GONE);
        }
        // Cookie settings need both the cookie switch and the consent SDK flag; this check builds
        // a fresh SwitchUtils instead of using the listener's.
        if (!new SwitchUtils(menuListener.activity).isCookieSettingsEnabled()
                || !menuListener.sharedPreferenceManager.getBoolean("onetrustSDKInitialized", false)) {
            cookieSettingItem.setVisibility(View.GONE);
        }
        // Privacy policy and support email come from configHolder getters; null and empty both
        // hide the entry, and no trimming is done.
        if (menuListener.configHolder.getPrivacyPolicyUrl() == null || menuListener.configHolder.getPrivacyPolicyUrl().isEmpty()) {
            policyItem.setVisibility(View.GONE);
        }
        if (menuListener.configHolder.getSupportEmail() == null || menuListener.configHolder.getSupportEmail().isEmpty()) {
            mailIcon.setVisibility(View.GONE);
        }
        // Hidden when the newsletter switch is off; the same view is checked again later through
        // this presenter's switches.
        if (!menuListener.switchUtils.isNewsletterEnabled()) {
            newsletterItem.setVisibility(View.GONE);
        }
        // The preference center URL is trimmed before the emptiness test, so a whitespace-only
        // value hides the entry; its label is tested separately further down, and either failing
        // test hides it.
        if (((SharedPreferenceManager) menuListener.configHolder.preferences).getString("preferenceCenterURL", null) == null
                || ((SharedPreferenceManager) menuListener.configHolder.preferences).getString("preferenceCenterURL", null).trim().isEmpty()) {
            preferenceCenterItem.setVisibility(View.GONE);
        }
        // Listeners are attached to every entry, including those hidden above; a GONE view
        // receives no taps.
        facebookIcon.setOnClickListener(menuListener);
        instagramIcon.setOnClickListener(menuListener);
        twitterIcon.setOnClickListener(menuListener);
        youtubeIcon.setOnClickListener(menuListener);
        pinterestIcon.setOnClickListener(menuListener);
        lineIcon.setOnClickListener(menuListener);
        wechatIcon.setOnClickListener(menuListener);
        weiboIcon.setOnClickListener(menuListener);
        mailIcon.setOnClickListener(menuListener);
        siteLink.setOnClickListener(menuListener);
        buyNow.setOnClickListener(menuListener);
        findPainter.setOnClickListener(menuListener);
        surveyItem.setOnClickListener(menuListener);
        policyItem.setOnClickListener(menuListener);
        cookieSettingItem.setOnClickListener(menuListener);
        accuracyItem.setOnClickListener(menuListener);
        aboutItem.setOnClickListener(menuListener);
        newsletterItem.setOnClickListener(menuListener);
        preferenceCenterItem.setOnClickListener(menuListener);

        // App label, country, version and build revision shown in the drawer footer
        SimpleTextView appVersionView = menuListener.navigationView.findViewById(R.id.tv_appversion);
        // appLabel starts empty so the footer still has a string if the label lookup fails.
        String appLabel = "";
        String versionName;
        try {
            // If either lookup throws, the exception is only printed and versionName is set to
            // empty. appLabel keeps whatever was assigned before the failure, which is empty when
            // the first lookup is the one that fails.
            appLabel = menuListener.activity.getPackageManager().getActivityInfo(menuListener.activity.getComponentName(), 128)
                    .loadLabel(menuListener.activity.getPackageManager()).toString();
            versionName = menuListener.activity.getPackageManager().getPackageInfo(menuListener.activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        // The country code is a fixed constant, upper-cased to SG.
        String countryCode = "sg".toUpperCase();
        // Only SUPPORTED_INSTALLED counts, so a supported device without ARCore installed, or any
        // other availability result, gets no AR suffix.
        boolean arCoreInstalled = ArCoreApk.getInstance().checkAvailability(menuListener.activity) == ArCoreApk.Availability.SUPPORTED_INSTALLED;
        // The -ar suffix needs both the global USE_ARCORE switch and an installed ARCore.
        String arSuffix = ARGlobals.USE_ARCORE && arCoreInstalled ? "-ar" : "";
        StringBuilder versionText = MessageBuilder.join(versionNameString, " ", appLabel, " ", countryCode);
        versionText.append(" ");
        // Splitting on the hyphen keeps only the text before the first one, so 2.4.1-rc
        // contributes 2.4.1, while a version with no hyphen is used whole. The empty fallback from
        // the catch yields an empty piece, because splitting an empty string returns one empty
        // element.
        MessageBuilder.appendAll(versionText, versionName.split("-")[0], " (", "r", "-");
        // The footer ends with the fixed revision string, the optional -ar suffix and a closing
        // parenthesis that pairs with the one passed to appendAll above.
        appVersionView.setText(versionText.append("508144db").append(arSuffix).append(")").toString());

        // From here on the presenter's own switches drive visibility; this assignment must come
        // before the store, video, survey, newsletter and account checks below dereference it.
        this.switchUtils = new SwitchUtils(this.activity);
        new SharedPreferenceManager(this.activity, "norsazo_preferences", 0);

        // This second group of lookups covers the main navigation entries that this presenter
        // handles itself. Several ids already used above, such as tv_survey,
        // navigation_item_policy and join_our_newsLetter, are looked up again under new names for
        // their labels and visibility.
        SimpleTextView designToolTitle = navigationView.findViewById(R.id.nav_item_title);
        SimpleTextView navItemVisualizer = navigationView.findViewById(R.id.navigation_item_visualizer);
        SimpleTextView navItemColourPicker = navigationView.findViewById(R.id.navigation_item_colour_picker);
        SimpleTextView navItemProducts = navigationView.findViewById(R.id.navigation_item_products);
        SimpleTextView navItemColourSelect = navigationView.findViewById(R.id.navigation_item_colourselect);
        SimpleTextView ideaTitle = navigationView.findViewById(R.id.navigation_item_idea_title);
        SimpleTextView navItemMyIdeas = navigationView.findViewById(R.id.navigation_item_my_ideas);
        SimpleTextView navItemInspiration = navigationView.findViewById(R.id.navigation_item_inspiration);
        SimpleTextView navItemVideo = navigationView.findViewById(R.id.navigation_item_video);
        SimpleTextView navItemColourYear = navigationView.findViewById(R.id.navigation_item_colorofYear);
        SimpleTextView searchTitle = navigationView.findViewById(R.id.navigation_item_search_title);
        SimpleTextView navItemMyStores = navigationView.findViewById(R.id.navigation_item_store);
        SimpleTextView navItemProductsColour = navigationView.findViewById(R.id.navigation_item_product_color);
        SimpleTextView connectTitle = navigationView.findViewById(R.id.navigation_item_connect);
        SimpleTextView contactTitle = navigationView.findViewById(R.id.navigation_item_contactnumber);
        SimpleTextView shoppingCartTitle = navigationView.findViewById(R.id.navigation_item_shopping_title);
        SimpleTextView navItemShoppingCart = navigationView.findViewById(R.id.navigation_item_cart);
        SimpleTextView helpCenterTitle = navigationView.findViewById(R.id.navigation_item_help_center_title);
        SimpleTextView navItemVideoTutorial = navigationView.findViewById(R.id.navigation_item_video_guide);
        View layoutHowToVideo = navigationView.findViewById(R.id.layout_video_guide);
        accountTitle = navigationView.findViewById(R.id.navigation_item_account_title);
        myOrdersItem = navigationView.findViewById(R.id.navigation_my_orders);
        myAccountItem = navigationView.findViewById(R.id.navigation_my_account);
        SimpleTextView surveyTitles = navigationView.findViewById(R.id.tv_survey);
        SimpleTextView policyTitle = navigationView.findViewById(R.id.navigation_item_policy);
        SimpleTextView cookieSettingTitles = navigationView.findViewById(R.id.navigation_cookie_setting);
        SimpleTextView accuracyTitle = navigationView.findViewById(R.id.navigation_item_accuracy);
        SimpleTextView aboutTitle = navigationView.findViewById(R.id.tv_about);
        SimpleTextView footerTitle = navigationView.findViewById(R.id.navigation_item_copyright);
        SimpleTextView subfooterTitle = navigationView.findViewById(R.id.navigation_item_right);
        // Kept as a field typed as a plain TextView, unlike the other entries, which are
        // SimpleTextView.
        cartCountView = (TextView) navigationView.findViewById(R.id.tv_cart_count_notification_drawer_main);
        SimpleTextView nav_join_our_newsLetter = navigationView.findViewById(R.id.join_our_newsLetter);
        SimpleTextView nav_preference_center_manage = navigationView.findViewById(R.id.preference_center_manage);

        // Each label here is set from a string key together with the activity, replacing any text
        // from the layout.
        designToolTitle.setText(d_2.s(activity, "mainmenu_designToolTitle"));
        navItemVisualizer.setText(d_2.s(activity, "mainmenu_visualizectatitle"));
        navItemColourPicker.setText(d_2.s(activity, "colour_picker_title"));
        navItemProducts.setText(d_2.s(activity, "mainmenu_productsTitle"));
        navItemColourSelect.setText(d_2.s(activity, "mainmenu_Colours"));
        ideaTitle.setText(d_2.s(activity, "mainmenu_ideasTitle"));
        navItemMyIdeas.setText(d_2.s(activity, "mainmenu_userspacetitle"));
        navItemInspiration.setText(d_2.s(activity, "collections_title"));
        navItemVideo.setText(d_2.s(activity, "homepage_article_videos"));
        navItemColourYear.setText(d_2.s(activity, "mainmenu_colourOfTheYear"));
        searchTitle.setText(d_2.s(activity, "mainmenu_searchTitle"));

        // Registers a drawer listener that is given this presenter.
        drawer.addDrawerListener(new MainMenuDrawerListener(this));

        // The store locator entry is shown with its label only when storeLocatorEnabled is true;
        // it defaults to false when the key is absent.
        if (switchUtils.preferences.getBoolean("storeLocatorEnabled", false)) {
            navItemMyStores.setVisibility(View.VISIBLE);

            navItemMyStores.setText(d_2.s(activity, "mainmenu_searchTitle_Stores"));
        } else {
            navItemMyStores.setVisibility(View.GONE);
        }

        navItemProductsColour.setText(d_2.s(activity, "mainmenu_searchTitle_ProductsAndColours"));
        connectTitle.setText(d_2.s(activity, "mainmenu_manageMyData_connectWithUs"));
        // The cart entry and its section title share one string key.
        navItemShoppingCart.setText(d_2.s(activity, "ecommerce_shoppingcarttitle"));
        shoppingCartTitle.setText(d_2.s(activity, "ecommerce_shoppingcarttitle"));
        nav_join_our_newsLetter.setText(d_2.s(activity, "newsletter_join"));
        nav_preference_center_manage.setText(d_2.s(activity, "preference_center_manage"));

        // When the video guide is off, the whole layout_video_guide container is hidden, so its
        // title and item texts are never set.
        if (switchUtils.isVideoGuideEnabled()) {
            layoutHowToVideo.setVisibility(View.VISIBLE);
            helpCenterTitle.setText(d_2.s(activity, "help_component"));
            navItemVideoTutorial.setText(d_2.s(activity, "help_howtovideo"));
        } else {
            layoutHowToVideo.setVisibility(View.GONE);
        }

        SharedPreferenceManager preferenceManager = new SharedPreferenceManager(activity, "norsazo_configurations", 0);

        // The phone number is read straight from brandPhone with no visibility check, so a missing
        // key passes null to setText.
        contactTitle.setText(preferenceManager.getString("brandPhone", null));

        // With both switches on, an online device always gets the feedback label. Offline, the
        // label is set only if the stored consent flag is true, and the entry is hidden otherwise.
        // With either switch off nothing here runs, and the earlier check has already hidden the
        // entry.
        if (switchUtils.isSurveyEnabled() && switchUtils.isCookieSettingsEnabled()) {
            if (!NetworkUtils.isOnline(this.activity)) {
                SharedPreferenceManager prefs = new SharedPreferenceManager(this.activity, "norsazo_preferences", 0);
                if (prefs.getBoolean("onetrust_consent", false)) {
                    surveyTitles.setText(d_2.s(activity, "mainmenu_feedbacktitle"));
                } else {
                    surveyTitles.setVisibility(View.GONE);
                }
            } else {
                surveyTitles.setText(d_2.s(activity, "mainmenu_feedbacktitle"));
            }
        }

        // Applies the same online and offline rule to cookie settings, gated on the cookie switch
        // alone. An entry hidden earlier for a missing consent SDK flag stays hidden, because
        // nothing here makes it visible.
        if (switchUtils.isCookieSettingsEnabled()) {
            if (!NetworkUtils.isOnline(this.activity)) {
                SharedPreferenceManager prefs = new SharedPreferenceManager(this.activity, "norsazo_preferences", 0);
                if (prefs.getBoolean("onetrust_consent", false)) {
                    cookieSettingTitles.setText(d_2.s(activity, "mainmenu_CookiesSettings"));
                } else {
                    cookieSettingTitles.setVisibility(View.GONE);
                }
            } else {
                cookieSettingTitles.setText(d_2.s(activity, "mainmenu_CookiesSettings"));
            }
        }

        // Repeats the newsletter check through this presenter's switches; either check alone hides
        // the same view.
        if (!switchUtils.isNewsletterEnabled()) {
            nav_join_our_newsLetter.setVisibility(View.GONE);
        }

        // Hidden when its label string is empty, independent of the URL check above.
        if (d_2.s(activity, "preference_center_manage").isEmpty()) {
            nav_preference_center_manage.setVisibility(View.GONE);

        }

        // Both flags are read with a default of false, so when the keys are absent neither account
        // entry is shown.
        myAccountItem.setVisibility(
                switchUtils.preferences.getBoolean("loginEnabled", false)
                        ? View.VISIBLE
                        : View.GONE);

        // For example, loginEnabled true with ecommerceSupported false shows My Account but hides
        // My Orders.
        myOrdersItem.setVisibility(
                switchUtils.preferences.getBoolean("loginEnabled", false) && switchUtils.preferences.getBoolean("ecommerceSupported", false)
                        ? View.VISIBLE
                        : View.GONE);

        policyTitle.setText(d_2.s(activity, "account_register_acceptterms_privacy"));
        accuracyTitle.setText(d_2.s(activity, "mainmenu_connectWithUs_colourAccuracy"));
        aboutTitle.setText(d_2.s(activity, "mainmenu_aboutbutton"));

        footerTitle.setText(d_2.s(activity, "mainmenu_copyright"));
        subfooterTitle.setText(d_2.s(activity, "mainmenu_allrightsreserved"));

        // These entries are handled by onClick below; the cart entry gets its listener only in the
        // ecommerce branch.
        navItemVisualizer.setOnClickListener(this);
        navItemColourPicker.setOnClickListener(this);
        navItemProducts.setOnClickListener(this);
        navItemColourSelect.setOnClickListener(this);
        navItemMyIdeas.setOnClickListener(this);
        navItemInspiration.setOnClickListener(this);
        navItemVideo.setOnClickListener(this);
        navItemColourYear.setOnClickListener(this);
        navItemMyStores.setOnClickListener(this);
        navItemProductsColour.setOnClickListener(this);
        navItemVideoTutorial.setOnClickListener(this);

        myAccountItem.setOnClickListener(this);
        myOrdersItem.setOnClickListener(this);

        // Ecommerce support is asked of CartViewModel here rather than read from the
        // ecommerceSupported flag used for My Orders. When it is unsupported, the cart item is
        // hidden and gets no click listener.
        if (CartViewModel.isEcommerceSupported(activity)) {
            navItemShoppingCart.setVisibility(View.VISIBLE);
            shoppingCartTitle.setVisibility(View.VISIBLE);
            navItemShoppingCart.setOnClickListener(this);
        } else {
            navItemShoppingCart.setVisibility(View.GONE);
            shoppingCartTitle.setVisibility(View.GONE);
        }

        // Registered last, after all views are configured.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns true, so any menu item selection is treated as handled; the custom entries
        // navigate through onClick instead.
        return true;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Each branch logs an event and a screen with the same three values
        // before navigating. Unknown ids fall through to default and only reach the drawer-closing
        // step.
        switch (view.getId()) {
            case R.id.navigation_item_visualizer:
                AnalyticsEvents.trackEvent("visualizer", "HamMenuVisualizer", "Hamburger|Visualizer");
                AnalyticsEvents.trackScreen("visualizer", "HamMenuVisualizer", "Hamburger|Visualizer");
                activity.showFragmentInBase(new VisualizerFragment());
                break;
            // The colour entries do not open a fragment directly. They select bottom item 2 and
            // publish a bundle on the RxBus colour subject for a subscriber to act on. The picker
            // passes its title string as launch_page, while the colours entry below passes an
            // empty one.
            case R.id.navigation_item_colour_picker: {
                AnalyticsEvents.trackEvent("color_container", "HamMenuColourPickerTool", "Hamburger|Colour Picker Tool");
                AnalyticsEvents.trackScreen("color_container", "HamMenuColourPickerTool", "Hamburger|Colour Picker Tool");
                activity.checkBottomNavItem(2);
                Bundle bundle = new Bundle();
                bundle.putString("FLOW_INITIATOR", "home");
                int selectedTab = ColourHomeFragment.selectedTab;
                bundle.putString("launch_page", d_2.s(activity, "scanner_colour_picker_title"));
                ((PublishSubject) RxBus.getInstance().colourLaunchSubject).onNext(bundle);
                break;
            }
            case R.id.navigation_item_products:
                AnalyticsEvents.trackEvent("product_section", "HamMenuProducts", "Hamburger|Products");
                AnalyticsEvents.trackScreen("product_section", "HamMenuProducts", "Hamburger|Products");
                // Bottom item and tab indices differ: products selects bottom item 1 but navigates
                // to tab 4, and my ideas below pairs item 3 with tab 5.
                activity.checkBottomNavItem(1);
                navigator.navigateToTab(4, null);
                break;
            case R.id.navigation_item_colourselect: {
                AnalyticsEvents.trackEvent("color_container", "HamMenuColours", "Hamburger|Colours");
                AnalyticsEvents.trackScreen("color_container", "HamMenuColours", "Hamburger|Colours");
                activity.checkBottomNavItem(2);
                Bundle bundle2 = new Bundle();
                bundle2.putString("FLOW_INITIATOR", "home");
                int selectedTab = ColourHomeFragment.selectedTab;
                bundle2.putString("launch_page", "");
                ((PublishSubject) RxBus.getInstance().colourLaunchSubject).onNext(bundle2);
                break;
            }
            case R.id.navigation_item_my_ideas:
                AnalyticsEvents.trackEvent("all_Projects", "HamMenuMyIdeas", "Hamburger|My Ideas");
                AnalyticsEvents.trackScreen("all_Projects", "HamMenuMyIdeas", "Hamburger|My Ideas");
                activity.checkBottomNavItem(3);
                navigator.navigateToTab(5, null);
                break;
            case R.id.navigation_item_inspiration:
                AnalyticsEvents.trackEvent("ideas", "HamMenuInspiration", "Hamburger|Inspiration");
                AnalyticsEvents.trackScreen("ideas", "HamMenuInspiration", "Hamburger|Inspiration");
                // Inspiration, videos, colour of the year, stores, search and the video guide all
                // open a new fragment in the base container through showFragmentInBase.
                activity.showFragmentInBase(new InspirationFragment());
                break;
            case R.id.navigation_item_video:
                AnalyticsEvents.trackEvent("videos_play", "HamMenuVideos", "Hamburger|Videos");
                AnalyticsEvents.trackScreen("videos_play", "HamMenuVideos", "Hamburger|Videos");
                activity.showFragmentInBase(new ArticlesListFragment());
                break;
            case R.id.navigation_item_colorofYear:
                AnalyticsEvents.trackEvent("trends", "HamMenuColourOfTheYear", "Hamburger|Colour of the year");
                AnalyticsEvents.trackScreen("trends", "HamMenuColourOfTheYear", "Hamburger|Colour of the year");
                activity.showFragmentInBase(new ColourOfTheYearFragment());
                break;
            case R.id.navigation_item_store:
                AnalyticsEvents.trackEvent("stores", "HamMenuStores", "Hamburger|Stores");
                AnalyticsEvents.trackScreen("stores", "HamMenuStores", "Hamburger|Stores");
                activity.showFragmentInBase(new StoreFinderFragment());
                break;
            case R.id.navigation_item_product_color:
                AnalyticsEvents.trackEvent("main_search", "HamMenuProductsAndColours", "Hamburger|Products and Colours");
                AnalyticsEvents.trackScreen("main_search", "HamMenuProductsAndColours", "Hamburger|Products and Colours");
                activity.showFragmentInBase(new SearchFragment());
                break;
            case R.id.navigation_my_account:
                AnalyticsEvents.trackEvent("sign-in", "HamMenuAccount", "Hamburger | My Account");
                AnalyticsEvents.trackScreen("sign-in", "HamMenuAccount", "Hamburger | My Account");
                // Account handling is delegated to the activity, with an entry point string and no
                // further arguments.
                activity.handleAccountClick(" hamburger", null);
                break;
            case R.id.navigation_my_orders:
                // A valid session opens order history. Otherwise login is offered only when there
                // is no token and the device is online, so a present but invalid token or an
                // offline device does nothing apart from closing the drawer.
                if (activity.userSession.isSessionValid(activity, null)) {
                    Bundle bundles = new Bundle();
                    AnalyticsTracker.getInstance().track(bundles, "open_order_history");
                    activity.showFragment(new MyOrdersFragment(), MyOrdersFragment.class.getName());
                } else {
                    if (activity.userSession.getSessionToken() == null && NetworkUtils.isOnline(activity.getBaseContext())) {
                        // The sign-in trigger is logged with its entry point before the login
                        // fragment is shown.
                        Bundle header = BundleBuilder.create("entry_point", " hamburger");
                        AnalyticsTracker.getInstance().track(header, "successful_sign_in_trigger");
                        LoginFragment myFragment = new LoginFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("FLOW_INITIATOR", "my_orders");
                        myFragment.setArguments(bundle1);
                        activity.showFragment(myFragment, LoginFragment.class.getName());
                    }
                }
                break;
            case R.id.navigation_item_video_guide:
                AnalyticsEvents.trackEvent("video_tutorial", "HamMenuVideoGuide", "Hamburger|Video Guide");
                AnalyticsEvents.trackScreen("video_tutorial", "HamMenuVideoGuide", "Hamburger|Video Guide");
                activity.showFragmentInBase(new VideoGuideFragment());
                break;
            case R.id.navigation_item_cart:
                AnalyticsEvents.trackEvent("shopping_cart", "HamMenuShoppingCart", "Hamburger|ShoppingCart");
                AnalyticsEvents.trackScreen("shopping_cart", "HamMenuShoppingCart", "Hamburger|ShoppingCart");
                // Shown under the tag ecommerce_fragment, whereas the other showFragment calls use
                // the fragment's class name as the tag.
                activity.showFragment(new ShoppingCartFragment(), "ecommerce_fragment");
                break;
            default:
                break;
        }

        // Runs after every tap, matched or not, but closes the drawers only when the drawer is
        // open at the start edge.
        if (drawer.isDrawerOpen(android.view.Gravity.START)) {
            drawer.closeDrawers();
        }
    }

}
