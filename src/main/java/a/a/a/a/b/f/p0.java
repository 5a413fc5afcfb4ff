// App click step under its R8 name (kind 8): "continue as guest" of the checkout sign-in dialog
// closes the dialog and tells the caller.
package a.a.a.a.b.f;

import android.view.View;

import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.NetworkUtils;

public final class p0 implements View.OnClickListener {
    /**
     * Held only for its overlayView, which every click dismisses.
     */
    public final AuthRepository repository;
    public final NetworkUtils.DialogCallback callback;

    public p0(int kind, AuthRepository repository, NetworkUtils.DialogCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // dismiss is called before onDismiss, so the callback always runs after the overlay has
        // been told to close, and the clicked view is never consulted.
        repository.overlayView.dismiss();
        callback.onDismiss();
    }
}
