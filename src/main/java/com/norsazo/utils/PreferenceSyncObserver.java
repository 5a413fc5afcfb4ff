/*
 * A Consumer that takes the VideoGuide found for a screen and shows its video in a
 * YoutubeVideoDialog. It registers that dialog with DialogRegistry and marks the screen's video as
 * played. The dialog's arguments carry the guide's code and the notifyParent flag.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.framework.base.YoutubeVideoDialog;
import com.norsazo.persistance.SharedPreferenceManager;

import io.reactivex.functions.Consumer;

/**
 * Shows a screen's how-to video once: the guide found for the screen opens in the video dialog and
 * the screen's "played" preference is set.
 */
public final class PreferenceSyncObserver implements Consumer<VideoGuide> {
    private final Activity activity;
    private final SharedPreferenceManager preferences;
    private final String screen;
    private final boolean notifyParent;
    private final FragmentManager fragmentManager;
    private final String tag;

    public PreferenceSyncObserver(Activity activity, SharedPreferenceManager preferences, String screen, boolean notifyParent,
                                  FragmentManager fragmentManager, String tag) {
        this.activity = activity;
        this.preferences = preferences;
        this.screen = screen;
        this.notifyParent = notifyParent;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    @Override
    public void accept(VideoGuide guide) {
        // After the fragment manager has saved its state, show() would throw
        // IllegalStateException. In that case, or on a finishing activity, the guide is dropped
        // and the played flag stays unset for a later visit.
        if (activity == null || activity.isFinishing() || fragmentManager.isStateSaved()) return;
        Bundle args = new Bundle();
        args.putString("Youtube_Video_Id", guide.getCode());
        args.putBoolean("next_msg_to_be_displayed", notifyParent);
        YoutubeVideoDialog dialog = new YoutubeVideoDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, tag);
        DialogRegistry.getInstance().register(dialog);
        // visualizer and myideas get their own keys; any other screen value, such as a colour
        // screen, sets howToVideoPlayedColor.
        preferences.setBoolean("visualizer".equals(screen) ? "howToVideoPlayerVisualizer"
                : "myideas".equals(screen) ? "howToVideoPlayedMyIdea" : "howToVideoPlayedColor", true);
    }
}
