/*
 * Gives app fragments shared helpers: view-model lookup through ViewModelFactory, a default back
 * action that pops the stack, a generic error dialog, and a set of toolbar builders. Each toolbar
 * builder finds fixed view ids inside the view it is given, fills labels from keys through d_2.s
 * and wires the clicks. The passed view must contain every id a builder looks up, or the lookup
 * returns null and the next call throws. Builders that use requireContext must run while the
 * fragment is attached.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.viewmodels.ViewModelFactory;
import com.norsazo.views.SuggestionDialog;
import com.norsazo.views.fragments.stores.StoreFinderFragment;
import com.norsazo.views.fragments.StoreFilterBottomSheet;
import com.google.android.play.core.appupdate.d_2;

public abstract class BaseFragment extends Fragment {
    /**
     * Click callbacks for showToolbarWithCloseAndCartButton, with back, close and cart icon each
     * sent to its own method.
     */
    public interface ToolbarActions {
        void onCartButtonClicked();

        void onBackButtonClicked();

        void onCloseButtonClicked();
    }

    /**
     * Declares no methods; showToolbarWithFilterButton casts it to StoreFinderFragment, so any
     * other implementation fails with ClassCastException when clicked.
     */
    public interface FilterActions {
    }

    private static final String TAG = "BaseFragment";
    /**
     * True only when the fragment is added and the given context is non-null; showFailedError
     * relies on it before touching the activity.
     */
    public boolean checkIfFragmentAttached(Context context) {
        return isAdded() && context != null;

    }
    public static final String ARGS_FLOW_INITIATOR = "FLOW_INITIATOR";

    /**
     * A new factory is built on each call, but the provider is scoped to this fragment, so repeat
     * calls for the same class return the instance already stored.
     */
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        ViewModelFactory viewModelFactory = new ViewModelFactory(requireContext());
        return new ViewModelProvider(this, viewModelFactory).get(modelClass);
    }

    /**
     * Pops the fragment manager's back stack and always reports the press as handled.
     */
    public boolean onBackPressed() {
        getFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing when detached; otherwise shows the generic error message in a dialog on the
     * activity's fragment manager, tagged "BaseFragment".
     */
    public void showFailedError(boolean noInternet){
        if(checkIfFragmentAttached(getContext())){
            SuggestionDialog.newInstance(d_2.s(getActivity(),"ecommerce_generic_error_msg")).show(getActivity().getSupportFragmentManager(), "BaseFragment");
        }
    }

    /**
     * The back label sends a back press to the activity rather than to a caller-supplied listener.
     */
    public void showToolbar(View view, String title) {

        AppCompatTextView txtTitle = view.findViewById(R.id.txtTitle);
        AppCompatTextView txtBack = view.findViewById(R.id.txtBack);
        txtTitle.setText(title);
        txtBack.setText(d_2.s(requireContext(), "mediapainter_backbutton"));
        txtBack.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    /**
     * It will show toolbar with back and close button. All actions will be dispatched via
     * {@link ToolbarActions}
     *
     * @param view         Parent view.
     * @param title        Title of the screen.
     * @param actions      Actions will be dispatched via this callback. Including back and close
     *                     button clicks.
     */
    public void showToolbarWithCloseAndCartButton(View view, String title, boolean showCartBadge, int cartItemCount,ToolbarActions actions) {

        AppCompatTextView txtTitle = view.findViewById(R.id.txtTitle);
        AppCompatTextView txtBack = view.findViewById(R.id.txtBack);
        AppCompatTextView close_btn = view.findViewById(R.id.close_btn);
        ImageView iv_shopping_cart_icon = view.findViewById(R.id.shopping_cart_icon);
        TextView tv_shopping_cart_badge = view.findViewById(R.id.tv_shopping_cart_badge);
        RelativeLayout rl_cart_badge_layout = view.findViewById(R.id.cart_badge_layout);

        close_btn.setVisibility(View.VISIBLE);

        // The badge container shows only when showCartBadge is set. Inside it the count text is
        // hidden at zero but still written, so a count of 3 shows "3" and a count of 0 leaves "0"
        // hidden.
        if (showCartBadge) {
            rl_cart_badge_layout.setVisibility(View.VISIBLE);
            if (cartItemCount == 0) {
                tv_shopping_cart_badge.setVisibility(View.GONE);
            } else {
                tv_shopping_cart_badge.setVisibility(View.VISIBLE);
            }
            tv_shopping_cart_badge.setText(String.valueOf(cartItemCount));
        } else {
            rl_cart_badge_layout.setVisibility(View.GONE);
        }

        txtBack.setText(d_2.s(requireContext(), "mediapainter_backbutton"));
        close_btn.setText(d_2.s(requireContext(), "scanner_statusclosebutton"));
        txtBack.setOnClickListener(v -> actions.onBackButtonClicked());
        close_btn.setOnClickListener(v -> actions.onCloseButtonClicked());
        iv_shopping_cart_icon.setOnClickListener(v -> actions.onCartButtonClicked());

        // The listeners are wired before this check, so a null title leaves whatever title text
        // the layout already has while the buttons still work.
        if (title == null){
            return;
        }
        txtTitle.setText(title);
    }

    /**
     * Method references on the two listeners are evaluated on this call, so passing a null
     * listener throws NullPointerException here rather than on click.
     */
    public void showToolbarWithCloseButton(View view, String title, View.OnClickListener btnCloseClick, View.OnClickListener btnBackClick) {

        AppCompatTextView txtTitle = view.findViewById(R.id.txtTitle);
        AppCompatTextView txtBack = view.findViewById(R.id.txtBack);
        AppCompatTextView close_btn = view.findViewById(R.id.close_btn);

        close_btn.setVisibility(View.VISIBLE);

        txtTitle.setText(title);
        txtBack.setText(d_2.s(requireContext(), "mediapainter_backbutton"));
        close_btn.setText(d_2.s(requireContext(), "scanner_statusclosebutton"));
        txtBack.setOnClickListener(btnBackClick::onClick);
        close_btn.setOnClickListener(btnCloseClick::onClick);
    }

    /**
     * Reuses the close button view and only changes its label to the skip key.
     */
    public void showToolbarWithSkipButton(View view, String title, View.OnClickListener btnSkipClick, View.OnClickListener btnBackClick) {

        AppCompatTextView txtTitle = view.findViewById(R.id.txtTitle);
        AppCompatTextView txtBack = view.findViewById(R.id.txtBack);
        AppCompatTextView close_btn = view.findViewById(R.id.close_btn);

        close_btn.setVisibility(View.VISIBLE);

        txtTitle.setText(title);
        txtBack.setText(d_2.s(requireContext(), "mediapainter_backbutton"));
        close_btn.setText(d_2.s(requireContext(), "onboarding_skip"));

        txtBack.setOnClickListener(btnBackClick::onClick);

        close_btn.setOnClickListener(btnSkipClick::onClick);
    }

    /**
     * Builds on showToolbar, so back still goes to the activity's back press; it then reveals the
     * info icon and attaches the given listener.
     */
    public void showToolbarWithInfo(View view, String title, View.OnClickListener onInfoClick) {
        showToolbar(view, title);
        AppCompatImageView imgInfo = view.findViewById(R.id.imgInfo);
        imgInfo.setVisibility(View.VISIBLE);
        imgInfo.setOnClickListener(onInfoClick);
    }

    /**
     * Shows the separate logout view with the logout-title label and hands both clicks to the
     * caller's listeners.
     */
    public void showToolbarWithLogoutButton(View view, String title, View.OnClickListener btnBackClick, View.OnClickListener btnLogoutClick) {

        AppCompatTextView txtTitle = view.findViewById(R.id.txtTitle);
        AppCompatTextView txtBack = view.findViewById(R.id.txtBack);
        AppCompatTextView logout_btn = view.findViewById(R.id.logout_btn);

        logout_btn.setVisibility(View.VISIBLE);

        txtTitle.setText(title);
        txtBack.setText(d_2.s(requireContext(), "mediapainter_backbutton"));
        logout_btn.setText(d_2.s(requireContext(), "mainmenu_logouttitle"));

        txtBack.setOnClickListener(btnBackClick::onClick);

        logout_btn.setOnClickListener(btnLogoutClick::onClick);

    }

    /**
     * Hides the close button and shows the filter layout in its place; the title and back label
     * are set as in the other builders.
     */
    public void showToolbarWithFilterButton(View view, String title, FilterActions actions) {

        AppCompatTextView txtTitle = view.findViewById(R.id.txtTitle);
        AppCompatTextView txtBack = view.findViewById(R.id.txtBack);
        AppCompatTextView close_btn = view.findViewById(R.id.close_btn);
        ImageView iv_filter_icon = view.findViewById(R.id.filter_icon);
        TextView tv_filter_badge = view.findViewById(R.id.tv_shopping_cart_badge);
        RelativeLayout rl_filter_layout = view.findViewById(R.id.filter_layout);
        close_btn.setVisibility(View.GONE);
        txtTitle.setText(title);
        rl_filter_layout.setVisibility(View.VISIBLE);
        txtBack.setText(d_2.s(requireContext(), "mediapainter_backbutton"));

        // The filter actions are always provided by the store finder screen.
        iv_filter_icon.setOnClickListener(v -> {
            // The sheet is shown on the fragment manager reached through the store finder's parent
            // fragment, so the store finder must be nested inside a parent.
            StoreFinderFragment storeFinder = (StoreFinderFragment) actions;
            new StoreFilterBottomSheet(storeFinder, storeFinder.filterOptions)
                    .show(storeFinder.getParentFragment().getFragmentManager(), "StoreFilterBottomSheetDialogFragment");
        });
        // Back goes through the store finder's own activity, found from the same cast as the
        // filter click.
        txtBack.setOnClickListener(v -> ((StoreFinderFragment) actions).requireActivity().onBackPressed());
    }


}
