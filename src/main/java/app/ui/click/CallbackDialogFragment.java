/*
 * A DialogFragment with a public listener slot, which stays null until a caller assigns it. Events
 * arrive as plain ints.
 */
package app.ui.click;

import androidx.fragment.app.DialogFragment;

/** A dialog whose buttons report to its listener by event number (ClickDispatcher 1: event 6 after dismiss). */
public class CallbackDialogFragment extends DialogFragment {
    public EventListener listener;

    public interface EventListener {
        void onEvent(int event);
    }
}
