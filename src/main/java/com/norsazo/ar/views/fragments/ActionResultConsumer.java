/*
 * An RxJava Consumer that runs one of seven follow-up actions when a save, load, delete or
 * add-to-cart result arrives. The kind, the fragment and a second bound argument are fixed at
 * construction. In each branch, accept casts the fragment and data to the types that kind expects,
 * and the emitted value to its result type. Kinds 0 to 5 each have their own branch, and every
 * other kind takes the product-details branch. A fragment, data or value of the wrong type for the
 * kind throws ClassCastException.
 */
package com.norsazo.ar.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.CustomToastDialog;
import com.norsazo.model.LandingHomeItem;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AppConfigHolder;
import com.norsazo.utils.SpaceManager;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.MyIdeasListenerAdapter;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.fragments.HomeContentFragment;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.appupdate.d_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;

/** Executes some task when the given producer pushes new data into the stream. */
public final class ActionResultConsumer implements Consumer {
    // unchanging state
    public final int kind;

    // injected state
    public final Fragment fragment;
    /**
     * Its type depends on kind: MyIdeaName for kinds 0, 1 and the default; LandingHomeItem for 2;
     * CustomToastDialog for 3; MyIdeaCustomClass for 4; HashMap for 5.
     */
    public final Object data;

    // no default constructor

