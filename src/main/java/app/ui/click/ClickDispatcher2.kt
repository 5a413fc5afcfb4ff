/*
 * Routes clicks from many screens through one View.OnClickListener: each instance pairs a target
 * object with an integer kind, and onClick casts the target to the type that kind expects and runs
 * that screen's action. Most branches are short UI steps such as going back, dismissing a dialog
 * or opening a fragment or sheet. Kinds 10, 13 and 20 start RxJava work on the io scheduler and
 * hand results back on the main thread to consumers and callbacks tied to the owning sheet,
 * fragment or view model. Target and kind are fixed together at construction, and nothing checks
 * that they match.
 */
package app.ui.click

import android.app.AlertDialog
import android.view.View
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment
import com.norsazo.ar.views.fragments.SwitchingResultConsumer
import com.norsazo.ar.views.fragments.ViewModelResultConsumer
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.framework.base.BaseFragment
import com.norsazo.model.shoppingcart.address.Address
import com.norsazo.model.shoppingcart.address.AddressAttribute
import com.norsazo.model.shoppingcart.address.AddressRequest
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.HideAddressLoadingAction
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.NamePatterns
import com.norsazo.utils.NetworkUtils
import com.norsazo.utils.ResultConsumer
import com.norsazo.utils.SaveOrUpdateCallable
import com.norsazo.utils.SwitchUtils
import com.norsazo.views.AddNoteSheet
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.HomeFragment
import com.norsazo.views.fragments.colours.ColourHomeFragment
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2
import com.norsazo.views.fragments.login.EmailSentCallback
import com.norsazo.views.fragments.login.ForgotPasswordFragment
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.myideas.MyIdeasFragment
import com.norsazo.views.fragments.products.ProductCompareFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductListFragment
import com.norsazo.views.fragments.shoppingcart.AddressCallback
import com.norsazo.views.fragments.shoppingcart.AddressFragment
import com.norsazo.views.fragments.shoppingcart.DeliveryOptionsFragment
import com.norsazo.views.fragments.shoppingcart.OrderSummaryBottomSheet
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.stores.StoreClickListener
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.viewmodels.fragmentviewmodel.LoginCallbackAdapter
import com.norsazo.viewmodels.fragmentviewmodel.SaveNoteTask
import app.ui.clicks.BundleBuilder
import app.tasks.text.MessageBuilder
import java.util.Objects
import com.norsazo.ar.views.fragments.handleGotItClick

/**
 * Shared click listener; [kind] selects which handler runs against [target].
 */
