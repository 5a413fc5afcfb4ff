/*
 * Bundles callbacks that close over two captured values, with the constructor int choosing which
 * one runs. accept does one of three things: counts down a shared counter, builds the navigation
 * menu presenter from the first brand, or by default logs analytics for a saved product and shows
 * the save result. apply at index 1 chains a background repository call into a further observable
 * for an idea's colour details, and throws IllegalArgumentException for any other index.
 */
package androidx.room;

import android.content.Context;

import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.myidea.MyIdeaVisualizationColorDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyCallback;
import com.norsazo.utils.AppConfigHolder;
import com.norsazo.utils.SpaceManager;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.NavigationMenuPresenter;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.google.android.material.navigation.NavigationView;

import java.util.Collections;
import java.util.List;

/**
 * Index 0 for each method, 1, and default select different callbacks; b and c hold the two
 * captured values that branch expects. The library branches R8 merged in here (a Room
 * database callback, Firebase In-App Messaging impressions) are dropped.
 */
public final class j implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final int a_5;
    /**
     * b and c carry no type; each branch casts them to its own pair, so the constructor arguments
     * must match the index, or the cast fails when the callback runs rather than at construction.
     */
    public final Object b;
    public final Object c;

    public j(int i, Object obj, Object obj2) {
        this.a_5 = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a_5) {
            case 0: {
                int[] counter = (int[]) this.b;
                SpaceManager.ViewModelCallback viewModelCallback = (SpaceManager.ViewModelCallback) this.c;
                Boolean result = (Boolean) obj;
                // onComplete fires on the call that finds the counter already at zero, and then
                // the counter goes negative. Starting from 2, calls leave 1, then 0, then fire and
                // leave -1, and no later call fires again. Callbacks sharing the same array count
                // down together.
                if (counter[0] == 0) {
                    viewModelCallback.onComplete();
                }
                counter[0] = counter[0] - 1;
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.b;
                NavigationView navigationView = (NavigationView) this.c;
                List list = (List) obj;
                boolean running = MainActivity.active;
                mainActivity.getClass();
                String str = "";
                // Only the first brand is read; a null or empty list, or a first brand with a null
                // name, leaves the empty string.
                if (list != null && list.size() > 0 && ((Brand) list.get(0)).getName() != null) {
                    str = ((Brand) list.get(0)).getName();
                }
                // Each emission builds a new presenter and replaces the one stored in
                // actionBarBinding.
                mainActivity.actionBarBinding = new NavigationMenuPresenter(navigationView, mainActivity, mainActivity, str);
                return;
            }
            default: {
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.b;
                Products products = (Products) this.c;
                Boolean bool = (Boolean) obj;
                String tag = ProductDetailsFragment.TAG;
                productDetailsFragment.getClass();
                // Analytics are logged only on a true result, but showSaveResult below runs in
                // both cases with that flag.
                if (bool.booleanValue()) {
                    String buildContentId = ProductDetailsFragment.buildContentId(products);
                    // selectedArticleIndex must lie within articles, or get throws
                    // IndexOutOfBoundsException.
                    String friendlyPrice = productDetailsFragment.articles.get(productDetailsFragment.selectedArticleIndex).getFriendlyPrice();
                    AnalyticsEvents.logProductSaved(buildContentId, products.getProductId(), products.getName(), productDetailsFragment.ideaName, friendlyPrice, 1, com.google.android.play.core.appupdate.d_2.s(productDetailsFragment.getContext(), "firebase_currency_text"));
                    AppConfigHolder.getInstance();
                    String itemId = AnalyticsTracker.buildItemId(products.getProductId(), productDetailsFragment.selectedColorUid, productDetailsFragment.hasSelectedColor());
                    // One saved item with quantity 1, keyed from the product id, the selected
                    // colour uid and whether a colour is selected.
                    List singletonList = Collections.singletonList(new AnalyticsTracker.AnalyticsEvent(itemId, 1));
                    AnalyticsTracker logger = AnalyticsTracker.getInstance(productDetailsFragment.getContext());
                    Context context = productDetailsFragment.getContext();
                    products.getCategoryName();
                    logger.getClass();
                    AnalyticsTracker.logItemsSaved(context, singletonList, products.getName(), productDetailsFragment.ideaName);
                }
                productDetailsFragment.showSaveResult(productDetailsFragment.ideaName, productDetailsFragment.selectedColorUid, bool.booleanValue());
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a_5) {
            case 1: {
                IdeaDetailFragment ideaDetailFragment = (IdeaDetailFragment) this.b;
                MyIdeaVisualizationDetails myIdeaVisualizationDetails = (MyIdeaVisualizationDetails) this.c;
                Boolean bool = (Boolean) obj;
                IdeaViewModel ideaViewModel = ideaDetailFragment.viewModel;
                List<MyIdeaVisualizationColorDetails> myIdeaVisualizationColorDetailsList = myIdeaVisualizationDetails.getMyIdeaVisualizationColorDetailsList();
                ideaViewModel.getClass();
                // The callable runs on the io scheduler, and its result arrives on the main thread
                // before flatMap hands it to ProductsToColorFamilyCallback with the same fragment
                // and details. The incoming Boolean only triggers this chain and is not read.
                return io.reactivex.Observable.fromCallable(new com.norsazo.persistance.repository.RepositoryCallable(1, ideaViewModel, myIdeaVisualizationColorDetailsList)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(new ProductsToColorFamilyCallback(1, ideaDetailFragment, myIdeaVisualizationDetails));
            }
            default:
                // Only index 1 has an apply branch; index 0, which accept handles, throws here.
                throw new IllegalArgumentException("kind " + this.a_5);
        }
    }
}
