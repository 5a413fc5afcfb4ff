/*
 * Acts as an RxJava consumer shared by several screens: caseId picks the reaction, and target is
 * the screen or helper that reaction uses. Each case casts target and the emitted value to its own
 * types, so the caseId given to the constructor must match the target that is passed with it. A
 * caseId outside 0 to 8 does nothing.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norsazo.adapters.AddedColoursAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.views.MyPhotoActionSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.IdeaListArgs;
import com.norsazo.views.fragments.LicenseDetailFragment;
import com.norsazo.views.fragments.ThirdPartyListFragment;
import com.norsazo.views.fragments.myideas.AddedColoursFragment;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.products.ProductListFragment;
import com.norsazo.views.fragments.producttocolours.AllColorsForProducts;
import com.norsazo.views.fragments.stores.utils.RxBus;
import com.norsazo.analytics.AnalyticsTracker;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListUpdateConsumer implements Consumer {

  public final int caseId;
  public final Object target;

  public ListUpdateConsumer(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public void accept(Object obj) {
    // Case 0 ignores the emitted value and only signals completion.
    switch (caseId) {
      case 0:
        SpaceManager.ViewModelCallback callback = (SpaceManager.ViewModelCallback) this.target;
        Boolean hasChange = (Boolean) obj;
        callback.onComplete();
        break;
      case 1:
        MyPhotoActionSheet actionSheet = (MyPhotoActionSheet) this.target;
        Boolean isSuccess = (Boolean) obj;
        int defaultValue = MyPhotoActionSheet.DEFAULT_VALUE;
        // After a successful delete, shows a localized toast and passes TRUE to
        // IdeaListArgs.instance.i. It pops the back stack only when the sheet was opened from the
        // view page.
        if (isSuccess) {
          AppUtils.showCustomToast(actionSheet.requireContext(),
                  com.google.android.play.core.appupdate.d_2.s(actionSheet.requireContext(),
                          "homepage_delete_success"), Toast.LENGTH_SHORT);
          IdeaListArgs.instance.i(Boolean.TRUE);
          if (actionSheet.isFromViewPage) {
            actionSheet.getFragmentManager().popBackStack();
          }
        }
        break;
      case 2:
        ThirdPartyListFragment thirdPartyListFragment = (ThirdPartyListFragment) this.target;
        // The emitted Integer is the license position. LicenseDetailFragment reads it back from
        // the "license_index" argument.
        int index = (Integer) obj;
        int classMarker = ThirdPartyListFragment.CLASS_MARKER;
        Bundle args = new Bundle();
        args.putInt("license_index", index);
        // Uses the parent's child fragment manager so the detail screen replaces the list in the
        // same container. Adding the transaction to the back stack lets Back return to the list.
        FragmentManager childFragmentManager = thirdPartyListFragment.getParentFragment().getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
        Fragment fmt = new LicenseDetailFragment();
        fmt.setArguments(args);
        backStackRecord.replace(R.id.child_fragment_container, fmt, null);
        backStackRecord.addToBackStack(null);
        backStackRecord.commit();
        break;
      case 3:
        AddedColoursFragment addedColoursFragment = (AddedColoursFragment) this.target;
        List list = (List) obj;
        // A null list leaves the screen unchanged. A non-null list sets the header count and shows
        // the colours in a two-column grid.
        if (list == null) {
          io.reactivex.disposables.CompositeDisposable sharedDisposables = AddedColoursFragment.disposable;

        } else {
          addedColoursFragment.binding.headerBinding.countText.setText(
                  String.format(addedColoursFragment.getString(R.string.added_items),
                          com.google.android.play.core.appupdate.d_2.s(
                                  addedColoursFragment.requireContext(),
                                  "homepage_added_colours"), list.size()));
          AddedColoursAdapter addedColoursAdapter =
                  new AddedColoursAdapter(list, addedColoursFragment);
          addedColoursFragment.requireContext();
          GridLayoutManager linearLayoutManager =
                  new GridLayoutManager(addedColoursFragment.requireContext(), 2);
          addedColoursFragment.binding.recyclerView.setLayoutManager(linearLayoutManager);
          addedColoursFragment.binding.recyclerView.setAdapter(addedColoursAdapter);
        }
        break;
      case 4:
        NewIdeaFragment newIdeaFragment = (NewIdeaFragment) this.target;
        MyIdeaName ideaName = (MyIdeaName) obj;
        int defaultFlag = NewIdeaFragment.DEFAULT_FLAG;
        // Request code 101 means another fragment is waiting for the new idea. The idea is
        // returned to it as a RESULT_OK result holding the "idea_key" parcelable, then this screen
        // is popped.
        if (newIdeaFragment.getTargetRequestCode() == 101) {
          Bundle bundle = new Bundle();
          bundle.putParcelable("idea_key", ideaName);
          Fragment fragment = newIdeaFragment.getTargetFragment();
          int target = newIdeaFragment.getTargetRequestCode();

          fragment.onActivityResult(target, Activity.RESULT_OK,
                  new Intent().putExtras(bundle));
          if (newIdeaFragment.getFragmentManager() != null) {
            newIdeaFragment.getFragmentManager().popBackStack();
          }
        } else {
          // When a click listener is set, the idea is published on RxBus before
          // onSubmitButtonClicked runs, so subscribers receive it by the time the listener reacts.
          // Otherwise a non-null idea is logged as a "project_create" selection and its detail
          // screen is opened.
          if (newIdeaFragment.clickListener != null) {
            RxBus.getInstance().subject.onNext(ideaName);
            newIdeaFragment.clickListener.onSubmitButtonClicked();
          } else if (ideaName != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(ideaName.getIdeaId()));
            bundle.putString("content_type", "project_create");
            AnalyticsTracker.getInstance().logEvent(bundle, "select_content");
            Bundle spaceIdeaBundle = new Bundle();
            spaceIdeaBundle.putInt("idea_key", ideaName.getIdeaId());
            spaceIdeaBundle.putString("idea_name_key", ideaName.getIdeaName());
            spaceIdeaBundle.putString("idea_desc_key", ideaName.getIdeaDesc());
            spaceIdeaBundle.putString("idea_space_key", ideaName.getSpaceId());
            spaceIdeaBundle.putLong("idea_date_key", ideaName.getTimeStamp());
            if (newIdeaFragment.getActivity() != null) {
              MainActivity mainActivity_ = (MainActivity) newIdeaFragment.getActivity();
              final Fragment ideaDetailFragment = new IdeaDetailFragment();
              ideaDetailFragment.setArguments(spaceIdeaBundle);
              final BaseHostFragment baseHostFragment_ = mainActivity_.currentFragment;
              final FragmentManager fragmentManager = baseHostFragment_.getChildFragmentManager();
              final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


              // The slide-up animation is used only when the fragment now in the host container is
              // not a BaseScreenListener. In the other case the menu bar is shown instead.
              if (!(baseHostFragment_.getChildFragmentManager().findFragmentById(
                      baseHostFragment_.binding.container.getId()) instanceof BaseScreenListener)) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_in_down);
              } else {
                ((MainActivity) baseHostFragment_.getActivity()).showMenuBar();
              }
              fragmentTransaction.replace(
                      baseHostFragment_.binding.container.getId(),
                      ideaDetailFragment, ideaDetailFragment.getClass().getName());
              fragmentTransaction.commit();
              // Runs the commit at once rather than on a later frame, so the detail fragment is in
              // place when this call returns.
              baseHostFragment_.getChildFragmentManager().executePendingTransactions();
            }
          }
        }
        break;

      case 5:
        ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
        // Case 5 reacts to subscription: the loading view is shown as soon as the request starts,
        // and the Disposable is not used.
        productDetailsFragment.binding.loadingContainer.loadingView.setVisibility(View.VISIBLE);
        break;
      case 6:
        ProductFilterFragment productFilterFragment = (ProductFilterFragment) this.target;
        List tags = (List) obj;
        boolean filtersApplied = ProductFilterFragment.filtersApplied;
        // The emitted tags become the "roomTypes" filter parameter.
        productFilterFragment.updateFilterParams("roomTypes", tags);
        break;
      case 7:
        ProductListFragment productListFragment = (ProductListFragment) this.target;
        List data = (List) obj;
        int defaultCount = ProductListFragment.DEFAULT_COUNT;
        // Shows the compare bar once the list has items. An empty list does not hide it again.
        if (data.size() > 0) {
          productListFragment.binding.compareBar.setVisibility(View.VISIBLE);
        }

        break;
      case 8:
        AllColorsForProducts.onColorsLoaded(
                (AllColorsForProducts) this.target, (List) obj);
        break;
    }
  }

}
