/*
 * Handles taps on the navigation drawer's entries, with each view id choosing a branch. A branch
 * logs analytics and then opens a screen, opens a dialog or opens a link read from stored
 * configuration. Most links come from configHolder's preferences, while the brand website is read
 * straight from the norsazo_configurations store. Whatever branch runs, including the early exits
 * when a link is missing, the drawer is closed afterwards if it is open. Cookie settings lead to
 * showPreferenceCenter, which reuses or creates the consent fragment and records it in
 * DialogRegistry.
 */
package com.norsazo.views;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.CookieDialog;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.utils.onetrust.DialogCloseListener;
import com.norsazo.utils.onetrust.OneTrustConsent;
import com.norsazo.views.activities.DialogClickListener;
import com.norsazo.views.activities.LinkClickableSpan;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.ColourAccuracyFragment;
import com.norsazo.views.fragments.ThirdPartyListFragment;
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet;
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.d_2;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import app.tasks.dispatch.AnalyticsEvents;
import app.tasks.text.MessageBuilder;

public final class DrawerMenuClickListener implements View.OnClickListener {

  public SharedPreferenceManager sharedPreferenceManager;
  public NavigationView navigationView;
  public DrawerLayout drawerLayout;
  /**
   * switchUtils answers the feature checks and configHolder supplies the stored preferences. They
   * are two separate SwitchUtils instances built on the same activity.
   */
  public SwitchUtils switchUtils;
  public SwitchUtils configHolder;
  public MainActivity activity;

