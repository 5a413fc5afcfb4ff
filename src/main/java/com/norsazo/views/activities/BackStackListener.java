package com.norsazo.views.activities;

import androidx.fragment.app.FragmentManager;

/**
 * Listener fired on every back stack change of the activity's fragment manager.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener
{
    public final MainActivity activity;

    public BackStackListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged()
    {
        // Looks up the fragment in the main container; the result is not used.
        this.activity.getSupportFragmentManager().findFragmentById(this.activity.binding.fragmentContainer.getId());
    }
}
