/*
 * One object serving two callback interfaces over a shared target. onConfirm needs target to be a
 * ColourDetailFragment, and onFailure needs it to be a Fragment.
 */
package app.ui.click;

import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.norsazo.utils.PlaceSelectionHelper;
import com.norsazo.views.fragments.colours.ColourDetailFragment;

/**
 * Callback chosen by kind: 7 starts a colour detail screen's next pillar animation when one ends,
 * 10 asks the user to switch on location when the store finder's settings check fails (the
 * result comes back to the fragment as request 999).
 */
public final class TaggedCallback implements PlaceSelectionHelper.PlaceSelectedListener, OnFailureListener {
    public final Object target;
    public final int kind;

    public TaggedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        ((ColourDetailFragment) target).startExpandAnimation();
    }

    @Override
    public void onFailure(Exception e) {
        // Only a ResolvableApiException carries a resolution that can be shown. Any other failure
        // passes through here with nothing shown.
        if (e instanceof ResolvableApiException) {
            // Any exception while starting the resolution is caught, such as the
            // IllegalStateException a detached fragment throws, so the failed check ends quietly.
            try {
                ((Fragment) target).startIntentSenderForResult(((ResolvableApiException) e).getResolution().getIntentSender(), 999, null, 0, 0, 0, null);
            } catch (Exception ignored) {
            }
        }
    }
}
