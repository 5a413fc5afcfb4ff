/*
 * Routes one RxJava emission to one of seventeen UI or repository reactions, chosen by the kind
 * fixed at construction; target holds the object that reaction acts on and is cast to the type
 * that case expects. Several kinds are error or subscription hooks: kind 1 takes a Throwable, kind
 * 11 forwards one, and kinds 9, 12 and 15 receive the Disposable handed over on subscribe and show
 * a progress bar, which RunnableDispatcher kind 3 and its default branch hide again for the
 * delete-account and product-details screens. The other kinds consume loaded data such as brand
 * lists, colors, filter lists and name lists, and push it into fragments or views. A kind outside
 * 0 to 16 does nothing, and a target or value of the wrong type fails with ClassCastException at
 * the cast.
 */
package com.norsazo.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyCallback;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.LoginCallbackAdapter;
import com.norsazo.views.ColorHolderView;
import com.norsazo.views.MoreOptionsBottomSheet;
import com.norsazo.views.NameListSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.InspirationDetailFragment;
import com.norsazo.views.fragments.StoreFilterBottomSheet;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.login.DeleteAccountWarningFragment;
import com.norsazo.views.fragments.login.EmailSentCallback;
import com.norsazo.views.fragments.login.ForgotPasswordFragment;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import com.norsazo.views.fragments.products.AssetResponseCallback;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment;
import com.norsazo.views.fragments.stores.interfaces.StoresCallback;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit2.HttpException;

public final class ConsumerDispatcher2 implements Consumer {
    /**
     * Selects the switch branch in accept; it is final, so one instance always performs the same
     * reaction.
     */
    public final int kind;
    /**
     * Receiver of the reaction; its required type depends on kind, e.g. kind 3 needs a
     * CartViewModel and kind 16 a StoresCallback.
     */
    public final Object target;

