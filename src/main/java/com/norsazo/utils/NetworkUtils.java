/*
 * Provides static helpers for connection checks and error display. isOnline reads the active
 * network's transports, and showErrorDialog builds a single error dialog that is kept in the
 * static field errorDialog. showAlert relies on that shared field to tell whether its call created
 * a new dialog, and only then attaches its callback. showDescriptionDialog shows the message in a
 * bottom sheet on MainActivity's fragment manager instead.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.views.ErrorBottomSheet;
import com.norsazo.views.activities.MainActivity;

import app.ui.clicks.BundleBuilder;

/**
 *  Class to provide utilities of Network.
 */
public final class NetworkUtils {
  /** The last confirmation dialog a screen put up (UserProfileFragment's unsaved-changes prompt). */
  public static AlertViewDialog dialog;

  /**
   * The most recent dialog built by showErrorDialog. It is kept after dismissal and reused as the
   * check for whether a dialog is already showing.
   */
  public static Dialog errorDialog;
  public static AlertViewDialog dialogHost;

  /**
   * Check network connectivity.
   */
  public static boolean isOnline(final Context context) {
    // Returns false when the context, the connectivity service or the active network's
    // capabilities are missing. It returns true only for cellular, Wi-Fi or Ethernet transports.
    boolean isOnline = false;
    if (context == null) {
      return isOnline;
    }
    ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      return isOnline;
    }

    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
    if (networkCapabilities == null) {
      return isOnline;
    }

    isOnline = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

    return isOnline;
  }

  /**
   * Static function to show the error dialog
   *
   * @param context  Mandatory parameter for showing dialog
   * @param errorMsg Message to be displayed
   */
  public static void showErrorDialog(
          final Context context, final String errorMsg, final boolean finishOnClose) {
    Spannable messageSpannable = new SpannableStringBuilder(errorMsg);
    if (context != null) {
      // Drops a dialog whose owner activity is destroyed, so a new one is built for the current
      // context.
      if (errorDialog != null && errorDialog.getOwnerActivity() != null
              && errorDialog.getOwnerActivity().isDestroyed()) {
        errorDialog = null;
      }
      // While a dialog is showing, a second call does nothing and its message is dropped.
      if (errorDialog == null || !errorDialog.isShowing()) {
        errorDialog = new Dialog(context);
        if (context instanceof Activity) {
          errorDialog.setOwnerActivity((Activity) context);
        }
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot dismiss the dialog; the close button and its
        // listener handle closing.
        errorDialog.setCancelable(false);

        errorDialog.setContentView(R.layout.layout_error_dialog_title_message);
        DeviceUtils.adjustDialog(context, errorDialog);

        // Get the close button and title views from the Dialog layout
        final ImageView closeBtn = errorDialog.findViewById(R.id.error_dialog_close);
        final SimpleTextView dialogTitle = errorDialog.findViewById(R.id.error_dialog_title);

        // Update the dialog view
        dialogTitle.setText(messageSpannable, TextView.BufferType.SPANNABLE);
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        closeBtn.setOnClickListener(new ErrorDialogClickListener(context, finishOnClose));
        errorDialog.show();
      }
    }
  }

  /**
   * A null Boolean is treated as false.
   */
  public static void showErrorDialog(final Context context, final String errorMsg, final Boolean finishOnClose) {
    showErrorDialog(context, errorMsg, Boolean.TRUE.equals(finishOnClose));
  }

  /** The error dialog with this message; the callback's onConfirm runs when the dialog is closed. */
  public static void showAlert(final Context context, final String message, final DialogCallback callback) {
    // If a dialog was already showing, errorDialog stays the same object as previous and no
    // callback is attached. The callback therefore runs only for the dialog this call created.
    final Dialog previous = errorDialog;
    showErrorDialog(context, message, false);
    if (callback != null && errorDialog != null && errorDialog != previous) {
      errorDialog.setOnDismissListener(d -> callback.onConfirm());
    }
  }

  /**
   * Show description dialog with a message.
   */
  public static void showDescriptionDialog(
          final Context context, final String message, final BackPressCallback listener) {
    if (context == null) return;
    final Bundle bundle = BundleBuilder.of("description", message);
    final ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet();
    errorBottomSheet.setArguments(bundle);
    // The context must be a MainActivity, or the cast throws.
    final FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
    errorBottomSheet.dialogListener = listener;
    errorBottomSheet.show(fragmentManager, ErrorBottomSheet.TAG);
  }

  public interface DialogCallback {
    void onConfirm();

    /**
     * Defaults to doing nothing, so implementers only need onConfirm.
     */
    default void onDismiss() {
    }
  }

  public interface DialogListener {
    void onConfirm();
  }
}
