/*
 * Delivers RxJava results to many screens. As a Consumer, it casts its target and the emitted item
 * according to index and updates that screen. As a Function, it builds the product page's data
 * stream. The index picks one of twelve branches in accept; any index outside 0 to 11 does nothing
 * there, including the -1 set by the product constructor. The product constructor instead fills
 * holder, productId and colourUid, which apply reads. apply needs that constructor, because it
 * casts target to ProductViewModel and writes into holder.
 */
package com.norsazo.ar.views.fragments;

import io.reactivex.Observable;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ProjectProductAdapter;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.models.CheckboxModel;
import com.norsazo.ar.models.Header;
import com.norsazo.ar.models.WallTypeModel;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.walltype.WallType;
import com.norsazo.model.ProjectProductListItem;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.AddNoteSheet;
import com.norsazo.views.VisualizerInfoBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.HomeFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.norsazo.views.fragments.myideas.SortKeyExtractor;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.products.CartItemData;
import com.norsazo.views.fragments.products.ProductDetailHolder;
import com.norsazo.viewmodels.fragmentviewmodel.ProductViewModel;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.sku.Article;
import com.norsazo.persistance.repository.ArticleRepository;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository;
import com.norsazo.views.fragments.products.ProductListFragment;
import com.norsazo.views.fragments.shoppingcart.AddressFragment;
import com.norsazo.views.fragments.stores.utils.RxBus;
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.MyIdeasListenerAdapter;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public final class ViewModelResultConsumer implements Consumer, io.reactivex.functions.Function<Object, io.reactivex.ObservableSource<Object>> {
    public final Object target;
    // Selects which handler the result is forwarded to.
    public final int index;
    /**
     * Set only by the product constructor; apply stores the loaded product in it and reads its
     * spaceId.
     */
    public ProductDetailHolder holder;
    public String productId, colourUid;

    public ViewModelResultConsumer(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /** A product page's loader: the product, then its articles (for the colour when one is chosen) and colour families. */
    public ViewModelResultConsumer(ProductViewModel target, ProductDetailHolder holder, String productId, String colourUid) {
        // Index -1 matches no case in accept, so an instance made here does its work only through
        // apply.
        this(target, -1);
        this.holder = holder;
        this.productId = productId;
        this.colourUid = colourUid;
    }

    @Override
    public final io.reactivex.ObservableSource<Object> apply(Object product) {
        // The product is stored first so the zip function below can read it back from holder as
        // each CartItemData is built.
        holder.product = (Products) product;
        android.content.Context context = ((ProductViewModel) target).getAppContext();
        ArticleRepository articles = ArticleRepository.getInstance(context);
        // A null or empty colourUid loads all articles of the product; otherwise only the
        // product's articles in that colour are loaded.
        Observable<List<Article>> articleList = AppUtils.isNullOrEmpty(colourUid) ? articles.getArticlesForGivenProduct(productId)
                : articles.getArticlesForGivenProductAndColor(colourUid, productId);
        // zip pairs the n-th article list with the n-th colour family emission and stops when the
        // shorter stream ends. When a colour is chosen, its detail is fetched with blockingGet
        // inside the zip function, which blocks whichever thread runs it; with no colour, null is
        // passed instead. holder.spaceId is read at each emission, not when apply runs.
        return (io.reactivex.ObservableSource) Observable.zip(articleList, ProductsToColorFamilyRepository.getInstance(context).getAllColorFamilies(productId),
                (list, families) -> new CartItemData(holder.product, list, families,
                        AppUtils.isNullOrEmpty(colourUid) ? null : ColorRepository.getInstance(context).getColorDetail(colourUid).blockingGet(), holder.spaceId));
    }

    @Override
    public final void accept(Object obj) {
        // Each case casts target and the item to the types it expects; a mismatch throws
        // ClassCastException.
        switch (index) {
            case 0:
                CameraFragment.forwardIdeaProjectSheet((CameraFragment) this.target, (List) obj);
                return;
            case 1:
                AddNoteSheet addNoteSheet = (AddNoteSheet) this.target;
                Boolean added = (Boolean) obj;
                int defaultValue = AddNoteSheet.DEFAULT_VALUE;
                // The toast is shown whatever Boolean arrives; the value itself is not read.
                AppUtils.showCustomToast(addNoteSheet.requireContext(), d_2.s(addNoteSheet.requireContext(), "homepage_notes_added"), 0);
                return;
            case 2:
                VisualizerInfoBottomSheet visualizerInfoBottomSheet = (VisualizerInfoBottomSheet) this.target;
                List wallTypes = (List) obj;
                String tag = VisualizerInfoBottomSheet.TAG;
                // Two header rows of type 0 are appended first, then each wall type as a row of
                // type 1, then an optional checkbox row of type 2. For example, three wall types
                // plus the checkbox append 2 + 3 + 1 = 6 rows.
                visualizerInfoBottomSheet.items.add(new WallTypeModel(new Header(d_2.s(visualizerInfoBottomSheet.getActivity(), "mediapainter_lighting_conditions"), d_2.s(visualizerInfoBottomSheet.getActivity(), "mediapainter_low_light_msg")), 0));
                visualizerInfoBottomSheet.items.add(new WallTypeModel(new Header(d_2.s(visualizerInfoBottomSheet.getContext(), "AR_different_walltypes_info_title"), d_2.s(visualizerInfoBottomSheet.getContext(), "AR_different_walltypes_info_message")), 0));
                // A null or empty list appends no wall type rows, leaving only the headers and
                // possibly the checkbox.
                if (!AppUtils.isCollectionEmpty(wallTypes)) {
                    Iterator it = wallTypes.iterator();
                    while (it.hasNext()) {
                        visualizerInfoBottomSheet.items.add(new WallTypeModel((WallType) it.next(), 1));
                    }
                }
                // The checkbox row is added only when the sheet is not dismissible and the saved
                // "dont_show_again_clicked_viz" preference is false or missing.
                if (!visualizerInfoBottomSheet.dismissible && !visualizerInfoBottomSheet.preferences.getBoolean("dont_show_again_clicked_viz", false)) {
                    visualizerInfoBottomSheet.items.add(new WallTypeModel(new CheckboxModel(d_2.s(visualizerInfoBottomSheet.requireContext(), "homepage_dont_show_again")), 2));
                }
                visualizerInfoBottomSheet.items.size();
                // The adapter receives the full list only after every row is added, and the list
                // is made visible afterwards.
                visualizerInfoBottomSheet.adapter.updateAdapter(visualizerInfoBottomSheet.items);
                visualizerInfoBottomSheet.binding.infoRecyclerView.setVisibility(View.VISIBLE);
                return;
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // The emitted list is stored on the fragment, and then trends start loading. Each
                // value from getAllTrends is flat-mapped through a LineItemClickHandler with index
                // 3 on the view model, then passed to one with index 6 on the fragment.
                homeFragment.items = (List) obj;
                CompositeDisposable disposables = homeFragment.disposabless;
                HomeViewModel homeViewModel = homeFragment.homeViewModel;
                Observable trends = ((Observable) homeViewModel.repository.getAllTrends()).flatMap(new LineItemClickHandler(homeViewModel, 3));
                LineItemClickHandler trendsHandler = new LineItemClickHandler(homeFragment, 6);
                // The empty consumer and action make the extra doOnNext, doOnError and
                // doOnComplete steps no-ops. Errors reach the androidx.room.d_2 handler built with
                // 8. Because subscribe is also given an error consumer, they do not go on to
                // RxJava's global error handler.
                Consumer<Object> consumer = Functions.emptyConsumer();
                Action action = Functions.EMPTY_ACTION;
                Observable withNext = trends.doOnNext(trendsHandler).doOnError(consumer).doOnComplete(action);
                androidx.room.d_2 errorHandler = new androidx.room.d_2(8);
                // Adding the subscription to the fragment's CompositeDisposable ties its disposal
                // to when that composite is cleared or disposed.
                disposables.add(withNext.doOnNext(consumer).doOnError(errorHandler).doOnComplete(action).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                return;
            case 4:
                ColorDetailFragment colorDetailFragment = (ColorDetailFragment) this.target;
                Pair pair = (Pair) obj;
                int colorRequestCode = ColorDetailFragment.DEFAULT_IDEA_ID;
                Fragment visualizerFragment = new VisualizerFragment();
                Bundle bundle = new Bundle();
                // pair.first holds the selected position and pair.second the colour collection.
                // The collection is copied into a new ArrayList because putParcelableArrayList
                // takes an ArrayList.
                bundle.putInt("selectedPosition", ((Integer) pair.first).intValue());
                bundle.putParcelableArrayList("colorList", new ArrayList<>((Collection) pair.second));
                bundle.putString("collectionId", colorDetailFragment.collectionId);
                bundle.putInt("idea_id_key", colorDetailFragment.ideaId);
                bundle.putString("idea_name_key", colorDetailFragment.ideaName);
                visualizerFragment.setArguments(bundle);
                ((MainActivity) colorDetailFragment.getActivity()).showFragmentInBase(visualizerFragment);
                return;
            case 5:
                IdeaDetailFragment ideaDetailFragment = (IdeaDetailFragment) this.target;
                List products = (List) obj;
                int ideaRequestCode = IdeaDetailFragment.DEFAULT_POSITION;
                // A null or empty list returns without touching any view, so the empty state and
                // count keep what they showed before.
                if (products != null && !products.isEmpty()) {
                    // Sorts the emitted list in place by the key SortKeyExtractor(0) extracts,
                    // largest first.
                    products.sort(Comparator.comparing(new SortKeyExtractor(0)).reversed());
                    int size = products.size();
                    ProjectProductListItem projectProductListItem = new ProjectProductListItem(ProjectProductListItem.ViewType.PRODUCT_LIST.getViewTypeId());
                    ProjectProductAdapter projectProductAdapter = new ProjectProductAdapter(products, ideaDetailFragment, projectProductListItem);
                    ideaDetailFragment.requireContext();
                    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; scrolling to 0
                    // puts the first sorted product at the top.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ideaDetailFragment.requireContext(), 1, false);
                    linearLayoutManager.scrollToPosition(0);
                    ideaDetailFragment.binding.productsRecyclerView.setLayoutManager(linearLayoutManager);
                    ideaDetailFragment.binding.productsRecyclerView.setAdapter(projectProductAdapter);
                    ideaDetailFragment.binding.emptyProductsView.setVisibility(View.GONE);
                    // The added_items format receives two arguments, the label and the count taken
                    // before the adapter was built.
                    ideaDetailFragment.binding.productsCountText.setText(String.format(ideaDetailFragment.getString(R.string.added_items), new Object[]{d_2.s(ideaDetailFragment.requireContext(), "homepage_added_products"), Integer.valueOf(size)}));
                    ideaDetailFragment.binding.viewAllText.setText(d_2.s(ideaDetailFragment.requireContext(), "homepage_view_all"));
                    ideaDetailFragment.binding.viewAllText.setVisibility(View.VISIBLE);
                    ideaDetailFragment.binding.productsRecyclerView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 6:
                MyIdeasFragment myIdeasFragment = (MyIdeasFragment) this.target;
                Boolean deleted = (Boolean) obj;
                String myIdeasTag = MyIdeasFragment.CLASS_NAME;
                // After the toast, the selected idea is removed from the local list and the list
                // is redrawn at once. Ideas are then fetched again from SpaceManager, with the
                // result handled by MyIdeasListenerAdapter.
                AppUtils.showCustomToast(myIdeasFragment.requireContext(), d_2.s(myIdeasFragment.requireContext(), "workspace_projects_deleted"), 0);
                myIdeasFragment.ideaItems.remove(myIdeasFragment.selectedIdea);
                myIdeasFragment.refreshIdeaList();
                IdeaViewModel ideaViewModel = myIdeasFragment.viewModel;
                ideaViewModel.getClass();
                myIdeasFragment.disposables.add(SpaceManager.getIdeas(myIdeasFragment.requireActivity()).e(new MyIdeasListenerAdapter(myIdeasFragment)));
                return;
            case 7:
                NewIdeaFragment newIdeaFragment = (NewIdeaFragment) this.target;
                MyIdeaName myIdeaName = (MyIdeaName) obj;
                int newIdeaRequestCode = NewIdeaFragment.DEFAULT_FLAG;
                Bundle bundle2 = new Bundle();
                bundle2.putString("item_id", String.valueOf(myIdeaName.getIdeaId()));
                bundle2.putString("content_type", "project_create");
                // The select_content analytics event, with content_type project_create, is logged
                // before any of the three routes below.
                AnalyticsTracker.getInstance().logEvent(bundle2, "select_content");
                // With target request code 101, the idea is returned to the target fragment
                // through onActivityResult with result code -1, Activity.RESULT_OK, and the back
                // stack is popped when a fragment manager exists.
                if (newIdeaFragment.getTargetRequestCode() == 101) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putParcelable("idea_key", myIdeaName);
                    newIdeaFragment.getTargetFragment().onActivityResult(newIdeaFragment.getTargetRequestCode(), -1, new Intent().putExtras(bundle3));
                    if (newIdeaFragment.getFragmentManager() != null) {
                        newIdeaFragment.getFragmentManager().popBackStack();
                    }
                } else if (newIdeaFragment.clickListener != null) {
                    RxBus.getInstance().newIdeaSubject.onNext(myIdeaName);
                    newIdeaFragment.clickListener.onCloseDialog();
                } else {
                    // Failing both, the idea's id, name, description, space and timestamp go to a
                    // new IdeaDetailFragment shown with "WITHOUT_NEW_IDEA_CREATION". Nothing opens
                    // when the fragment has no activity.
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("idea_key", myIdeaName.getIdeaId());
                    bundle4.putString("idea_name_key", myIdeaName.getIdeaName());
                    bundle4.putString("idea_desc_key", myIdeaName.getIdeaDesc());
                    bundle4.putString("idea_space_key", myIdeaName.getSpaceId());
                    bundle4.putLong("idea_date_key", myIdeaName.getTimeStamp());
                    if (((MainActivity) newIdeaFragment.getActivity()) != null) {
                        MainActivity mainActivity = (MainActivity) newIdeaFragment.getActivity();
                        Fragment detailFragment = new IdeaDetailFragment();
                        detailFragment.setArguments(bundle4);
                        mainActivity.showFragment(detailFragment, "WITHOUT_NEW_IDEA_CREATION");
                    }
                }
                return;
            case 8:
                PaintCalculatorFragment2 paintCalculatorFragment2 = (PaintCalculatorFragment2) this.target;
                Throwable error = (Throwable) obj;
                String calculatorTag = PaintCalculatorFragment2.TAG;
                // The error is handed to onAddToCartFailed unchanged.
                paintCalculatorFragment2.onAddToCartFailed(error);
                return;
            case 9:
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
                Pair colorPair = (Pair) obj;
                String productTag = ProductDetailsFragment.TAG;
                Integer position = (Integer) colorPair.first;
                List colors = (List) colorPair.second;
                Fragment productVisualizerFragment = new VisualizerFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putInt("selectedPosition", position.intValue());
                // Unlike case 4, the colour list is cast rather than copied, so the emitted pair
                // must already hold an ArrayList. Both the more-colours and recent-colours buttons
                // are turned off for a visualizer opened from a product page.
                bundle5.putParcelableArrayList("colorList", (ArrayList) colors);
                bundle5.putString("collectionId", productDetailsFragment.collectionId);
                bundle5.putInt("idea_id_key", productDetailsFragment.ideaId);
                bundle5.putString("idea_name_key", productDetailsFragment.ideaName);
                bundle5.putBoolean("IsMoreColorButtonEnabled", false);
                bundle5.putBoolean("IsRecentColorButtonEnabled", false);
                productVisualizerFragment.setArguments(bundle5);
                ((MainActivity) productDetailsFragment.getActivity()).showFragmentInBase(productVisualizerFragment);
                return;
            case 10:
                ProductListFragment.updateProducts((ProductListFragment) this.target, (List) obj);
                return;
            case 11:
                AddressFragment addressFragment = (AddressFragment) this.target;
                // The Disposable is received but not read; its arrival only shows the loader.
                Disposable disposable = (Disposable) obj;
                PlacesClient placesClient = AddressFragment.placesClient;
                addressFragment.binding.loaderLayout.loader.setVisibility(View.VISIBLE);
                return;
        }
    }
}
