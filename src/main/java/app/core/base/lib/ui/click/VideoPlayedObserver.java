/*
 * A LiveData observer tied to one ArFragment. It passes every emitted value, unchanged and null
 * included, together with that fragment to a static handler on ArFragment.Companion.
 */
package app.core.base.lib.ui.click;

import androidx.lifecycle.Observer;

import com.norsazo.ar.views.fragments.ArFragment;

/** Tells the AR screen whether the how-to video played (false after a playback error). */
public final class VideoPlayedObserver implements Observer<Boolean> {
    private final ArFragment fragment;

    public VideoPlayedObserver(ArFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean played) {
        ArFragment.Companion.refSetObserverForVideoPlayed10(fragment, played);
    }
}
