// App click step under its R8 name: the sign-in prompt's button opens the login screen for the
// prompt's source (MainActivity's account entry).
package a.a.a.a.b.f;

import android.view.View;

import com.norsazo.views.activities.MainActivity;

public final class k implements View.OnClickListener {
    public final MainActivity activity;
    public final String source;

    public k(MainActivity activity, String source, String startScreen, String endScreen) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored. Every click calls handleAccountClick with the source fixed
        // at construction and null as the second argument.
        activity.handleAccountClick(source, null);
    }
}
