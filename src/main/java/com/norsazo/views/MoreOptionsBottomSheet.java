/*
 * Presents the actions for one saved colour or product of an idea as a bottom sheet and carries
 * out the chosen one. The constructor used decides which details are held and sets listType, which
 * the adapter built in onViewCreated passes back into onOptionSelected. Delete opens a
 * ConfirmationSheet that calls back into onPositiveClicked, onNegativeClicked or onDismissed. A
 * confirmed delete either looks the item up remotely when logged in or removes it locally through
 * a background task. Every Rx subscription is collected in disposables, and dismissSubject emits
 * when the sheet closes.
 */
package com.norsazo.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.BundleBuilder;
import app.tasks.dispatch.AnalyticsEvents;
import com.norsazo.adapters.MoreOptionsAdapter;
import com.norsazo.ar.views.fragments.FragmentActionConsumer;
import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.MoreOptionsBottomSheetBinding;
import com.norsazo.entity.myidea.MyIdeaColourDetails;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.model.ViewMoreListItem;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.utils.DeleteIdeaAssetObserver;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.DeleteIdeaColorTask;
import com.norsazo.viewmodels.fragmentviewmodel.DeleteIdeaProductTask;
import com.norsazo.viewmodels.fragmentviewmodel.FragmentUiConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModelFactory;
import com.norsazo.views.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public final class MoreOptionsBottomSheet extends BottomSheetDialogFragment
        implements MoreOptionsAdapter.MoreOptionsListener, ConfirmationSheet.PositiveListener, ConfirmationSheet.NegativeListener, ConfirmationSheet.DismissListener {

    public static final int DEFAULT_POSITION = 0;
    public static int instanceCount, selectedOption;
    public final List<ViewMoreListItem> items;
    /**
     * Which of colourDetails and productDetails is set depends on the constructor used, matching
     * listType.
     */
    public MyIdeaColourDetails colourDetails;
    public MyIdeaProductDetails productDetails;
    public MyIdeaName ideaName;
    public int ideaIndex;
    public MoreOptionsAdapter.MoreOptionsListType listType;
    public IdeaViewModelFactory factory;
    public IdeaViewModel viewModel;
    public MoreOptionsBottomSheetBinding binding;
    /**
     * Emits true from onDismiss; as a PublishSubject it reaches only observers already subscribed
     * when the sheet closes.
     */
    public final io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Loaded in onViewCreated and shown by removeItem when the space update fails.
     */
    public String errorMessage;
    /**
     * Colour id of the last visualize request, taken from whichever details match the list type.
     */
    public String selectedColorUid;
    /**
     * Collects the subscriptions started by the visualize option, the delete paths and removeItem.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /** The activity it was shown in (a delete's result arrives once the sheet is dismissed). */
    public MainActivity host;

    /**
     * Form used by the framework when the sheet is re-created; it has no options to show.
     */
    public MoreOptionsBottomSheet() {
        // listType, both details and factory stay null here, so the adapter receives a null list
        // type.
        this.items = new ArrayList<>();
    }

    /**
     * Product form: the colour details and factory are left null.
     */
    public MoreOptionsBottomSheet(final ArrayList items, MyIdeaProductDetails productDetails, MyIdeaName ideaName, int ideaIndex){
        this.items = items;
        this.productDetails = productDetails;
        this.ideaName = ideaName;
        this.ideaIndex = ideaIndex;
        this.listType = MoreOptionsAdapter.MoreOptionsListType.PRODUCT;
    }

    /**
     * Colour form: listType becomes COLOR, so the delete path in onPositiveClicked reads
     * colourDetails.
     */
    public MoreOptionsBottomSheet(final ArrayList items, MyIdeaColourDetails colourDetails, MyIdeaName ideaName, int ideaIndex, IdeaViewModelFactory factory) {
        this.items = items;
        this.colourDetails = colourDetails;
        this.ideaName = ideaName;
        this.listType = MoreOptionsAdapter.MoreOptionsListType.COLOR;
        this.factory = factory;
        this.ideaIndex = ideaIndex;
    }

    @Override
    public int getTheme() { return R.style.NewProjectBottomSheetDialogTheme; }

    /**
     * Called by the ConfirmationSheet when it is dismissed, so closing the confirmation also
     * closes this sheet, whose content was hidden for it.
     */
    @Override
    public void onDismissed() {
        dismiss();
    }

    @Override
    public void onOptionSelected(final ViewMoreListItem.ViewType type, final MoreOptionsAdapter.MoreOptionsListType listType) {
        switch (type) {
            case VISUALIZE_NOW:
                // The id to visualize comes from productDetails for products and from
                // colourDetails otherwise.
                String colorUidForColorFull = null;
                if(listType == MoreOptionsAdapter.MoreOptionsListType.PRODUCT){
                    colorUidForColorFull = productDetails.getColorUid();
                }else{
                    colorUidForColorFull = colourDetails.getColorUid();
                }
                String finalColorUidForColorFull = colorUidForColorFull;
                this.selectedColorUid = colorUidForColorFull;
                // With no colour id nothing is looked up, but the sheet still closes below.
                if (selectedColorUid != null) {
                    // The lookup runs on the io scheduler and its result arrives on the main
                    // thread at the ConsumerDispatcher2 handler; both subscribe callbacks are
                    // empty, so all handling happens in doOnNext.
                    io.reactivex.Observable colorDetailsSource = viewModel.colorRepository
                            .getColorDetailsByColorId(finalColorUidForColorFull).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    io.reactivex.disposables.Disposable colorDetailsDisposable = colorDetailsSource.doOnNext(new ConsumerDispatcher2(this, 4)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                    disposables.add(colorDetailsDisposable);
                }

                // The lookup's disposable sits in disposables, which this class never disposes, so
                // closing the sheet here does not stop the lookup.
                dismiss();
                break;
            case SHARE:
                // Products pass the product id and name, colours the colour id and primary label,
                // each with a different trailing flag.
                if(listType == MoreOptionsAdapter.MoreOptionsListType.PRODUCT){
                    androidx.appcompat.a_2.g(requireActivity(), productDetails.getProductId(), productDetails.getProductName(), 1);
                }else{
                    androidx.appcompat.a_2.g(getActivity(), colourDetails.getColorUid(), colourDetails.getColourPrimaryLabel(), 0);
                }
                dismiss();
                break;
            case DELETE:
                // Hides this sheet's list while the confirmation is up; nothing in this class
                // makes it visible again.
                binding.contentLayout.setVisibility(View.GONE);
                // This sheet is the positive, negative and dismiss listener, so each outcome comes
                // back to onPositiveClicked, onNegativeClicked or onDismissed.
                final ConfirmationSheet confirmationSheet = new ConfirmationSheet(this, this, this);
                // The bundle carries the screen name plus the localised message and button labels
                // under fixed string keys.
                final Bundle args = BundleBuilder.create("Screen Name", "ViewMoreBottomSheet");
                args.putString("Confirmation Message", com.google.android.play.core.appupdate.d_2.s(getContext(), "workspace_projects_project_contentmgmt_actionsheet_deleteitemsubtitle"));
                args.putString("Positive Button", com.google.android.play.core.appupdate.d_2.s(getActivity(), "workspace_projects_project_actionsheet_delete"));
                args.putString("Negative Button", com.google.android.play.core.appupdate.d_2.s(getActivity(), "workspace_dialogs_cancel"));
                confirmationSheet.setArguments(args);
                confirmationSheet.showSheet(getFragmentManager());
                break;
        }
    }

    @Override
    public void onPositiveClicked() {
        if(listType == MoreOptionsAdapter.MoreOptionsListType.PRODUCT){
            AnalyticsEvents.logProductDelete(productDetails.getProductName(), productDetails.getProductId());
            final SpaceManager addspc = SpaceManager.getInstance(requireContext());
            if(addspc.isLoggedIn()){
                // The emptiness checks only rule out
                // null and empty strings. If either id is missing while logged in, nothing is
                // deleted and the sheet stays open with its content hidden.
                if(productDetails != null && !AppUtils.isNullOrEmpty(productDetails.getId()) && !AppUtils.isNullOrEmpty(productDetails.getAssetId())){
                    // Products are looked up by both the record id and the product id; the result
                    // reaches LineItemClickHandler on the main thread.
                    io.reactivex.Observable productSource = viewModel.ideaRepository
                            .getMyProductByID(productDetails.getId(), productDetails.getProductId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    // Results go to the item handler, errors to the separate error consumer
                    io.reactivex.Observable productResults = productSource.doOnNext(new LineItemClickHandler(this, 5));
                    io.reactivex.disposables.Disposable removeProductDisposables = productResults.doOnError(new androidx.room.d_2(7)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                    disposables.add(removeProductDisposables);
                }
            }else{
                deleteProduct(productDetails);
            }
        }else{
            AnalyticsEvents.logColourDelete(colourDetails.getColourPrimaryLabel(), colourDetails.getId());
            final SpaceManager addspc = SpaceManager.getInstance(requireContext());
            if(addspc.isLoggedIn()){
                if(colourDetails != null && !AppUtils.isNullOrEmpty(colourDetails.getId()) && !AppUtils.isNullOrEmpty(colourDetails.getAssetId())){
                    // Colours are looked up by record id alone; the result reaches
                    // FragmentActionConsumer on the main thread.
                    io.reactivex.Observable colorSource = viewModel.ideaRepository
                            .getMyColorByID(colourDetails.getId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    io.reactivex.Observable colorResults = colorSource.doOnNext(new FragmentActionConsumer(this, 6));
                    io.reactivex.disposables.Disposable removeColorDisposables = colorResults.doOnError(new androidx.room.h_2(8)).subscribe(item -> { }, error -> { });
                    disposables.add(removeColorDisposables);
                }
            }else{
                deleteColour(colourDetails);
            }
        }
    }

    @Override
    public void onNegativeClicked() {
        dismiss();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) returns the instance already created in onViewCreated for this
        // owner and class, so the view model stays the same.
        viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = (MoreOptionsBottomSheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_more_options_bottom_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissSubject.onNext(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException unless the sheet is shown from MainActivity; host is
        // later passed to updateSpace and to the error dialog.
        host = (MainActivity) requireActivity();

        errorMessage = com.google.android.play.core.appupdate.d_2.s(requireActivity(), "golden_questionnaire_error_msg2");

        AuthRepository.getInstance(requireContext());

        final SpaceManager addspc = SpaceManager.getInstance(requireContext());
        // The view model has to be set here, before the adapter below can deliver a tap to
        // onOptionSelected or a delete can start.
        viewModel = new ViewModelProvider(this).get(IdeaViewModel.class);

        binding.titleText.setText(com.google.android.play.core.appupdate.d_2.s(requireContext(), "homepage_action_text"));

        binding.optionsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        final androidx.recyclerview.widget.DividerItemDecoration decor = new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_recycler_view_nopadding));
        binding.optionsRecyclerView.addItemDecoration(decor);
        // The adapter gets the items and listType given at construction and reports taps back to
        // this sheet.
        final MoreOptionsAdapter adapter = new MoreOptionsAdapter(items, this, listType);
        binding.optionsRecyclerView.setAdapter(adapter);
    }

    /**
     * Deletes the colour record by id through DeleteIdeaColorTask on the io scheduler and passes
     * its result to FragmentUiConsumer on the main thread; called for logged-out deletes and after
     * a successful space update.
     */
    public void deleteColour(final MyIdeaColourDetails colourDetails){
        //Analytics

        AnalyticsEvents.logColourDelete(colourDetails.getColourPrimaryLabel(), colourDetails.getColorUid());

        final DeleteIdeaColorTask deleteTask = new DeleteIdeaColorTask(viewModel, colourDetails.getId());
        // fromCallable runs the task only once subscribed, so the delete starts at the subscribe
        // call below.
        final io.reactivex.Observable source = io.reactivex.Observable.fromCallable(deleteTask)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final io.reactivex.disposables.Disposable disposable = source.doOnNext(new FragmentUiConsumer(this, 1)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        disposables.add(disposable);
    }

    /**
     * Follows the same flow as deleteColour for products, except that DispatchingConsumer also
     * receives the product details.
     */
    public void deleteProduct(final MyIdeaProductDetails productDetails){
        AnalyticsEvents.logProductDelete(productDetails.getProductName(), productDetails.getProductId());
        final DeleteIdeaProductTask deleteTask = new DeleteIdeaProductTask(viewModel, productDetails.getId());
        final io.reactivex.Observable source = io.reactivex.Observable.fromCallable(deleteTask)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final io.reactivex.disposables.Disposable disposable = source.doOnNext(new com.norsazo.nixcolorscanner.DispatchingConsumer(this, productDetails, 1)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        disposables.add(disposable);
    }

    /**
     * Removes the asset from the space through viewModel.updateSpace, then on success deletes the
     * local colour or product held in this sheet's fields. Both ids must be non-null and
     * non-empty, otherwise nothing happens.
     */
    public void removeItem(final String userId, final String assetId, final boolean isColour){
        if(!AppUtils.isNullOrEmpty(userId) && !AppUtils.isNullOrEmpty(assetId)){
            final DeleteIdeaAssetObserver keyBoardListener = viewModel.updateSpace(host, userId, assetId, new SpaceManager.SpaceCallback() {
                @Override
                public void onSuccess(final SpaceResponse spaceResponse) {
                    if(isColour){
                        ((AnalyticsEvents) null).logAssetRemoved(assetId, colourDetails.getColorUid());
                        deleteColour(colourDetails);
                    }else{
                        ((AnalyticsEvents) null).logAssetRemoved(assetId, productDetails.getProductId());
                        deleteProduct(productDetails);
                    }
                }

                @Override
                public void onError(final Throwable throwable) {
                    // On failure the local item is kept and the message loaded in onViewCreated is
                    // shown over host.
                    NetworkUtils.showErrorDialog(host, errorMessage, false);
                }
            });
            // updateSpace may return null, and then there is no subscription to track.
            if(keyBoardListener != null){
                disposables.add(keyBoardListener);
            }
        }
    }

    /** Removes the asset from the idea's cloud space, then the local colour or product. */
    public void deleteAsset(final String spaceId, final String assetId, final boolean isColour) {
        removeItem(spaceId, assetId, isColour);
    }
}
