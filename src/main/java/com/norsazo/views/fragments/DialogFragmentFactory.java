/*
 * Builds a one-button dialog from a message and a button text stored in the arguments bundle. To
 * hide the close icon, a caller sets the static isInfoDialog just before newInstance. showDialog
 * stores the click listener, applies cancelable and raises isShowing, which onDismiss lowers
 * again. The yes button goes through ActionClickListener with this fragment, and the close icon
 * only dismisses.
 */
package com.norsazo.views.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.cooper.sg.dulux.R;

import app.ui.click.ActionClickListener;

/**
 * One-button message dialog (add-to-cart failure, colour or product already in the idea, sign-in
 * prompt). The button dismisses it and then runs the caller's listener.
 */
public class DialogFragmentFactory extends DialogFragment {
    public static final String TAG = DialogFragmentFactory.class.getName();
    /** Set before newInstance: the next dialog is a plain notice without the close icon. */
    public static boolean isInfoDialog;
    /** True while such a dialog is on screen. */
    public static boolean isShowing;
    /**
     * Held only in memory. Unlike the message and button text, it is not saved in the arguments.
     */
    public View.OnClickListener clickListener;
    /**
     * The per-dialog copy of isInfoDialog, taken in newInstance.
     */
    private boolean infoDialog;

    public static DialogFragmentFactory newInstance(String message, String buttonText) {
        DialogFragmentFactory dialog = new DialogFragmentFactory();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("button_text", buttonText);
        dialog.setArguments(args);
        dialog.infoDialog = isInfoDialog;
        // Resetting the flag makes it apply to one dialog only. The next newInstance call shows
        // the close icon again unless the flag is set first.
        isInfoDialog = false;
        return dialog;
    }

    public static DialogFragmentFactory create(String message, String buttonText) {
        return newInstance(message, buttonText);
    }

    public void show(FragmentManager manager, View.OnClickListener listener, Boolean cancelable) {
        showDialog(manager, listener, cancelable);
    }

    public void showDialog(FragmentManager manager, View.OnClickListener listener, Boolean cancelable) {
        clickListener = listener;
        // null keeps the current cancelable setting, while true or false overrides it.
        if (cancelable != null) setCancelable(cancelable);
        // Raised before show is called, so the flag is already true while the show transaction is
        // pending.
        isShowing = true;
        show(manager, TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_custom_alert_dialog, container, false);
        ((TextView) view.findViewById(R.id.txt_dia)).setText(requireArguments().getString("message"));
        TextView button = view.findViewById(R.id.btn_yes);
        button.setText(requireArguments().getString("button_text"));
        button.setOnClickListener(new ActionClickListener(this, 8));
        // The layout's second button is hidden, which leaves a single action.
        view.findViewById(R.id.btn_no).setVisibility(View.GONE);
        View close = view.findViewById(R.id.close);
        close.setVisibility(infoDialog ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Lowered on every dismissal, whether by button, close icon, or back press when the dialog
        // is cancelable.
        isShowing = false;
        super.onDismiss(dialog);
    }
}
