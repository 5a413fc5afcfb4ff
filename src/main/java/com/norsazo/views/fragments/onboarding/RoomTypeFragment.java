/*
 * First-time onboarding screen where the user picks a room type from a three-column grid of nine
 * icons. onViewCreated chooses phone or tablet icons, pairs each icon with the room name at the
 * same index into RoomType entries, and hands them to RoomTypeAdapter. When the new-project sheet
 * reports a save, the sheet is dismissed and a toast confirms the project. Two seconds later,
 * showTooltips moves the activity to its home tab and puts TooltipFragment in the onboarding
 * container.
 */
package com.norsazo.views.fragments.onboarding;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher4;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.RecyclerWithToolbarBaseBinding;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.TooltipFragment;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class RoomTypeFragment extends BaseFragment implements BaseScreenListener,
        RoomTypeAdapter.RoomTypeClickListener, NewProjectBottomSheet.OnItemSaveListener {

    public static final String TAG = RoomTypeFragment.class.getName();
    public RecyclerWithToolbarBaseBinding binding;
    public RoomTypeAdapter roomTypeAdapter;
    public IdeaViewModel viewModel;
    public final CompositeDisposable
            disposables = new CompositeDisposable();
    public NewProjectBottomSheet dialog;
    /**
     * Phone icons; each index pairs with the same index in roomNames, and onViewCreated replaces
     * this reference with imageNewResources on tablets.
     */
    public int[] imageResources = {R.drawable.ic_bathroom_icon, R.drawable.ic_bedroom_icon, R.drawable.ic_kidsroom_icon, R.drawable.ic_dining_room_icon,
            R.drawable.ic_hall_icon, R.drawable.ic_office_icon, R.drawable.ic_kitchen_icon, R.drawable.ic_livingroom_icon, R.drawable.ic_others_icon};
    /**
     * Tablet icons in the same room order as imageResources.
     */
    public final int[] imageNewResources = {R.drawable.ic_bathroom_tab_icon,
            R.drawable.ic_bedroom_tab_icon,
            R.drawable.ic_kidsroom_tab_icon,
            R.drawable.ic_dining_room_tab_icon,
            R.drawable.ic_hall_tab_icon,
            R.drawable.ic_office_tab_icon,
            R.drawable.ic_kitchen_tab_icon,
            R.drawable.ic_livingroom_tab_icon, R.drawable.ic_others_tab_icon};

    /**
     * Room titles, read once at construction and kept in the same order as both icon arrays; all
     * three arrays hold nine entries.
     */
    public final String[] roomNames = {
            d_2.s(getActivity(), "workspace_projects_onboarding_bathrooms"),
            d_2.s(getActivity(), "workspace_projects_onboarding_bedroom"),
            d_2.s(getActivity(), "onboarding_kidsroom_text"),
            d_2.s(getActivity(), "workspace_projects_onboarding_diningRoom"),

            d_2.s(getActivity(), "onboarding_hall_text"),
            d_2.s(getActivity(), "onboarding_office_text"),
            d_2.s(getActivity(), "workspace_projects_onboarding_kitchen"),
            d_2.s(getActivity(), "workspace_projects_onboarding_livingRoom"),
            d_2.s(getActivity(), "akzo_products_category_other")
    };
    /**
     * Given to showToolbarWithSkipButton as the skip and back handlers.
     */
    public final ClickDispatcher4 onSkipClick = new ClickDispatcher4(this, 20);
    public final ClickDispatcher onBackClick = new ClickDispatcher(this, 18);


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RecyclerWithToolbarBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding_room_type, container, false);
        return binding.getRoot();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing, not disposing, keeps the set open for the subscriptions of a recreated
        // view.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public final void onItemSaveReturn(MyIdeaName myIdeaName) {
        // The sheet is closed before the toast and the delayed tooltips start.
        dialog.dismiss();
        onProjectCreated();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showToolbarWithSkipButton(view.findViewById(R.id.toolbar), d_2.s(requireContext(), "onboarding_select_room"), onBackClick, onSkipClick);

        // The provider is scoped to this fragment's ViewModelStore.
        viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
        ArrayList<RoomType> roomTypeList = new ArrayList<>();
        if (com.google.android.gms.common.util.DeviceProperties.isTablet(requireContext())) {
            // Only the array reference changes; on a tablet both fields then point at the tablet
            // icons.
            imageResources = imageNewResources;
        }
        // The loop is bounded by the icon array, so roomNames must be at least as long or indexing
        // throws.
        for (int i = 0; i < imageResources.length; i++) {
            roomTypeList.add(new RoomType(imageResources[i], roomNames[i]));
        }
        roomTypeAdapter = new RoomTypeAdapter(requireContext(), roomTypeList, this);
        // Three columns lay out the nine rooms as three rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(roomTypeAdapter);
    }


    public final void onProjectCreated() {
        // No toast is shown and no tooltips are scheduled when the fragment is not attached.
        if (checkIfFragmentAttached(getContext())) {
            AppUtils.showCustomToast(getContext(), d_2.s(getActivity(),
                    "onboarding_project_created"), Toast.LENGTH_SHORT);
            // The delayed call runs on the main thread after 2000 ms; by then the activity may be
            // gone, which showTooltips checks.
            new Handler(Looper.getMainLooper()).postDelayed(this::showTooltips, 2000);
        }
    }

    /**
     * Onboarding goes on over the home tab with the tooltips, in the onboarding container: the
     * tooltips' buttons end by removing what is there (finishFirstTimeSetup).
     */
    public final void showTooltips() {
        MainActivity activity = (MainActivity) getActivity();
        // Returns without touching views when the delayed call arrives after the activity is gone
        // or finishing.
        if (activity == null || activity.isFinishing()) return;
        activity.binding.navigationBar.setVisibility(View.VISIBLE);
        activity.navigateToTab(1, null);
        activity.finishFirstTimeSetup();
        // commitAllowingStateLoss lets the replace go through even if the activity saved its state
        // during the delay, where commit would throw.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(activity.binding.onboardingContainer.getId(), new TooltipFragment(), TooltipFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
