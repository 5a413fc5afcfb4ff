/*
 * Acts as one RxJava Consumer whose caseIndex chooses which screen to update with the value it
 * receives. Most cases take a list and fill a view: the colour wall, colour-of-the-year rows,
 * inspiration colours, an idea's colour grid, the idea bottom sheet and the store list. Other
 * cases save and broadcast a cart, react to an idea deletion, show a progress bar when handed a
 * Disposable, or load all product filter options. The target is cast to the fragment or callback
 * the case expects, so caseIndex and target must be paired; a caseIndex outside 0 to 10 does
 * nothing.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norsazo.adapters.ColourAdapter;
import com.norsazo.adapters.InspirationColorsAdapter;
import com.norsazo.adapters.ColourWallAdapter;
import com.norsazo.ar.views.fragments.BottomSheetChildFragment;
import com.norsazo.ar.views.fragments.FragmentActionConsumer;
import com.norsazo.ar.views.fragments.FragmentResultConsumer2;
import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.ar.views.fragments.SwitchingResultConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.persistance.repository.RoomTypeRepository;
import com.norsazo.persistance.repository.SurfaceUsageRepository;
import com.norsazo.utils.ConsumerDispatcher;
import com.norsazo.utils.ListUpdateConsumer;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.views.ColorHolderView;
import com.norsazo.views.MoreOptionsBottomSheet;
import com.norsazo.views.MyIdeaBottomSheet;
import com.norsazo.views.NoOpAction;
import com.norsazo.views.fragments.colours.InspirationColorsFragment;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;
import com.norsazo.views.fragments.colours.ColourWallPillarFragment;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.myideas.MyIdeasHelper;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import com.norsazo.views.fragments.products.FilterListConsumer;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.stores.StoreLocatorFragment;
import com.norsazo.views.fragments.stores.interfaces.StoresCallback;
import com.norsazo.views.fragments.stores.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class FragmentUiConsumer implements Consumer {
    /**
     * Chooses the case in accept and must match the runtime type of target.
     */
    public final int caseIndex;
    public final Object target;

    /**
     * The arguments come in the order target then caseIndex, the reverse of the field order.
     */
    public FragmentUiConsumer(final Object target,
                              final int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // Used only by case 2, as the false result of the bottom-sheet test.
        final boolean defaultValue = false;
        switch (this.caseIndex) {
            case 0: {
                final CartViewModel cartViewModel = (CartViewModel) this.target;
                final ShoppingCart shoppingCart = (ShoppingCart) o;
                // The cart is saved before it is pushed on RxBus cartEvents, so the save has been
                // made before any subscriber to cartEvents runs.
                cartViewModel.saveCart(shoppingCart);
                RxBus.getInstance().cartEvents.onNext(shoppingCart);
                return;
            }
            case 1: {
                // Runs after an idea is deleted; the Boolean itself is not consulted. It shows a
                // toast, refreshes the idea list, reloads the colours added to the sheet's idea,
                // then dismisses the sheet.
                final MoreOptionsBottomSheet moreOptionsBottomSheet = (MoreOptionsBottomSheet) this.target;
                final Boolean deleted = (Boolean) o;
                int p2 = MoreOptionsBottomSheet.instanceCount;
                AppUtils.showCustomToast(moreOptionsBottomSheet.requireContext(), com.google.android.play.core.appupdate.d_2.s(moreOptionsBottomSheet.requireContext(), "homepage_delete_success"), 0);
                final io.reactivex.Observable refreshSource = moreOptionsBottomSheet.viewModel.refreshIdeas();
                final NoOpAction completeAction = new NoOpAction();
                final io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                final io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                // Refresh errors are swallowed by the empty consumers, and completion runs
                // NoOpAction. This subscription is kept in the sheet's own disposables.
                final Disposable refreshDisposable = refreshSource.doOnNext(emptyConsumer).doOnError(emptyConsumer).doOnComplete(completeAction).subscribe(emptyConsumer, emptyConsumer);
                moreOptionsBottomSheet.disposables.add(refreshDisposable);
                final IdeaViewModelFactory factory = moreOptionsBottomSheet.factory;
                final int ideaId = moreOptionsBottomSheet.ideaName.ideaId;
                // Colours for the idea id are read on the io scheduler and delivered on the main
                // thread to a ConsumerDispatcher built with 2.
                final io.reactivex.Observable addedColours = factory.repository.getAddedColorsForIdea(ideaId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                final ConsumerDispatcher dispatcher = new ConsumerDispatcher(moreOptionsBottomSheet, 2);
                final Disposable coloursDisposable = addedColours.doOnNext(dispatcher).doOnError(emptyConsumer).doOnComplete(emptyAction).subscribe(emptyConsumer, emptyConsumer);
                // This subscription goes into the static MyIdeasHelper.disposables rather than the
                // sheet's, so it is not tied to the sheet dismissed on the next line.
                MyIdeasHelper.disposables.add(coloursDisposable);
                moreOptionsBottomSheet.dismiss();
                return;
            }
            case 2: {
                final ColourWallPillarFragment colourWallPillarFragment = (ColourWallPillarFragment) this.target;
                final List list = (List) o;
                int n2 = ColourWallPillarFragment.INITIAL_VALUE;
                colourWallPillarFragment.getClass();
                final a.a.a.a.b.h.h0 clickHandler = new a.a.a.a.b.h.h0(colourWallPillarFragment, 7);
                // True only when the fragment's target fragment is a BottomSheetChildFragment; the
                // adapter receives this flag.
                final boolean inBottomSheet = colourWallPillarFragment.getTargetFragment() != null && colourWallPillarFragment.getTargetFragment() instanceof BottomSheetChildFragment ? true : defaultValue;
                final ColourWallAdapter colourAdapter = new ColourWallAdapter(list, clickHandler, inBottomSheet, colourWallPillarFragment);
                colourWallPillarFragment.binding.colourList.setAdapter(colourAdapter);
                // Jumps to selectedPosition first. About 100 ms later the snap helper looks for
                // the snapped view and scrolls by the remaining offset so that item sits aligned.
                // If no snap view is found, nothing more happens.
                colourWallPillarFragment.binding.colourList.scrollToPosition(colourWallPillarFragment.selectedPosition);
                colourWallPillarFragment.binding.colourList.postDelayed(() -> { final android.view.View snapView = colourWallPillarFragment.snapHelper.findSnapView(colourWallPillarFragment.layoutManager); if (snapView != null) { final int[] distance = colourWallPillarFragment.snapHelper.calculateDistanceToFinalSnap(colourWallPillarFragment.layoutManager, snapView); colourWallPillarFragment.binding.colourList.scrollBy(distance[0], distance[1]); } }, 100L);
                return;
            }
            case 3: {
                final ColourOfTheYearFragment colourOfTheYearFragment = (ColourOfTheYearFragment) this.target;
                final List list = (List) o;
                int j3 = ColourOfTheYearFragment.instanceCount;
                colourOfTheYearFragment.getClass();
                // One five-column ColorHolderView is added for each sub-collection, in list order.
                // Views are appended to colourContainer without removing earlier ones, and a null
                // or empty name hides the row title.
                for (final TrendsSubCollection trendsSubCollection : (List<TrendsSubCollection>) list) {
                    final Context context = colourOfTheYearFragment.getContext();
                    final ColorHolderView colorHolderView = new ColorHolderView(context);
                    colorHolderView.setColumnSpanCount(5);
                    colorHolderView.populate(colourOfTheYearFragment, trendsSubCollection.getName(), trendsSubCollection.getColours());
                    if (trendsSubCollection.getName() == null || trendsSubCollection.getName().isEmpty()) {
                        colorHolderView.binding.title.setVisibility(View.GONE);
                    }
                    colourOfTheYearFragment.binding.colourContainer.addView(colorHolderView);
                }
                return;
            }
            case 4: {
                final InspirationColorsFragment colourListFragment = (InspirationColorsFragment) this.target;
                final List list = (List) o;
                // Received items are appended to the fragment's colours list, so repeated calls
                // accumulate. The adapter is given that same list object, then it is notified and
                // attached after the loader is hidden and the list is shown.
                colourListFragment.colours.addAll(list);
                final ArrayList colours = colourListFragment.colours;
                colourListFragment.binding.loader.setVisibility(View.GONE);
                colourListFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                colourListFragment.binding.recyclerView.setLayoutManager(colourListFragment.layoutManager);
                final InspirationColorsAdapter adapter = colourListFragment.adapter;
                adapter.colours = colours;
                adapter.notifyDataSetChanged();
                colourListFragment.binding.recyclerView.setAdapter(colourListFragment.adapter);
                return;
            }
            case 5: {
                final ColourScannerPlusFragment2 colourScannerPlusFragment2 = (ColourScannerPlusFragment2) this.target;
                final List list = (List) o;
                int n = ColourScannerPlusFragment2.instanceCount;
                colourScannerPlusFragment2.getClass();
                // The received list goes into a new MyIdeaBottomSheet. DialogRegistry then
                // registers whatever the fragment's bottomSheet field holds after showBottomSheet
                // returns.
                colourScannerPlusFragment2.showBottomSheet(new MyIdeaBottomSheet(colourScannerPlusFragment2, list));
                DialogRegistry.getInstance().register(colourScannerPlusFragment2.bottomSheet);
                return;
            }
            case 6: {
                final IdeaDetailFragment ideaDetailFragment = (IdeaDetailFragment) this.target;
                final List list = (List) o;
                int j2 = IdeaDetailFragment.instanceCount;
                ideaDetailFragment.getClass();
                // A null or empty list leaves every view as it was. Otherwise at most the first 10
                // colours go into a five-column grid, while the label reports the full count: 14
                // colours show 10 swatches and a count of 14.
                if (list != null && !list.isEmpty()) {
                    final int size = list.size();
                    final List shownColours = list.subList(0, Math.min(size, 10));
                    final ColourAdapter colourAdapter = new ColourAdapter(shownColours, ideaDetailFragment);
                    ideaDetailFragment.requireContext();
                    final GridLayoutManager manager = new GridLayoutManager(ideaDetailFragment.requireContext(), 5);
                    ideaDetailFragment.binding.colourGrid.setLayoutManager(manager);
                    ideaDetailFragment.binding.colourGrid.setAdapter(colourAdapter);
                    ideaDetailFragment.binding.emptyView.setVisibility(View.GONE);
                    // The added_items format string is filled with the value produced for
                    // homepage_added_colours and the full list size.
                    ideaDetailFragment.binding.addedItemsLabel.setText(String.format(ideaDetailFragment.getString(R.string.added_items), com.google.android.play.core.appupdate.d_2.s(ideaDetailFragment.requireContext(), "homepage_added_colours"), Integer.valueOf(size)));
                    ideaDetailFragment.binding.viewAllButton.setText(com.google.android.play.core.appupdate.d_2.s(ideaDetailFragment.requireContext(), "homepage_view_all"));
                    ideaDetailFragment.binding.viewAllButton.setVisibility(View.VISIBLE);
                    ideaDetailFragment.binding.colourGrid.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 7: {
                final PaintCalculatorFragment2 paintCalculatorFragment2 = (PaintCalculatorFragment2) this.target;
                // The incoming Disposable is not used; receiving it only shows the calculator's
                // progress bar.
                final Disposable disposable = (Disposable) o;
                paintCalculatorFragment2.binding.loaderLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                final ProductFilterFragment productFilterFragment = (ProductFilterFragment) this.target;
                final List list = (List) o;
                boolean j = ProductFilterFragment.filtersApplied;
                // The filtered products are applied first. Then six option lists are loaded: room
                // types, surface types, sheen types, sub-categories, locations and product types.
                // Each one runs on the io scheduler, is delivered on the main thread to its own
                // consumer, and ignores errors.
                productFilterFragment.updateFilteredProducts(list);
                final io.reactivex.Maybe<List<String>> allRoomTypes = RoomTypeRepository.getInstance(productFilterFragment.viewModel.context).getAllRoomTypes();
                final io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
                final io.reactivex.Maybe roomTypes = allRoomTypes.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
                final ListUpdateConsumer roomTypeConsumer = new ListUpdateConsumer(productFilterFragment, 6);
                final io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                final io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                // A Maybe that completes empty never calls its success consumer, so that option
                // list is left as it was.
                final Disposable roomTypeDisposable = roomTypes.doOnSuccess(roomTypeConsumer).doOnError(emptyConsumer).doOnComplete(emptyAction).subscribe(emptyConsumer, emptyConsumer);
                final io.reactivex.Maybe surfaceTypes = SurfaceUsageRepository.getInstance(productFilterFragment.viewModel.context).getAllSurfaceTypes().subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
                final FragmentActionConsumer surfaceTypeConsumer = new FragmentActionConsumer(productFilterFragment, 12);
                final Disposable surfaceTypeDisposable = surfaceTypes.doOnSuccess(surfaceTypeConsumer).doOnError(emptyConsumer).doOnComplete(emptyAction).subscribe(emptyConsumer, emptyConsumer);
                final io.reactivex.Maybe sheenTypes = productFilterFragment.viewModel.productRepository.getAllSheenTypes().subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
                final FilterListConsumer sheenTypeConsumer = new FilterListConsumer(productFilterFragment, 1);
                final Disposable sheenTypeDisposable = sheenTypes.doOnSuccess(sheenTypeConsumer).doOnError(emptyConsumer).doOnComplete(emptyAction).subscribe(emptyConsumer, emptyConsumer);
                final io.reactivex.Maybe subCategories = productFilterFragment.viewModel.productRepository.getAllSubCatagoriesProducts().subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
                final SwitchingResultConsumer subCategoryConsumer = new SwitchingResultConsumer(productFilterFragment, 8);
                final Disposable subCategoryDisposable = subCategories.doOnSuccess(subCategoryConsumer).doOnError(emptyConsumer).doOnComplete(emptyAction).subscribe(emptyConsumer, emptyConsumer);
                final io.reactivex.Maybe locations = productFilterFragment.viewModel.productRepository.getAllLocationsProducts().subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
                final LineItemClickHandler locationConsumer = new LineItemClickHandler(productFilterFragment, 12);
                final Disposable locationDisposable = locations.doOnSuccess(locationConsumer).doOnError(emptyConsumer).doOnComplete(emptyAction).subscribe(emptyConsumer, emptyConsumer);
                final io.reactivex.Maybe productTypes = productFilterFragment.viewModel.productRepository.getAllProductTypes().subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
                final FragmentResultConsumer2 productTypeConsumer = new FragmentResultConsumer2(productFilterFragment, 11);
                final Disposable productTypeDisposable = productTypes.doOnSuccess(productTypeConsumer).doOnError(emptyConsumer).doOnComplete(emptyAction).subscribe(emptyConsumer, emptyConsumer);
                // All six subscriptions are added to the fragment's disposables together, so
                // disposing that container cancels any that are still pending.
                productFilterFragment.disposables.addAll(roomTypeDisposable, surfaceTypeDisposable, sheenTypeDisposable, subCategoryDisposable, locationDisposable, productTypeDisposable);
                return;
            }
            case 9: {
                final ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) this.target;
                // The Disposable is ignored here too; receiving it only shows the cart's progress
                // bar.
                final Disposable disposable = (Disposable) o;
                shoppingCartFragment.binding.loaderLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 10: {
                final StoresCallback storesCallback = (StoresCallback) this.target;
                final List list = (List) o;
                int f1 = StoreLocatorFragment.instanceCount;
                // The list is passed unchanged to the StoresCallback.
                storesCallback.onStoresLoaded(list);
                return;
            }
        }
    }
}