  public DrawerMenuClickListener(NavigationView navigationView, MainActivity activity) {
    this.activity = activity;
    this.navigationView = navigationView;
    // The cast requires the navigation view to be a direct child of a DrawerLayout; otherwise
    // construction throws ClassCastException.
    drawerLayout = (DrawerLayout) navigationView.getParent();
    switchUtils = new SwitchUtils(this.activity);
    configHolder = new SwitchUtils(this.activity);
    new OTPublishersHeadlessSDK(activity);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_survey:
        //Analytics Event, Screen name to be :HamMenuFeedback
        AnalyticsEvents.trackMenuEvent(
            "feedback",
            "HamMenuFeedback",
            "Hamburger|Feedback");
        AnalyticsEvents.trackMenuScreen(
            "feedback",
            "HamMenuFeedback",
            "Hamburger|Feedback");
        // Feedback forms open only when feedback is enabled, the general switch is enabled and the
        // activity is set. If any of these checks fails, the tap only logs analytics and closes
        // the drawer.
        if (switchUtils.isFeedbackEnabled()) {
          if (switchUtils.isEnabled()) {
            if (activity != null) {
              // Without consent for category C0003 the forms are not loaded. A CookieDialog is
              // shown instead, with its settings link underlined through HTML u tags, and both the
              // link and the close button are wired to that same dialog.
              if (OneTrustConsent.hasConsent(activity, "C0003")) {
                activity.lorroviaUtils.loadFeedbackForms("Menu");
              } else {
                CookieDialog cookieDialog = new CookieDialog();
                cookieDialog.show(
                    activity,
                    d_2.s(activity, "functional_cookies_Title"),
                    d_2.s(activity, "functional_cookies_Description"));
                cookieDialog.settingsLink.setText(
                    Html.fromHtml(
                        MessageBuilder.newBuilder("<u>")
                            .append(d_2.s(activity, "mainmenu_CookiesSettings"))
                            .append("</u>")
                            .toString()));
                cookieDialog.settingsLink.setOnClickListener(
                    new LinkClickableSpan(activity, cookieDialog, 1));
                cookieDialog.closeButton.setOnClickListener(new DialogClickListener(cookieDialog, 1));
              }
            }
          }
        }
        break;
      case R.id.tv_about:
        //Analytics Event, Screen name to be :HamMenuAbout
        AnalyticsEvents.trackMenuEvent(
            "about",
            "HamMenuAbout",
            "Hamburger|About");
        AnalyticsEvents.trackMenuScreen(
            "about",
            "HamMenuAbout",
            "Hamburger|About");
        activity.showFragmentInBase(new ThirdPartyListFragment());
        break;
      case R.id.navigation_item_sitelink:
        // Reads the raw configuration store, not configHolder; a missing brandWebsite gives null
        // and no link is opened.
        String brandWebsite =
            new SharedPreferenceManager(activity, "norsazo_configurations", 0)
                .getString("brandWebsite", null);
        if (brandWebsite == null) {
          break;
        }
        // Prefix a scheme when the configured website has none
        String siteUrl =
            !brandWebsite.startsWith("http://") && !brandWebsite.startsWith("https://")
                ? MessageBuilder.concat("http://", brandWebsite)
                : brandWebsite;
        AppUtils.openUrl(activity, siteUrl);
        break;
      case R.id.navigation_item_buy_now:
        // A missing key returns null and no link is opened; the same applies to find_painter
        // below.
        String buyNowUrl =
            ((SharedPreferenceManager) configHolder.preferences).getString("buy_now", null);
        if (buyNowUrl == null) {
          break;
        }
        // The stored value is trimmed first, so spaces around it in the configuration do not reach
        // the URL.
        AppUtils.openUrl(activity, buyNowUrl.trim());
        break;
      case R.id.navigation_item_find_painter:
        String findPainterUrl =
            ((SharedPreferenceManager) configHolder.preferences).getString("find_painter", null);
        if (findPainterUrl == null) {
          break;
        }
        AppUtils.openUrl(activity, findPainterUrl.trim());
        break;
      case R.id.navigation_cookie_setting:
        // Analytics Event, Screen name to be :HamMenuCookiesSettings
        AnalyticsEvents.trackScreen(
            "HamMenuCookiesSettings",
            "Hamburger|Cookies Settings");
        Bundle bundle = new Bundle();
        bundle.putInt("choice", 1);
        // The revisit_categories event with choice 1 is logged before either consent path runs, so
        // it is recorded even when the error dialog follows.
        AnalyticsTracker.getInstance().logEvent(bundle, "revisit_categories");
        // The stored onetrustSDKInitialized flag decides the path: true opens the preference
        // centre, while false or an absent key shows a fixed error dialog.
        boolean isOnetrustSDKInitialized =
            sharedPreferenceManager.getBoolean("onetrustSDKInitialized", false);
        if (isOnetrustSDKInitialized) {
          showPreferenceCenter();
        } else {
          final Dialog dialog = new Dialog(activity);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          // Back presses and outside taps cannot dismiss the dialog; only the close image and the
          // yes button, both wired to DialogCloseListener, close it.
          dialog.setCancelable(false);
          dialog.setContentView(R.layout.layout_custom_alert_dialog);
          ImageView no = dialog.findViewById(R.id.close);
          TextView tvDia = dialog.findViewById(R.id.txt_dia);
          Button btnYes = dialog.findViewById(R.id.btn_yes);
          View btnNo = dialog.findViewById(R.id.btn_no);
          // The error dialog uses a single button, so the no button is hidden and the yes button
          // carries the error title.
          btnNo.setVisibility(View.GONE);
          btnYes.setText("Error Occured");
          tvDia.setText("Something went wrong, please try again later.");
          no.setOnClickListener(new DialogCloseListener(dialog, 0));
          btnYes.setOnClickListener(new DialogCloseListener(dialog, 0));
          LinearLayout.LayoutParams terms_params =
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT);
          terms_params.setMargins(10, 20, 10, 0);
          tvDia.setLayoutParams(terms_params);
          // The cast assumes the yes button sits in a RelativeLayout. Removing ALIGN_PARENT_END
          // stops it being pinned to its parent's end edge.
          RelativeLayout.LayoutParams params =
              (RelativeLayout.LayoutParams) btnYes.getLayoutParams();
          params.removeRule(RelativeLayout.ALIGN_PARENT_END);
          btnYes.setLayoutParams(params);
          dialog.show();
          // Once shown, the dialog is recorded in DialogRegistry, just as showPreferenceCenter
          // records its fragment.
          DialogRegistry.getInstance().addDialog(dialog);
        }

        break;
      case R.id.navigation_item_policy:
        // Analytics Event, Screen name to be :HamMenuPrivacyPolicy
        AnalyticsEvents.trackScreen(
            "HamMenuPrivacyPolicy", "Hamburger|Privacy Policy");