    public ConsumerDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Every case returns on its own.
        switch (this.kind) {
            // Kind 0 ignores the emitted value and only tells the registration callback that the
            // request started.
            case 0:
                ((AuthRepository.RegistrationCallback) this.target).onStart();
                return;
            case 1:
                // Only HttpException errors can get the inline 404 state; any other Throwable
                // re-enables the button and shows the fragment's stored errorMessage.
                Throwable th = (Throwable) obj;
                if (th instanceof HttpException) {
                    // The target must be a LoginCallbackAdapter whose callback is an
                    // EmailSentCallback; the ForgotPasswordFragment reached through it owns the
                    // binding updated below.
                    EmailSentCallback emailSentCallback = (EmailSentCallback) ((LoginCallbackAdapter) ((AuthRepository.RequestCallback) this.target)).callback;
                    // A 404 is shown in place with no dialog: the button is re-enabled, the
                    // spinner hidden, the error text revealed and the email field given the error
                    // background.
                    if (((HttpException) th).code() == 404) {
                        emailSentCallback.fragment.setSignInButtonEnabled(true);
                        emailSentCallback.fragment.binding.progressBar.setVisibility(View.GONE);
                        emailSentCallback.fragment.binding.errorText.setVisibility(View.VISIBLE);
                        emailSentCallback.fragment.binding.emailInput.setBackgroundResource(R.drawable.edit_text_error_background);
                        return;
                    }
                    // Any other HTTP status, e.g. 500, gets the same button and spinner reset
                    // followed by an error dialog carrying the fragment's errorMessage.
                    emailSentCallback.fragment.setSignInButtonEnabled(true);
                    emailSentCallback.fragment.binding.progressBar.setVisibility(View.GONE);
                    ForgotPasswordFragment forgotPasswordFragment = emailSentCallback.fragment;
                    String str = forgotPasswordFragment.errorMessage;
                    NetworkUtils.showErrorDialog(forgotPasswordFragment.requireContext(), str, false);
                    return;
                }
                EmailSentCallback emailSentCallback2 = (EmailSentCallback) ((LoginCallbackAdapter) ((AuthRepository.RequestCallback) this.target)).callback;
                emailSentCallback2.fragment.setSignInButtonEnabled(true);
                emailSentCallback2.fragment.binding.progressBar.setVisibility(View.GONE);
                NetworkUtils.showErrorDialog(emailSentCallback2.fragment.requireContext(), emailSentCallback2.fragment.errorMessage, false);
                return;
            case 2:
                LorroviaUtils lorroviaUtils2 = (LorroviaUtils) this.target;
                List list2 = (List) obj;
                HashMap hashMap = new HashMap();
                String name;
                // Builds marketCode from the first brand's name; a null or empty list, or a null
                // name, leaves the prefix empty. Example: a first brand named Alpha gives "Alpha
                // Visualizer SG", while an empty list gives " Visualizer SG" with a leading space.
                if (list2 == null || list2.size() <= 0 || (name = ((Brand) list2.get(0)).getName()) == null) {
                    name = "";
                }
                hashMap.put("marketCode", name + " Visualizer " + "sg".toUpperCase());
                // The map holds only this one key, so marketCode is the only custom variable
                // passed to lorrovia here.
                lorroviaUtils2.lorrovia.setCustomVariables(hashMap);
                return;
            case 3:
                // Kind 3 ignores the emission; it reloads the cart and then sets the displayed
                // count to 0.
                CartViewModel cartViewModel = (CartViewModel) this.target;
                cartViewModel.refreshCart();
                cartViewModel.updateCartCount(0);
                return;
            case 4:
                MoreOptionsBottomSheet moreOptionsBottomSheet = (MoreOptionsBottomSheet) this.target;
                // Wraps the single emitted Color in a one-element list, so the search below ends
                // at index 0 whether or not its uid matches selectedColorUid.
                List list3 = Arrays.asList((Color) obj);
                VisualizerFragment visualizerFragment = new VisualizerFragment();
                String str3 = moreOptionsBottomSheet.selectedColorUid;
                // Falls back to the first color when no uid matches.
                int i3 = 0;
                while (true) {
                    if (i3 >= list3.size()) {
                        i3 = 0;
                        break;
                    } else if (((Color) list3.get(i3)).getUid().equalsIgnoreCase(str3)) {
                        break;
                    } else {
                        i3++;
                    }
                }
                // The visualizer gets a fresh list holding only the chosen color, so
                // selectedPosition 0 points at it.
                ArrayList arrayList = new ArrayList();
                arrayList.add((Color) list3.get(i3));
                Bundle bundle = new Bundle();
                bundle.putInt("selectedPosition", 0);
                bundle.putParcelableArrayList("colorList", arrayList);
                // The idea id and name come from the sheet's ideaName, which must be non-null when
                // this runs or these calls throw NullPointerException.
                bundle.putInt("idea_id_key", moreOptionsBottomSheet.ideaName.getIdeaId());
                bundle.putString("idea_name_key", moreOptionsBottomSheet.ideaName.getIdeaName());
                bundle.putBoolean("product_to_visualizer_key", true);
                bundle.putBoolean("IsMoreColorButtonEnabled", false);
                bundle.putBoolean("IsRecentColorButtonEnabled", false);
                visualizerFragment.setArguments(bundle);
                ((MainActivity) moreOptionsBottomSheet.getActivity()).showFragmentInBase(visualizerFragment);
                moreOptionsBottomSheet.dismiss();
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) this.target;
                Color color = (Color) obj;
                String uid = color.getUid();
                // A color without a uid cannot open its detail page, so instead the add-to-cart
                // dialog is shown with the text d_2.s returns for the deeplink-color error key.
                if (uid != null) {
                    mainActivity.showChildFragment(new ColorDetailFragment(uid), "tag_color_detail_page_fragment");
                    return;
                } else {
                    mainActivity.showAddToCartDialog(com.google.android.play.core.appupdate.d_2.s(mainActivity, "errormessages_deeplink_color"));
                    return;
                }
            case 6:
                InspirationDetailFragment inspirationDetailFragment = (InspirationDetailFragment) this.target;
                // Each non-null subcollection with a non-null colour list becomes one
                // ColorHolderView appended to colorsContainer in list order; other entries are
                // skipped rather than shown empty.
                for (TrendsSubCollection trendsSubCollection : (List<TrendsSubCollection>) obj) {
                    if (!(trendsSubCollection == null || trendsSubCollection.getColours() == null)) {
                        ColorHolderView colorHolderView = new ColorHolderView(inspirationDetailFragment.getContext());
                        colorHolderView.setColumnSpanCount(5);
                        colorHolderView.populate(inspirationDetailFragment, trendsSubCollection.getName(), trendsSubCollection.getColours());
                        // A null or empty name still builds the view but hides its title row.
                        if (trendsSubCollection.getName() == null || trendsSubCollection.getName().isEmpty()) {
                            colorHolderView.binding.title.setVisibility(View.GONE);
                        }
                        inspirationDetailFragment.binding.colorsContainer.addView(colorHolderView);
                    }
                }
                return;
            case 7:
                StoreFilterBottomSheet storeFilterBottomSheet = (StoreFilterBottomSheet) this.target;
                // The loaded filters are stored on the sheet first; only a non-empty list triggers
                // loading the sub-filters, and an empty one stops here.
                storeFilterBottomSheet.filters = (List) obj;
                if (storeFilterBottomSheet.filters.size() > 0) {
                    // The sub-filter request runs on the io scheduler and delivers on the main
                    // thread, where each emission goes to a ResultConsumer of kind 3 bound to the
                    // sheet.
                    io.reactivex.Observable observable = storeFilterBottomSheet.viewModel.storeSubFiltersRepository.getStoreSubFilters().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ResultConsumer resultConsumer = new ResultConsumer(storeFilterBottomSheet, 3);
                    Consumer onError = Functions.emptyConsumer();
                    io.reactivex.functions.Action onComplete = Functions.EMPTY_ACTION;
                    // The subscription is held in the sheet's disposables so it can be cleared
                    // with the sheet; errors are consumed by the subscriber's error consumer.
                    storeFilterBottomSheet.disposables.add((Disposable) observable.doOnNext(resultConsumer).doOnError(onError).doOnComplete(onComplete).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                    return;
                }
                return;
            case 8:
                ColourScannerPlusFragment colourScannerPlusFragment = (ColourScannerPlusFragment) this.target;
                List list5 = (List) obj;
                // A new NameListSheet replaces any previous one held in bottomSheet, receives the
                // emitted names and the fragment as listener, and is shown with the tag
                // BottomSheet.
                colourScannerPlusFragment.bottomSheet = new NameListSheet();
                NameListSheet nameListSheet = colourScannerPlusFragment.bottomSheet;
                FragmentManager fragmentManager = colourScannerPlusFragment.getFragmentManager();
                nameListSheet.names = list5;
                nameListSheet.listener = colourScannerPlusFragment;
                nameListSheet.show(fragmentManager, "BottomSheet");
                // The same sheet instance stored in bottomSheet is registered with the
                // DialogRegistry singleton after it is shown.
                DialogRegistry.getInstance().register(colourScannerPlusFragment.bottomSheet);
                return;
            case 9:
                DeleteAccountWarningFragment deleteAccountWarningFragment = (DeleteAccountWarningFragment) this.target;
                // Kind 9 runs on subscribe: the Disposable itself is not used, only the progress
                // bar is shown, and RunnableDispatcher kind 3 hides it again.
                Disposable disposable = (Disposable) obj;
                deleteAccountWarningFragment.binding.progressBar.setVisibility(View.VISIBLE);
                return;
            case 10:
                NewIdeaFragment newIdeaFragment = (NewIdeaFragment) this.target;
                List<String> list6 = (List) obj;
                // A null list adds nothing; otherwise each string becomes one choice-style chip
                // appended to chipGroup, and since no chips are removed, a repeated emission adds
                // a second set.
                if (list6 != null) {
                    for (String str4 : list6) {
                        Chip chip = new Chip(newIdeaFragment.getActivity(), null);
                        ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(newIdeaFragment.getActivity(), null, 0, R.style.Widget_MaterialComponents_Chip_Choice);
                        chip.setChipDrawable(chipDrawable);
                        chip.setText(str4);
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 10sp, and long
                        // labels are cut with an ellipsis at the end.
                        chip.setTextSize(2, 10.0f);
                        chip.setEllipsize(TextUtils.TruncateAt.END);
                        newIdeaFragment.chipGroup.addView(chip);
                    }
                    return;
                }
                return;
            case 11:
                PaintCalculatorFragment2 paintCalculatorFragment2 = (PaintCalculatorFragment2) this.target;
                Throwable th2 = (Throwable) obj;
                // Kind 11 is an error hook that hands the Throwable to the fragment's add-to-cart
                // failure handler.
                paintCalculatorFragment2.onAddToCartFailed(th2);
                return;
            case 12:
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
                // On subscribe the product details spinner is shown; RunnableDispatcher's default
                // branch hides the same bar.
                Disposable disposable2 = (Disposable) obj;
                productDetailsFragment.binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            case 13:
                AssetResponseCallback assetResponseCallback = (AssetResponseCallback) this.target;
                MyIdeaName myIdeaName = (MyIdeaName) obj;
                // A null idea is ignored; otherwise it is delivered as if an activity result
                // arrived, with request code 501, result code -1 (Activity.RESULT_OK) and the idea
                // under the my_logged_in_idea_color_product extra.
                if (myIdeaName != null) {
                    Intent intent = new Intent();
                    intent.putExtra("my_logged_in_idea_color_product", myIdeaName);
                    assetResponseCallback.fragment.onActivityResult(501, -1, intent);
                    return;
                }
                return;
            case 14:
                ProductFilterFragment productFilterFragment = (ProductFilterFragment) this.target;
                List list7 = (List) obj;
                // The emitted list is passed unchanged to the filter fragment.
                productFilterFragment.updateFilteredProducts(list7);
                return;
            case 15:
                PaymentConfirmationFragment paymentConfirmationFragment = (PaymentConfirmationFragment) this.target;
                // On subscribe the payment confirmation spinner is shown; the Disposable itself is
                // not used.
                Disposable disposable3 = (Disposable) obj;
                paymentConfirmationFragment.binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            case 16:
                ((StoresCallback) this.target).onStoresLoaded((List) obj);
                return;
        }
    }
}
