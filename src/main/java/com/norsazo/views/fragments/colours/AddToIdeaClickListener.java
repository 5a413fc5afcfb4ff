/*
 * When a place selection is confirmed, builds a ColourWallPillarFragment that carries the chosen
 * position and the idea id, name and space read from the parent ColourDetailFragment, then shows
 * it. Where it goes depends on how the detail screen is hosted. If its parent fragment's target is
 * a BottomSheetChildFragment, the new fragment replaces the visualizer child container held three
 * fragment levels up. Otherwise the hosting MainActivity shows it under a fixed tag.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.ar.views.fragments.BottomSheetChildFragment;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.utils.PlaceSelectionHelper;
import com.norsazo.views.activities.MainActivity;
import androidx.fragment.app.FragmentTransaction;

public final class AddToIdeaClickListener implements PlaceSelectionHelper.PlaceSelectedListener
{
    /**
     * Pillar index passed on as the "position" argument; it is fixed when the listener is built.
     */
    public final int position;
    public final ColourDetailFragment parentFragment;

    public AddToIdeaClickListener(final ColourDetailFragment parentFragment, final int position) {
        this.parentFragment = parentFragment;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        final ColourDetailFragment parentFragment = this.parentFragment;
        final int position = this.position;
        // The idea fields are read when the user confirms, not at construction, so the values the
        // detail fragment holds at that moment are the ones passed on.
        final int ideaId = parentFragment.ideaId;
        final String ideaName = parentFragment.ideaName;
        final String ideaSpace = parentFragment.ideaSpace;
        final ColourWallPillarFragment instance = new ColourWallPillarFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putInt("idea_id", ideaId);
        arguments.putString("idea_name", ideaName);
        arguments.putString("idea_space", ideaSpace);
        instance.setArguments(arguments);
        Fragment fragment = parentFragment.requireParentFragment().getTargetFragment();
        String.valueOf(fragment);
        if (fragment != null && fragment instanceof BottomSheetChildFragment) {
            // The new fragment takes over the bottom sheet's target and request code, so its
            // results go to the same receiver.
            instance.setTargetFragment(fragment, fragment.getTargetRequestCode());
            // Walks three parents up from the detail fragment to the one whose child manager owns
            // the visualizer container. Every level must exist at this point.
            fragment = parentFragment.getParentFragment().getParentFragment().getParentFragment();
            final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            final FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.visualizer_child_fragment_container, instance, ColourWallPillarFragment.class.getName());
            transaction.commit();
        }
        else {
            // This branch requires the detail fragment to be attached to a MainActivity.
            final MainActivity mainActivity = (MainActivity)parentFragment.getActivity();
            mainActivity.showFragment(instance, "tag_add_color_idea_project");
        }
    }
}