        AppUtils.openUrl(activity, configHolder.getPrivacyPolicyUrl());
        break;
      case R.id.preference_center_manage:
        AnalyticsEvents.trackScreen(
            "HamMenuManagePreference", "Hamburger|Manage Preference");
        // The preference centre URL is passed as stored, without the trim or null check used for
        // buy_now, so a missing key hands null to AppUtils.openUrl.
        AppUtils.openUrl(
            activity,
            ((SharedPreferenceManager) configHolder.preferences).getString("preferenceCenterURL", null));
        break;
      case R.id.nav_mail:
        activity.sendEmail();
        break;
      case R.id.navigation_item_accuracy:
        /*
         * Analytics Event, Screen name to be :HamMenuColourAccuracy
         **/
        AnalyticsEvents.trackScreen(
            "HamMenuColourAccuracy",
            "Hamburger|Colour Accuracy");
        activity.showFragmentInBase(new ColourAccuracyFragment());
        break;
      case R.id.nav_facebook:
        // Each social entry opens the stored value for its key as is, again without the trim or
        // null check used for buy_now and find_painter. The Twitter entry reads the twitterId key.
        AppUtils.openUrl(
            activity,
            ((SharedPreferenceManager) configHolder.preferences).getString("facebookUrl", null));
        break;
      case R.id.nav_pinterest:
        AppUtils.openUrl(
            activity,
            ((SharedPreferenceManager) configHolder.preferences).getString("pinterestUrl", null));
        break;
      case R.id.nav_instagram:
        AppUtils.openUrl(
            activity,
            ((SharedPreferenceManager) configHolder.preferences).getString("instagramUrl", null));
        break;
      case R.id.nav_line:
        AppUtils.openUrl(
            activity,
            ((SharedPreferenceManager) configHolder.preferences).getString("lineUrl", null));
        break;
      case R.id.nav_twitter:
        AppUtils.openUrl(
            activity,
            ((SharedPreferenceManager) configHolder.preferences).getString("twitterId", null));
        break;
      case R.id.nav_wechat:
        AppUtils.openUrl(
            activity,
            ((SharedPreferenceManager) configHolder.preferences).getString("weChatUrl", null));
        break;
      case R.id.nav_weibo:
        AppUtils.openUrl(
            activity,
            ((SharedPreferenceManager) configHolder.preferences).getString("weiboUrl", null));
        break;
      case R.id.nav_youtube:
        AppUtils.openUrl(
            activity,
            ((SharedPreferenceManager) configHolder.preferences).getString("youtubeUrl", null));
        break;
      case R.id.join_our_newsLetter:
        // The newsletter sheet opens only when online, with newsletter_from set to HamburgerMenu
        // in its arguments. When offline, NetworkUtils.showDescriptionDialog is called instead and
        // no sheet opens.
        if(NetworkUtils.isOnline(view.getContext())){
          NewsLetterBottomSheet newsLetterBottomSheet= new NewsLetterBottomSheet();
          Bundle arguements = new Bundle();
          arguements.putString("newsletter_from",  "HamburgerMenu");
          newsLetterBottomSheet.setArguments(arguements);
          newsLetterBottomSheet.setStyle(
              DialogFragment.STYLE_NORMAL,
              R.style.BottomSheetDialogStyle);
          newsLetterBottomSheet.show(activity.getSupportFragmentManager(), "");
        } else {
          NetworkUtils.showDescriptionDialog(view.getContext(), d_2.s(view.getContext(),"newsletter_error_msg"),null);
        }
        break;
      default:
        break;
    }
    // Runs after every branch, including the breaks taken when a link is missing and the default
    // case. As a result, any tap handled here leaves an open drawer closed.
    if (drawerLayout.isOpen()) {
      drawerLayout.close();
    }
  }

  /**
   * Looks up an existing PreferenceCenter fragment by tag and creates one only when none is found.
   * It then shows the fragment under that tag and records it in DialogRegistry.
   */
  public final void showPreferenceCenter() {
    final String PREFERENCE_CENTER = "PreferenceCenter";
    PreferenceCenterFragment preferenceCenterFragment = (PreferenceCenterFragment) activity.getSupportFragmentManager().findFragmentByTag(PREFERENCE_CENTER);

    if (preferenceCenterFragment == null) {
      preferenceCenterFragment = new PreferenceCenterFragment();
    }
    preferenceCenterFragment.show(activity.getSupportFragmentManager(), PREFERENCE_CENTER);
    DialogRegistry.getInstance().addFragment(preferenceCenterFragment);


  }
}