class ClickDispatcher2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * The kind alone picks both the branch and the cast, so a target of the wrong class for its
     * kind throws ClassCastException. Every kind outside 7 to 24 lands in the final branch, which
     * treats the target as a StoreFinderFragment. The view v may be null and is passed on only by
     * kinds 7 and 24.
     */
    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                // Kind 7 forwards to handleGotItClick with the sheet and the clicked view.
                RecentColoursBottomSheetFragment.handleGotItClick(
                    target as RecentColoursBottomSheetFragment,
                    v
                )
            }
            // Kind 8 goes back through the hosting activity; requireActivity throws
            // IllegalStateException if the fragment is not attached.
            8 -> {
                (target as StoreFinderFragment).requireActivity().onBackPressed()
            }
            9 -> {
                // Kind 9 casts the target to the callback itself. The dialog dismissed here is the
                // one held on NetworkUtils, not one owned by the callback.
                val callback = target as NetworkUtils.DialogCallback
                // The dialog is dismissed before the callback runs, so the callback never sees it
                // still showing (the dialog a screen put up, as UserProfileFragment keeps it).
                NetworkUtils.dialog.dismiss()
                callback.onConfirm()
                Unit
            }
            10 -> {
                // Kind 10 saves what was typed into the note sheet. isUpdate picks between
                // creating a note under noteId and editing the note object the sheet already
                // holds.
                val sheet = target as AddNoteSheet
                val isUpdate = sheet.isUpdate
                // The name field text goes through Objects.requireNonNull in both branches, so a
                // null Editable throws NullPointerException before any save or update starts.
                if (!isUpdate) {
                    // SAVE MODE (SaveNoteTask)
                    val noteName = Objects.requireNonNull(sheet.binding.noteNameInput.getText()).toString()
                    val note = sheet.binding.noteDescInput.getText().toString()
                    val _viewModel = sheet.viewModel
                    val noteId = sheet.noteId
                    val saveTask = SaveNoteTask(_viewModel, noteId, noteName, note)
                    // SaveNoteTask runs on the io scheduler, and its result reaches
                    // ViewModelResultConsumer kind 1 on the main thread through doOnNext. Both
                    // subscribe lambdas are empty, so that consumer is the only place the result
                    // is used.
                    val disposable = io.reactivex.Observable.fromCallable(saveTask)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(ViewModelResultConsumer(sheet, 1)).subscribe({ }, { })
                    // The subscription is kept in the sheet's disposables, and the sheet is
                    // dismissed straight away without waiting for the save to finish.
                    sheet.disposables.add(disposable)
                    sheet.dismiss()
                }
                else {
                    // UPDATE MODE (SaveOrUpdateCallable)
                    val noteName = Objects.requireNonNull(sheet.binding.noteNameInput.getText()).toString()
                    val note = sheet.binding.noteDescInput.getText().toString()
                    // The sheet's own note object is changed in place with the new name and
                    // description before it is handed to the update.
                    sheet.note.setNoteName(noteName)
                    sheet.note.setNoteDesc(note)

                    val _viewModel = sheet.viewModel
                    val note_ = sheet.note
                    val useCase = SaveOrUpdateCallable(1, _viewModel, note_)
                    // SaveOrUpdateCallable is built with 1 and the edited note. Its result goes to
                    // SwitchingResultConsumer kind 3 on the main thread, and as in the save branch
                    // the sheet is dismissed right after subscribing.
                    val disposable = io.reactivex.Observable.fromCallable(useCase)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(SwitchingResultConsumer(sheet, 3)).subscribe({ }, { })
                    sheet.disposables.add(disposable)
                    sheet.dismiss()
                }
                Unit
            }
            11 -> {
                // Kind 11 opens ColourHomeFragment with arguments FLOW_INITIATOR set to home and
                // launch_page set to a localized string looked up by key. The cast of the host
                // activity to MainActivity throws if the activity is null or of another class.
                val homeFragment = target as HomeFragment
                val fragment = ColourHomeFragment()
                val bundle = BundleBuilder.bundleOf("FLOW_INITIATOR", "home")
                bundle.putString(
                    "launch_page",
                    com.google.android.play.core.appupdate.d_2.s(homeFragment.context, "scanner_colour_picker_title")
                )
                fragment.arguments = bundle
                (homeFragment.activity as MainActivity).loadFragment(fragment)
                Unit
            }
            // Kind 12 shows the colour accuracy dialog, passing false.
            12 -> {
                (target as ColourScannerPlusFragment2).showColourAccuracyDialog(false)
                Unit
            }
            13 -> {
                val fragment = target as ForgotPasswordFragment
                // Kind 13 asks for a password reset email. When offline, only a description dialog
                // with a localized go-online message is shown, and the button, progress bar and
                // field stay as they were.
                if (NetworkUtils.isOnline(fragment.requireContext())) {
                    // The sign-in button is disabled before the email is checked. The invalid
                    // branch turns it back on, while the valid branch leaves it disabled here.
                    fragment.setSignInButtonEnabled(false)
                    val emailString = fragment.binding.emailField.getText().toString()
                    val viewModel_ = fragment.viewModel
                    val objFunc = EmailSentCallback(fragment, emailString)
                    // For a valid email, the progress bar shows and the reset request's disposable
                    // is kept in the view model's disposables. Its outcome goes through
                    // LoginCallbackAdapter to EmailSentCallback, which holds the fragment and the
                    // entered address. For an invalid email, the button comes back on, progress is
                    // hidden, the error text shows and the field gets the error background.
                    if (NamePatterns.isValidEmail(emailString)) {
                        fragment.binding.progressBar.setVisibility(View.VISIBLE)

                        val viewModel = viewModel_
                        viewModel.disposables.add(
                            viewModel.authHelper.requestPasswordReset(
                                emailString,
                                LoginCallbackAdapter(objFunc)
                            )
                        )
                    } else {
                        fragment.setSignInButtonEnabled(true)
                        fragment.binding.progressBar.setVisibility(View.GONE)
                        fragment.binding.emailErrorText.setVisibility(View.VISIBLE)
                        fragment.binding.emailField.setBackgroundResource(R.drawable.edit_text_error_background)
                    }
                } else {
                    NetworkUtils.showDescriptionDialog(
                        fragment.requireContext(),
                        com.google.android.play.core.appupdate.d_2.s(
                            fragment.getActivity(),
                            "login_error_go_online_reset"
                        ),
                        null
                    )
                }
                Unit
            }
            14 -> {
                // Kind 14 opens a new AddNoteSheet for this idea's id; fragmentManager!! throws
                // NullPointerException when the fragment has no manager.
                val fragment = target as IdeaDetailFragment
                AddNoteSheet(fragment.ideaId).show(fragment.fragmentManager!!, "AddNotesProjectBottomSheet")
                Unit
            }
            15 -> {
                val alertDialog = target as AlertDialog
                // The dialog is dismissed first, then dropped from the DialogRegistry registry.
                alertDialog.dismiss()
                DialogRegistry.getInstance().removeDialog(alertDialog)
            }
            16 -> {
                // Kind 16 logs the idea creation event, then shows NewProjectBottomSheet in the
                // parent fragment's manager. parentFragment!! requires this fragment to be nested
                // inside another fragment, or it throws NullPointerException.
                val fragment = target as MyIdeasFragment

                AnalyticsTracker.getInstance().logEvent(null, "idea_creation_initiated")
                NewProjectBottomSheet().showSheet(
                    fragment.parentFragment!!.fragmentManager
                )
                androidx.appcompat.d_2.n("Idea Started", "Click", null)
                Unit
            }
            17 -> {
                val fragment = target as ProductCompareFragment
                // Kind 17 looks only at the third product slot. Fewer than three entries or a null
                // third entry calls popStack, otherwise that product's details open. For example,
                // a list of size 2 pops even when both entries are set, while size 3 with a
                // non-null third entry opens it.
                if (fragment.products.size < 3 || fragment.products[2] == null) {
                    fragment.popStack()
                } else {
                    fragment.openProductDetail(fragment.products[2])
                }
                Unit
            }
            18 -> {
                val fragment = target as ProductDetailsFragment
                AnalyticsTracker.getInstance().logEvent(null, "product_detail_qty_down")
                // Kind 18 lowers the selected quantity, held in currentPage, by one and never goes
                // below 1. At 1 it only rewrites the label to 1. Otherwise, 3 becomes 2 and the
                // label shows 2, and 2 becomes 1, the label shows 1 and the minus icon switches to
                // its disabled image. The analytics event is logged on every click, even at 1.
                if (fragment.currentPage == 1) {
                    fragment.quantityBinding.tvSelectedQuantityProductDetails.setText("1")
                } else {
                    fragment.currentPage--
                    fragment.quantityBinding.tvSelectedQuantityProductDetails.setText(
                        MessageBuilder.builderOf("").append(fragment.currentPage).toString()
                    )
                    if (fragment.currentPage == 1) {
                        fragment.quantityBinding.ivRemoveProductDetails.setImageResource(R.drawable.ic_icon_minus_disable)
                    }
                }
                Unit
            }
            19 -> {
                // Kind 19 goes back through the activity in the same way as kind 8, and also
                // throws if the fragment is detached.
                val productListFragment =
                    (target as ProductListFragment)
                productListFragment.requireActivity()
                    .onBackPressed()
            }
            20 -> {
                val fragment = target as AddressFragment
                // Kind 20 validates the address form and, if it passes, sends the address to the
                // cart. The house field counts as required only when the checkoutAddrLine2Required
                // preference is true, and that read defaults to false when unset.
                val ECOMMERCE_ADDRESS_ADDRESS_PAGE_STATE = SwitchUtils(
                    fragment.context
                ).preferences.getBoolean("checkoutAddrLine2Required", false)
                // Both flags start true, and each validation chain can only clear its own flag. A
                // block that is skipped or fully valid leaves its flag true.
                var primaryValid = true
                var secondaryValid = true

                // Secondary address; only the first invalid field gets an error.
                if (!fragment.sameAddressBinding.sameAddressCheckbox.isChecked()) {
                    // With the same-address box ticked, this whole block is skipped and
                    // secondaryValid stays true. Otherwise the chain checks first name, last name,
                    // street, house, city, postcode, then phone, and stops at the first failure,
                    // so later fields stay unchecked and unmarked.
                    if (!fragment.isFieldValid(
                            fragment.secondaryBinding.firstNameInput,
                            fragment.secondaryBinding.firstNameLayout
                        )
                    ) {
                        val secondary_firstname =
                            fragment.getLocalizedString("ecommerce_addressstage_firstname_fielderror")
                        AddressFragment.showFieldError(
                            fragment.secondaryBinding.firstNameLayout,
                            secondary_firstname
                        )
                        secondaryValid = false
                    } else if (!fragment.isFieldValid(
                            fragment.secondaryBinding.lastNameInput,
                            fragment.secondaryBinding.lastNameLayout
                        )
                    ) {
                        val secondary_lastname =
                            fragment.getLocalizedString("ecommerce_addressstage_lastname_fielderror")
                        AddressFragment.showFieldError(
                            fragment.secondaryBinding.lastNameLayout,
                            secondary_lastname
                        )
                        secondaryValid = false
                    } else if (!fragment.isFieldValid(
                            fragment.secondaryBinding.streetInput,
                            fragment.secondaryBinding.streetLayout
                        )
                    ) {
                        // Street
                        val secondary_street =
                            fragment.getLocalizedString("ecommerce_addressstage_street_fielderror")
                        AddressFragment.showFieldError(
                            fragment.secondaryBinding.streetLayout,
                            secondary_street
                        )
                        secondaryValid = false
                    } else if (ECOMMERCE_ADDRESS_ADDRESS_PAGE_STATE && !fragment.isFieldValid(
                            fragment.secondaryBinding.houseInput,
                            fragment.secondaryBinding.houseLayout
                        )
                    ) {
                        val secondary_house =
                            fragment.getLocalizedString("ecommerce_addressstage_house_fielderror")
                        AddressFragment.showFieldError(
                            fragment.secondaryBinding.houseLayout,
                            secondary_house
                        )
                        secondaryValid = false
                    } else if (!fragment.isFieldValid(
                            fragment.secondaryBinding.cityInput,
                            fragment.secondaryBinding.cityLayout
                        )
                    ) {
                        // City
                        val secondary_city =
                            fragment.getLocalizedString("ecommerce_addressstage_city_fielderror")
                        AddressFragment.showFieldError(
                            fragment.secondaryBinding.cityLayout,
                            secondary_city
                        )
                        secondaryValid = false
                    } else if (!fragment.isFieldValid(
                            fragment.secondaryBinding.postcodeInput,
                            fragment.secondaryBinding.postcodeLayout
                        )
                    ) {
                        // Postcode
                        val secondary_postcode =
                            fragment.getLocalizedString("ecommerce_addressstage_postcode_fielderror")
                        AddressFragment.showFieldError(
                            fragment.secondaryBinding.postcodeLayout,
                            secondary_postcode
                        )
                        secondaryValid = false
                    } else if (!fragment.isFieldValid(
                            fragment.secondaryBinding.phoneInput,
                            fragment.secondaryBinding.phoneLayout
                        )
                    ) {
                        // Contact Number
                        val secondary_phone =
                            fragment.getLocalizedString("ecommerce_addressstage_telephonenumber_fielderror")
                        AddressFragment.showFieldError(
                            fragment.secondaryBinding.phoneLayout,
                            secondary_phone
                        )
                        secondaryValid = false
                    }
                }

                // Primary address.
                // Same as above but also including email address verification
                if (!fragment.isFieldValid(
                        fragment.primaryBinding.firstNameInput,
                        fragment.primaryBinding.firstNameLayout
                    )
                ) {
                    // First name
                    val primary_firstname =
                        fragment.getLocalizedString("ecommerce_addressstage_firstname_fielderror")
                    // The primary block runs even when the secondary one failed, so one click can
                    // mark one field in each block. Its order matches the secondary chain, with
                    // email added last.
                    AddressFragment.showFieldError(
                        fragment.primaryBinding.firstNameLayout,
                        primary_firstname
                    )
                    primaryValid = false
                } else if (!fragment.isFieldValid(
                        fragment.primaryBinding.lastNameInput,
                        fragment.primaryBinding.lastNameLayout
                    )
                ) {
                    // Last name
                    val primary_lastname =
                        fragment.getLocalizedString("ecommerce_addressstage_lastname_fielderror")
                    AddressFragment.showFieldError(
                        fragment.primaryBinding.lastNameLayout,
                        primary_lastname
                    )
                    primaryValid = false
                } else if (!fragment.isFieldValid(
                        fragment.primaryBinding.streetInput,
                        fragment.primaryBinding.streetLayout
                    )
                ) {
                    // Street
                    val primary_street =
                        fragment.getLocalizedString("ecommerce_addressstage_street_fielderror")
                    AddressFragment.showFieldError(
                        fragment.primaryBinding.streetLayout,
                        primary_street
                    )
                    primaryValid = false
                } else if (ECOMMERCE_ADDRESS_ADDRESS_PAGE_STATE && !fragment.isFieldValid(
                        fragment.primaryBinding.houseInput,
                        fragment.primaryBinding.houseLayout
                    )
                ) {
                    val primary_house =
                        fragment.getLocalizedString("ecommerce_addressstage_house_fielderror")
                    AddressFragment.showFieldError(
                        fragment.primaryBinding.houseLayout,
                        primary_house
                    )
                    primaryValid = false
                } else if (!fragment.isFieldValid(
                        fragment.primaryBinding.cityInput,
                        fragment.primaryBinding.cityLayout
                    )
                ) {
                    // City
                    val primary_city =
                        fragment.getLocalizedString("ecommerce_addressstage_city_fielderror")
                    AddressFragment.showFieldError(
                        fragment.primaryBinding.cityLayout,
                        primary_city
                    )
                    primaryValid = false
                } else if (!fragment.isFieldValid(
                        fragment.primaryBinding.postcodeInput,
                        fragment.primaryBinding.postcodeLayout
                    )
                ) {
                    // Postcode
                    val primary_postcode =
                        fragment.getLocalizedString("ecommerce_addressstage_postcode_fielderror")
                    AddressFragment.showFieldError(
                        fragment.primaryBinding.postcodeLayout,
                        primary_postcode
                    )
                    primaryValid = false
                } else if (!fragment.isFieldValid(
                        fragment.primaryBinding.phoneInput,
                        fragment.primaryBinding.phoneLayout
                    )
                ) {
                    // Contact Number
                    val primary_phone =
                        fragment.getLocalizedString("ecommerce_addressstage_telephonenumber_fielderror")
                    AddressFragment.showFieldError(
                        fragment.primaryBinding.phoneLayout,
                        primary_phone
                    )
                    primaryValid = false
                } else if (!fragment.isFieldValid(
                        fragment.primaryBinding.emailInput,
                        fragment.primaryBinding.emailLayout
                    )
                ) {
                    // Email address
                    val primary_email =
                        fragment.getLocalizedString("ecommerce_addressstage_emailaddress_fielderror")
                    // Email is checked only in the primary block, and only once every other
                    // primary field has passed. Its value later goes into the Address itself
                    // rather than into either AddressAttribute.
                    AddressFragment.showFieldError(
                        fragment.primaryBinding.emailLayout,
                        primary_email
                    )
                    primaryValid = false
                }

//end of primary

                if (secondaryValid && primaryValid) {
                    // The request is built only when neither block cleared its flag. The country
                    // code is read from the configurations preferences with a null default, and
                    // the same value goes into both addresses.
                    val countryCode =
                        SharedPreferenceManager(fragment.context, "norsazo_configurations", 0).getString(
                            "solidusCountryCode",
                            null
                        )

                    // Primary
                    val street =
                        fragment.primaryBinding.streetInput.getText().toString()
                    val house =
                        fragment.primaryBinding.houseInput.getText().toString()
                    // City, names, phone, postcode and email are trimmed with a predicate that
                    // drops leading and trailing characters at or below space, which covers ASCII
                    // control characters. Street and house are kept exactly as typed.
                    val city =
                        fragment.primaryBinding.cityInput.getText().toString().trim { it <= ' ' }
                    val firstName =
                        fragment.primaryBinding.firstNameInput.getText().toString().trim { it <= ' ' }
                    val lastName =
                        fragment.primaryBinding.lastNameInput.getText().toString().trim { it <= ' ' }
                    val phone =
                        fragment.primaryBinding.phoneInput.getText().toString().trim { it <= ' ' }
                    val postcode =
                        fragment.primaryBinding.postcodeInput.getText().toString().trim { it <= ' ' }
                    val email =
                        fragment.primaryBinding.emailInput.getText().toString().trim { it <= ' ' }
                    // AddressAttribute takes its values in this order: street, house, city,
                    // country code, first name, last name, phone, postcode. The shipping attribute
                    // below is built in the same order.
                    val primary = AddressAttribute(
                        street,
                        house,
                        city,
                        countryCode,
                        firstName,
                        lastName,
                        phone,
                        postcode
                    )

                    // Secondary
                    val shippingAddress: AddressAttribute
                    // With the box ticked, the shipping address is a second object built from the
                    // same primary values. Otherwise it is read from the secondary fields as
                    // typed, without the trimming applied to the primary fields.
                    if (fragment.sameAddressBinding.sameAddressCheckbox.isChecked()) {
                        shippingAddress = AddressAttribute(
                            street,
                            house,
                            city,
                            countryCode,
                            firstName,
                            lastName,
                            phone,
                            postcode
                        )
                    } else {
                        val street2 =
                            fragment.secondaryBinding.streetInput.getText().toString()
                        val house2 =
                            fragment.secondaryBinding.houseInput.getText().toString()
                        val city2 =
                            fragment.secondaryBinding.cityInput.getText().toString()
                        val firstName2 =
                            fragment.secondaryBinding.firstNameInput.getText().toString()
                        val lastName2 =
                            fragment.secondaryBinding.lastNameInput.getText().toString()
                        val phone2 =
                            fragment.secondaryBinding.phoneInput.getText().toString()
                        val postcode2 =
                            fragment.secondaryBinding.postcodeInput.getText().toString()
                        shippingAddress = AddressAttribute(
                            street2,
                            house2,
                            city2,
                            countryCode,
                            firstName2,
                            lastName2,
                            phone2,
                            postcode2
                        )
                    }
                    // Address receives the shipping attribute first, the primary one second and
                    // the email third.
                    val address =
                        Address(
                            shippingAddress,
                            primary,
                            email
                        )

                    // The callback is stored on the fragment before subscribing and is the
                    // subscriber passed to subscribe below, so the update's result or error is
                    // delivered to this AddressCallback.
                    fragment.callback = AddressCallback(fragment)
                    // updateAddress takes the fragment's cart number and token, and subscribeOn
                    // makes the request run on the io scheduler.
                    val useCase = fragment.cartViewModel.repository.updateAddress(
                        fragment.cartNumber, fragment.cartToken,
                        AddressRequest(address)
                    )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    // The loader shows when the update starts (ResultConsumer kind 7) and goes when
                    // it ends either way (HideAddressLoadingAction); the result reaches the callback.
                    val observed = io.reactivex.internal.operators.single.SingleObserveOn(
                        useCase,
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                    )
                    val withResult = io.reactivex.internal.operators.single.SingleDoOnSubscribe(
                        observed,
                        ResultConsumer(fragment, 7)
                    )
                    // The operators are nested by hand in the order subscribeOn, observeOn main
                    // thread, doOnSubscribe, doFinally. This matches a chain written with the
                    // fluent Single methods in that order.
                    io.reactivex.internal.operators.single.SingleDoFinally(
                        withResult,
                        HideAddressLoadingAction(fragment, 2)
                    ).subscribe(fragment.callback)
                }

                Unit
            }
            // Kinds 21 to 24 each make one call on their target: a back press, a dismiss, a pop
            // back to the cart, and forwarding the click with the same view to a
            // StoreClickListener.
            21 -> (target as DeliveryOptionsFragment).onBackPressed()
            22 -> (target as OrderSummaryBottomSheet).dismiss()
            23 -> (target as PaymentFragment).popBackToCart()
            24 -> (target as StoreClickListener).onClick(v)
            else -> {
                // Every other kind, including any number outside 7 to 24, closes the permission
                // dialog first and then calls handleGpsToggle with false.
                val storeFragment = target as StoreFinderFragment
                storeFragment.permissionDialog.dismiss()
                storeFragment.handleGpsToggle(false)
            }
        }
    }
}
