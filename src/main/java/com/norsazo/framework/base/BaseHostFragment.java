/*
 * Base for a bottom-tab host whose only view is a FrameLayout. Every screen of the tab is placed
 * in it through the child fragment manager, so each tab keeps its own back stack. onViewCreated
 * adds contentFragment as the first screen, so contentFragment must be set before the view is
 * created. Back, reset and home navigation all work on that child stack, where entry 0 is the
 * first screen.
 */
package com.norsazo.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.utils.AuthRepository;
import com.norsazo.views.activities.MainActivity;

/**
 * A bottom-tab host: it shows its content fragment first and keeps the screens opened from the tab
 * on its own back stack; the activity's chrome follows the top screen.
 */
public abstract class BaseHostFragment extends Fragment {
    /** The activity that switches the tabs. */
    public interface BaseHostListener {
        void navigateToTab(int tabId, Bundle args);
    }

    /** The host's one view: the container of its screens. */
    public static final class HostBinding {
        public final FrameLayout fragmentContainer;
        public final FrameLayout container;

        HostBinding(FrameLayout root) {
            fragmentContainer = container = root;
        }
    }

    public HostBinding binding, hostBinding;
    public Fragment contentFragment;
    public AuthRepository sessionHelper;
    /** The progress bar a screen of this tab shows while an assisted purchase loads, or null. */
    public View assistedPurchaseProgressBar;

    public abstract int getIconRes();

    public abstract int getTabIndex();

    public abstract String getTitle(MainActivity mainActivity);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Every tab's container gets this same id; lookups stay separate because each host
        // searches only its own child fragment manager.
        root.setId(com.norsazo.cooper.sg.dulux.R.id.child_fragment_container);
        binding = hostBinding = new HostBinding(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sessionHelper = AuthRepository.getInstance(requireContext());
        getChildFragmentManager().addOnBackStackChangedListener(new BackStackChangedListener(this));
        // The check keeps the first screen from being added twice when the view is rebuilt while
        // the child manager still holds a fragment in the container.
        if (contentFragment != null && getChildFragmentManager().findFragmentById(binding.fragmentContainer.getId()) == null) {
            addFragment(contentFragment, null);
        }
    }

    /** The screen on top of this tab, or null. */
    public Fragment getVisibleFragment() {
        return binding == null ? null : getChildFragmentManager().findFragmentById(binding.fragmentContainer.getId());
    }

    public Fragment getVisibleChildFragment() {
        return getVisibleFragment();
    }

    public void clearChildFragments() {
        resetNavigation();
    }

    /** Opens a screen on top of this tab. */
    public void addFragment(Fragment fragment, String tag) {
        // Using replace with addToBackStack makes even the first screen a back stack entry, which
        // is why the back and reset logic treat a count of 1 as the tab's root.
        getChildFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Goes back to the tab's first screen. */
    public void resetNavigation() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            // Popping entry 1 inclusively removes every screen above the root. With three entries,
            // entries 1 and 2 go and entry 0 stays; with one entry or none, nothing happens.
            manager.popBackStack(manager.getBackStackEntryAt(1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Closes the top screen of this tab; the first screen is left to the activity. */
    public boolean onBackPressed() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            Fragment top = getVisibleFragment();
            // A BaseFragment on top decides for itself and its answer is returned as is, so it
            // must pop itself if it wants to close.
            if (top instanceof BaseFragment) return ((BaseFragment) top).onBackPressed();
            manager.popBackStack();
            return true;
        }
        return false;
    }

    /** Back to the home tab, this tab's own screens closed first. */
    public void navigateToHome() {
        // Closes this tab's screens first, then casts the activity to MainActivity and asks it for
        // tab id 1, so this works only inside that activity.
        resetNavigation();
        ((MainActivity) requireActivity()).navigateToTab(1, null);
    }

    /** Closes the sheets and dialogs shown over this tab's screens. */
    public void dismissPopups() {
        // Closes only the dialog fragments held by this tab's child manager; allowing state loss
        // avoids an exception when state has already been saved.
        for (Fragment fragment : getChildFragmentManager().getFragments())
            if (fragment instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
    }

    public void dismissAssistedPurchaseProgressBar() {
        // Hides the bar rather than removing it, and does nothing while no screen has set one.
        if (assistedPurchaseProgressBar != null) assistedPurchaseProgressBar.setVisibility(View.GONE);
    }
}
