/*
 * Runs one of four fragment callbacks when an RxJava stream emits, chosen by the integer passed at
 * construction. Branch 0 refreshes data and favourites in an idea detail screen, logs a colour
 * deletion and shows a toast dialog. Branch 1 either reports a duplicate idea name or saves a new
 * idea. Branch 2 adds products to a cart, and every other value logs a purchase event. The two
 * captured arguments and the emitted value are cast to branch-specific types, so the target,
 * arguments and branch must be built together to match.
 */
package com.norsazo.views.fragments.myideas;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norsazo.ar.views.fragments.ViewModelResultConsumer;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.myidea.MyIdeaColourDetails;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.CustomToastDialog;
import com.norsazo.model.fbevent.PurchaseFBEvent;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.onetrust.OneTrustConsent;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

public final class MyIdeasActionConsumer implements Consumer {
    // Selects which fragment callback this consumer runs.
    public final int branch;
    /**
     * Its type depends on the branch: colour details, idea name, product id or shopping cart.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Cast to IdeaDetailFragment, NewIdeaFragment, PaintCalculatorFragment2 or
     * PaymentConfirmationFragment by branch; a mismatch throws ClassCastException inside accept.
     */
    public final BaseFragment target;

    public MyIdeasActionConsumer(BaseFragment baseFragment, Object obj, Object obj2, int i) {
        this.branch = i;
        this.target = baseFragment;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int branchIndex = this.branch;
        if (branchIndex == 0) {
            IdeaDetailFragment ideaDetailFragment = (IdeaDetailFragment) this.target;
            MyIdeaColourDetails myIdeaColourDetails = (MyIdeaColourDetails) this.firstArg;
            CustomToastDialog customToastDialog = (CustomToastDialog) this.secondArg;
            int defaultPosition = IdeaDetailFragment.DEFAULT_POSITION;
            ideaDetailFragment.subscribeToData();
            io.reactivex.Observable v = ideaDetailFragment.viewModel.updateFavourites();
            io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            // Passing an empty error consumer to subscribe keeps RxJava from routing a failed
            // update to its global error handler; the subscription is held in the fragment's
            // disposables.
            ideaDetailFragment.disposables.add(v.doOnNext(defaultConsumer).doOnError(defaultConsumer).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
            Bundle bundle = new Bundle();
            bundle.putString("item_id", myIdeaColourDetails.getColorUid());
            bundle.putString("content_type", "colour_delete");
            AnalyticsTracker.getInstance().logEvent(bundle, "delete_color");
            // The dialog is shown right after subscribing, without waiting for the favourites
            // update to emit or finish.
            customToastDialog.show();
        } else if (branchIndex != 1) {
            if (branchIndex == 2) {
                PaintCalculatorFragment2 paintCalculatorFragment2 = (PaintCalculatorFragment2) this.target;
                String productId = (String) this.firstArg;
                HashMap hashMap = (HashMap) this.secondArg;
                ShoppingCart shoppingCart = (ShoppingCart) obj;
                String tag = PaintCalculatorFragment2.TAG;
                // The emitted cart supplies the cart number and token, while the product id and
                // the map come from the values captured at construction.
                paintCalculatorFragment2.addItemsToCart(shoppingCart.getCartNumber(), shoppingCart.getToken(), productId, hashMap);
            } else {
                PaymentConfirmationFragment paymentConfirmationFragment = (PaymentConfirmationFragment) this.target;
                ShoppingCart shoppingCart2 = (ShoppingCart) this.firstArg;
                PurchaseFBEvent purchaseFBEvent = (PurchaseFBEvent) this.secondArg;
                List list = (List) obj;
                String tag = PaymentConfirmationFragment.TAG;
                // With a null or empty display total, nothing is logged.
                if (shoppingCart2.getDisplayTotal() != null && !shoppingCart2.getDisplayTotal().isEmpty()) {
                    AnalyticsTracker analyticsLogger = AnalyticsTracker.getInstance(paymentConfirmationFragment.getContext());
                    Context context = paymentConfirmationFragment.getContext();
                    purchaseFBEvent.getContentType();
                    String content = purchaseFBEvent.getContent();
                    double totalPrice = purchaseFBEvent.getTotalPrice();
                    String currency = purchaseFBEvent.getCurrency();
                    // BigDecimal.valueOf goes through the double's shortest string, so 19.99
                    // becomes exactly 19.99 rather than its binary expansion.
                    BigDecimal amount = BigDecimal.valueOf(totalPrice);
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_content_type", "Product".toLowerCase());
                    bundle.putString("fb_content", AnalyticsTracker.buildContentString(list));
                    bundle.putString("CONTENT_NAME", content);
                    // Currency.getInstance throws for a null or non-ISO-4217 code, and it runs
                    // before the logging and consent check.
                    Currency instance = Currency.getInstance(currency);
                    // The purchase is sent only when Facebook logging is enabled and consent has
                    // been given.
                    if (AnalyticsTracker.isFacebookLoggingEnabled(context) && OneTrustConsent.hasConsent(context)) {
                        AnalyticsTracker.facebookLogger.logPurchase(amount, instance, bundle);
                    }
                }
            }
        } else {
            NewIdeaFragment newIdeaFragment = (NewIdeaFragment) this.target;
            String ideaName = (String) this.firstArg;
            String ideaDesc = (String) this.secondArg;
            Boolean bool = (Boolean) obj;
            int defaultFlag = NewIdeaFragment.DEFAULT_FLAG;
            // A true emission means the name is taken: the entry dialog is shown again, the
            // message quotes the name, e.g. 'Kitchen'., the field is refilled and the early return
            // skips saving.
            if (bool.booleanValue()) {
                newIdeaFragment.showEnterIdeaDialog();
                NewIdeaFragment.clearChipStrokes(newIdeaFragment.chips);
                newIdeaFragment.errorText.setVisibility(View.VISIBLE);
                newIdeaFragment.errorText.setText(com.google.android.play.core.appupdate.d_2.s(newIdeaFragment.getActivity(), "workspace_idea_exists") + "'" + ideaName + "'. " + com.google.android.play.core.appupdate.d_2.s(newIdeaFragment.getActivity(), "workspace_idea_editName"));
                newIdeaFragment.nameEdit.setText(ideaName);
                newIdeaFragment.continueButton.setText(com.google.android.play.core.appupdate.d_2.s(newIdeaFragment.getActivity(), "workspace_projects_new_continue"));
                return;
            }
            MyIdeaName myIdeaName2 = new MyIdeaName();
            myIdeaName2.setIdeaName(ideaName);
            myIdeaName2.setTimeStamp(androidx.coordinatorlayout.a_2.g());
            // A null description is not passed on, so the new idea keeps the default set by its
            // constructor.
            if (ideaDesc != null) {
                myIdeaName2.setIdeaDesc(ideaDesc);
            }
            io.reactivex.Observable m = newIdeaFragment.viewModel.saveIdea(myIdeaName2);
            ViewModelResultConsumer viewModelResultConsumer = new ViewModelResultConsumer(newIdeaFragment, 7);
            io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            // Each result from saveIdea goes to ViewModelResultConsumer with code 7, and errors
            // end in an empty consumer.
            newIdeaFragment.disposables.add(m.doOnNext(viewModelResultConsumer).doOnError(defaultConsumer).doOnComplete(io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
        }
    }
}
