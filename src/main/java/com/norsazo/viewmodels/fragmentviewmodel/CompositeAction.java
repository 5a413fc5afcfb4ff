/*
 * Serves as one RxJava mapping function whose behaviour is chosen by kind, and also as a dialog
 * confirmation callback. With kind 0 it tags each cart line item as interior or exterior from a
 * blocking product lookup, then either fetches the cart again or re-emits the tagged cart. Any
 * other kind runs the home screen's update check: it may return an empty result early, may copy
 * bundled default assets into app storage, and finally returns the market data update stream. The
 * three Object fields are cast to different types in each branch, so callers must pair kind and
 * arguments the way that branch expects.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.content.Context;

import com.norsazo.ar.views.fragments.ServiceErrorConsumer;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.entity.brands.Products;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.network.ConfirmedCartFunction;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyFunction;
import com.norsazo.utils.ColorCollectionUtils;
import com.norsazo.utils.DialogUtils;
import com.norsazo.views.fragments.HomeFragment2;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment;
import com.norsazo.views.fragments.stores.utils.RxBus;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class CompositeAction implements Function, DialogUtils.DialogCallback {
    /**
     * Selects the branch in apply: 0 handles a cart and any other value runs the home update
     * check; onConfirm ignores it.
     */
    public final int kind;
    /**
     * Object the branch acts on: a CartViewModel for kind 0, a HomeFragment2 for other kinds, and
     * a ColourScannerPlusFragment when used as a dialog callback.
     */
    public final Object target;
    /**
     * The first cart fetch argument for kind 0, the Context for other kinds, and the access-check
     * string for onConfirm.
     */
    public final Object firstArg;
    /**
     * The second cart fetch argument for kind 0, and the MarketDataProcessor for other kinds.
     */
    public final Object secondArg;

    public CompositeAction(final int kind, final Object target, final Object firstArg, final Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onConfirm() {
        // Only valid when target is a ColourScannerPlusFragment and firstArg a String; any other
        // pairing throws ClassCastException.
        final ColourScannerPlusFragment fragment = (ColourScannerPlusFragment) this.target;
        final String value = (String) this.firstArg;
        // addColoursToIdeas runs only when the account manager grants access for the activity and
        // that string; otherwise the confirmation has no effect.
        if (fragment.accountManager.checkAccess(fragment.requireActivity(), value)) {
            fragment.addColoursToIdeas();
        }
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 0: {
                final CartViewModel cartViewModel = (CartViewModel) this.target;
                final String firstValue = (String) this.firstArg;
                final String secondValue = (String) this.secondArg;
                final ShoppingCart shoppingCart = (ShoppingCart) o;
                cartViewModel.getClass();
                List<Products> list = new ArrayList<Products>();
                try {
                    // The lookup is given every line item of the cart. Any failure in building or
                    // awaiting it is caught below and leaves list empty, so no line item is tagged
                    // and the cart still flows on.
                    final io.reactivex.Single productInteriororExterior = cartViewModel.productRepository.getProductInteriororExterior(shoppingCart.getLineItems());
                    productInteriororExterior.getClass();
                    // The lookup's result is awaited before the list is read.
                    list = (List<Products>) productInteriororExterior.blockingGet();
                } catch (Exception ex) {
                    ex.getMessage();
                }
                // Maps product id to category name; if two products share an id, the later one in
                // the list wins.
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                for (final Products products : list) {
                    hashMap.put(products.getProductId(), products.getCategoryName());
                }
                // Line items are matched by their variant's santa_maria_product_id. Example:
                // products A to Interior and B to Exterior with line items A and C gives A the
                // value Interior, while C keeps whatever value it already had.
                for (int i = 0; i < shoppingCart.getLineItems().size(); ++i) {
                    final String santa_maria_product_id = ((LineItem) shoppingCart.getLineItems().get(i)).getProductVariant().getSanta_maria_product_id();
                    if (hashMap.containsKey(santa_maria_product_id)) {
                        ((LineItem) shoppingCart.getLineItems().get(i)).setInteriorOrExterior(hashMap.get(santa_maria_product_id));
                    }
                }
                io.reactivex.Single result;
                // A state of "confirm" in any letter case triggers a fresh fetch with firstArg and
                // secondArg. In that case the emitted cart is what ConfirmedCartFunction makes of
                // the fetched response, not the tagged cart built above.
                if (shoppingCart.getState().equalsIgnoreCase("confirm")) {
                    final io.reactivex.Single cartRequest = cartViewModel.apiService.fetchCart(firstValue, secondValue);
                    final ConfirmedCartFunction mapper = new ConfirmedCartFunction(cartViewModel, firstValue, secondValue);
                    cartRequest.getClass();
                    result = cartRequest.flatMap(mapper);
                } else {
                    // Any other state emits the tagged cart as it is.
                    result = io.reactivex.Single.just(shoppingCart);
                }
                return result;
            }
            // Every kind other than 0 lands here. The target is a HomeFragment2, firstArg a
            // Context, secondArg a MarketDataProcessor, and the input a Boolean.
            default: {
                final HomeFragment2 homeFragment2 = (HomeFragment2) this.target;
                final Context context = (Context) this.firstArg;
                final MarketDataProcessor marketDataProcessor = (MarketDataProcessor) this.secondArg;
                final Boolean enabled = (Boolean) o;
                int n = HomeFragment2.instanceCount;
                homeFragment2.getClass();
                n = ColorCollectionUtils.columnCount;
                "41.1.1".equals(new SharedPreferenceManager(context, "norsazo_preferences", 0).getString("prevBuildVersionName", "40.5.1"));
                // RxBus event 2 is sent on every call, before the early return can happen.
                RxBus.getInstance().send(2);
                // Returns an Observable of one empty list, skipping the update check, only when
                // the input is true and the stored prevBuildVersionName equals 41.1.1. A missing
                // entry reads as 40.5.1 and so never matches. A null input throws
                // NullPointerException on unboxing.
                if (enabled && "41.1.1".equals(new SharedPreferenceManager(context, "norsazo_preferences", 0).getString("prevBuildVersionName", "40.5.1"))) {
                    return io.reactivex.Observable.just(new ArrayList<Object>());
                }
                // The start time and the processor's timestamp-changed flag are stored on the
                // fragment before the update task is built.
                homeFragment2.updateStartTime = System.currentTimeMillis();
                homeFragment2.timeStampChanged = marketDataProcessor.isTimeStampChanged();
                // Assets are copied only when the processor reports a changed timestamp and the
                // fragment is still attached to an activity.
                if (homeFragment2.timeStampChanged) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    try {
                        if (homeFragment2.getActivity() != null) {
                            // Lists the files directly under the default assets folder. A null or
                            // empty listing copies nothing and leaves defaultAssetNames as it was.
                            final String[] assetNames = homeFragment2.getActivity().getAssets().list("default");
                            if (assetNames != null && assetNames.length > 0) {
                                final List<String> defaultAssetNames = homeFragment2.defaultAssetNames;
                                if (defaultAssetNames != null) {
                                    defaultAssetNames.clear();
                                }
                                homeFragment2.defaultAssetNames = Arrays.asList(assetNames);
                                final String packageName = homeFragment2.getActivity().getApplicationContext().getPackageName();
                                // Each listed asset is written to the folder path plus its name,
                                // and the folder is created first if it does not exist yet. An
                                // existing file with that name is overwritten.
                                for (int length = assetNames.length, j = 0; j < length; ++j) {
                                    final String pathname = assetNames[j];
                                    final File file = new File(androidx.appcompat.c_2.s(packageName));
                                    if (!file.exists()) {
                                        file.mkdir();
                                    }
                                    // copy the bundled default asset into the app's storage folder
                                    final okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(new File(androidx.appcompat.c_2.s(packageName) + pathname)));
                                    sink.writeAll(okio.Okio.source(homeFragment2.getActivity().getAssets().open("default/" + pathname)));
                                    sink.close();
                                }
                            }
                        }
                    } catch (IOException ex2) {}
                    catch (Exception ex3) {
                        ex3.getMessage();
                    }
                    final long elapsedSeconds = (currentTimeMillis - System.currentTimeMillis()) / 1000L;
                }
                // The update check starts from the processor's stored timestamp with the fragment
                // passed along. Each emission is then flat-mapped through
                // ProductsToColorFamilyFunction, built with 1, the context and the processor.
                final io.reactivex.Observable updateTask = marketDataProcessor.getCheckUpdateTask(marketDataProcessor.getTimeStamp(), homeFragment2).flatMap(new ProductsToColorFamilyFunction(1, context, marketDataProcessor));
                final ServiceErrorConsumer errorConsumer = new ServiceErrorConsumer(8);
                final io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                final io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                updateTask.getClass();
                // Each emitted item is handed to a ServiceErrorConsumer built with 8. Errors and
                // completion get no extra handling here, and the caller receives the chained
                // Observable to subscribe to.
                return updateTask.doOnNext(errorConsumer).doOnError(emptyConsumer).doOnComplete(emptyAction);
            }
        }
    }
}