    public ActionResultConsumer(final Fragment fragment, final Object data, final int kind) {
        // No argument is checked here, so a mismatched kind and argument only fails later, inside
        // accept.
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void accept(Object value) {
        // Any kind outside 0 to 5 falls to the default branch, which treats the fragment as a
        // ProductDetailsFragment.
        switch (this.kind) {
            case  0:
                // The emitted value must be a Long; it goes, with the bound idea name, to the AR
                // fragment's static handler.
                ArFragment.onIdeaSaved(
                    (ArFragment)(this.fragment), (MyIdeaName)(this.data), (Long)(value)
                );

                return;

            case  1: {
                NewProjectBottomSheet sheet = (NewProjectBottomSheet)(this.fragment);
                MyIdeaName idea = (MyIdeaName)(this.data);
                Boolean renamed = (Boolean)(value);
                int requestCode = NewProjectBottomSheet.REQUEST_CODE;

                // The toast text is the d_2.s result for the key, a space, then the idea name in
                // single quotes, e.g. "<text> 'Kitchen'".
                new CustomToastDialog(
                    sheet.getContext(),
                    d_2.s(sheet.getContext(), "workspace_projects_colour_Save") + " '" + idea.getIdeaName() + "'"
                ).show();

                // A null Boolean would throw NullPointerException when unboxed. The title is
                // reread from the sheet's own idea rather than from the bound data, so it shows
                // the name the sheet currently holds.
                if (renamed) {
                    sheet.binding.titleText.setText(sheet.getIdea().getIdeaName());
                }

                return;
            }

            case  2: {
                HomeContentFragment home = (HomeContentFragment)(this.fragment);
                LandingHomeItem item = (LandingHomeItem)(this.data);
                List items = (List)(value);
                int selectedPosition = HomeContentFragment.selectedPosition;

                // The item's data is replaced with the emitted list, and notifyDataSetChanged
                // redraws every row because no changed range is given.
                item.setData(items);
                home.adapter.notifyDataSetChanged();

                return;
            }

            case  3: {
                IdeaDetailFragment detail = (IdeaDetailFragment)(this.fragment);
                CustomToastDialog toast = (CustomToastDialog)(this.data);
                Boolean result = (Boolean)(value);
                int currentTab = IdeaDetailFragment.DEFAULT_POSITION;

                // The detail screen resubscribes before the prebuilt toast is shown; the Boolean
                // result is not read, so both steps run for true and false alike.
                detail.subscribeToData();
                toast.show();

                return;
            }

            case  4: {
                MyIdeasFragment myIdeas = (MyIdeasFragment)(this.fragment);
                MyIdeaCustomClass idea = (MyIdeaCustomClass)(this.data);
                Boolean deleted = (Boolean)(value);
                String tag = MyIdeasFragment.CLASS_NAME;

                // The toast is built with the activity, while its text is resolved through the
                // fragment's context.
                new CustomToastDialog(
                    myIdeas.getActivity(), d_2.s(myIdeas.getContext(), "workspace_projects_deleted")
                ).show();
                // remove uses MyIdeaCustomClass.equals and drops only the first match;
                // refreshIdeaList then redraws from the edited list.
                myIdeas.ideaItems.remove(idea);
                myIdeas.refreshIdeaList();

                IdeaViewModel viewModel = myIdeas.viewModel;
                FragmentActivity activity = myIdeas.requireActivity();
                CompositeDisposable disposables = myIdeas.disposables;
                // The reload's disposable joins the fragment's CompositeDisposable, so disposing
                // that container also cancels this reload.
                disposables.add(SpaceManager.getSavedIdeas(activity).e(new MyIdeasListenerAdapter(myIdeas)));

                return;
            }

            case  5: {
                PaintCalculatorFragment2 calculator = (PaintCalculatorFragment2)(this.fragment);
                HashMap selections = (HashMap)(this.data);
                ShoppingCart cart = (ShoppingCart)(value);
                String tag = PaintCalculatorFragment2.TAG;

                // logs one add_to_cart event per selected entry
                for (Map.Entry entry : (Set<Map.Entry>) selections.entrySet()) {
                    String productId = calculator.getProduct().getProductId();
                    String name = calculator.getProduct().getName();
                    String categoryName = calculator.getProduct().getCategoryName();
                    // Each map value must be an android.util.Pair whose second element is an
                    // Integer quantity. Product id, name, category and price are the same for
                    // every entry; only the variant and the quantity change.
                    int quantity = (Integer) ((Pair) entry.getValue()).second;
                    String fromFriendlyPrice = calculator.getProduct().getFromFriendlyPrice();

                    Bundle bundle = app.ui.clicks.BundleBuilder.of(
                        "item_id", productId, "item_name", name
                    );
                    bundle.putString("item_category", categoryName);
                    // The key and the colour name are joined with a pipe, e.g. key "A1" and colour
                    // "Sage" give "A1|Sage".
                    bundle.putString("item_variant", entry.getKey() + "|" + calculator.getColourName());
                    bundle.putString("quantity", Integer.toString(quantity));
                    bundle.putString("value", fromFriendlyPrice);
                    bundle.putString("currency", d_2.s(calculator.getContext(), "firebase_currency_text"));

                    String colourName = calculator.getColourName();
                    String colorType;
                    // A non-empty colour name wins. Otherwise the selected Color's primary label
                    // is used, or an empty string when no colour is selected.
                    if (colourName != null && !colourName.isEmpty()) {
                        colorType = calculator.getColourName();
                    } else {
                        Color selectedColor = calculator.selectedColor;
                        colorType = selectedColor != null ? selectedColor.getPrimaryLabel() : "";
                    }
                    bundle.putString("color_type", colorType);

                    AnalyticsTracker.getInstance().logEvent(bundle, "add_to_cart");
                }

                return;
            }

            default: {
                ProductDetailsFragment details = (ProductDetailsFragment)(this.fragment);
                MyIdeaName idea = (MyIdeaName)(this.data);
                Boolean added = (Boolean)(value);
                String tag = ProductDetailsFragment.TAG;

                // The add-to-idea analytics run only when the result is true; a null Boolean
                // throws on unboxing.
                if (added) {
                    String productCategory = ProductDetailsFragment.getProductCategory(details.product);
                    // The price comes from the article at selectedArticleIndex when any articles
                    // exist, and is empty otherwise; an index out of range makes get throw.
                    String price = details.articles.size() > 0
                        ? details.articles.get(details.selectedArticleIndex).getFriendlyPrice()
                        : "";

                    app.tasks.dispatch.AnalyticsEvents.logProductSaved(
                        productCategory,
                        details.product.getProductId(),
                        details.product.getName(),
                        idea.getIdeaName(),
                        price,
                        1,
                        d_2.s(details.getContext(), "firebase_currency_text")
                    );
                    AppConfigHolder.getInstance();

                    // The analytics item id combines product id, colour uid and selected size, and
                    // is wrapped as a single item with quantity 1.
                    String itemId = AnalyticsTracker.buildItemId(
                        details.product.getProductId(), details.selectedColorUid, details.getSelectedSize()
                    );
                    List items = Collections.singletonList(new AnalyticsTracker.AnalyticsEvent(itemId, 1));
                    AnalyticsTracker analyticsLogger = AnalyticsTracker.getInstance(details.getContext());
                    Context context = details.getContext();
                    details.product.getCategoryName();
                    String name = details.product.getName();
                    String ideaName = idea.getIdeaName();
                    AnalyticsTracker.logAddToIdea(context, items, name, ideaName);
                }

                // The null check lets this branch run when no bottom sheet was ever shown.
                BottomSheetDialogFragment bottomSheetDialog = details.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }

                // These steps run whether or not the idea was added: the name is stored first
                // because onIdeaSelected receives the stored field, and then the idea button is
                // refreshed.
                details.ideaName = idea.getIdeaName();
                boolean wasAdded = added;
                details.onIdeaSelected(details.ideaName, details.selectedColorUid, wasAdded);
                details.refreshIdeaButton();
            }
        }
    }
}
