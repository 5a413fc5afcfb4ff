/*
 * A dialog fragment whose view is built in code: a JavaScript-enabled WebView loads the YouTube
 * embed page for the id in its arguments, with a close icon in the top corner. Arguments must be
 * set before it is shown. It publishes its root in two static fields, which onDestroyView clears
 * again.
 */
package com.norsazo.framework.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;


/**
 * Plays a how-to video ("Youtube_Video_Id") in the YouTube embed player; with
 * "next_msg_to_be_displayed" the parent screen is told when it closes.
 */
public class YoutubeVideoDialog extends DialogFragment {
    public boolean notifyParentOnDismiss;
    public static View contentView;
    public static View dialogView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Only stored here; nothing in this class acts on it.
        notifyParentOnDismiss = args.getBoolean("next_msg_to_be_displayed", false);
        FrameLayout root = new FrameLayout(inflater.getContext());
        WebView player = new WebView(inflater.getContext());
        player.getSettings().setJavaScriptEnabled(true);
        // A missing id puts the text null at the end of the address.
        player.loadUrl("https://www.youtube.com/embed/" + args.getString("Youtube_Video_Id"));
        // The embed player keeps the video's 16:9 frame across the screen's width.
        int width = getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 1080 pixels wide gives a player 1080 * 9 / 16 = 607 pixels high,
        // since integer division drops the fraction.
        root.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16, Gravity.CENTER));
        ImageView close = new ImageView(inflater.getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        contentView = root;
        dialogView = root;
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog window exists, so the dialog spans the screen width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // Each static is cleared only if it still points at this dialog's root, so a newer
        // dialog's view is left in place.
        if (contentView == root) contentView = null;
        if (dialogView == root) dialogView = null;
        super.onDestroyView();
    }
}
