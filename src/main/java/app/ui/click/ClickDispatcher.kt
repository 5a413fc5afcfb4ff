package app.ui.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norsazo.adapters.IdeaListAdapter
import com.norsazo.adapters.ViewAllAdapter
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.views.fragments.FragmentActionConsumer
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.productstocolor.ProductsToColorFamily
import com.norsazo.framework.base.AddToCartDialog
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.model.MyPhotosListIdeaDetailItemModel
import com.norsazo.views.ActionTask
import com.norsazo.views.IdeaNameConsumer
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.SuggestionDialog
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.OnboardingWelcomeFragment
import com.norsazo.views.fragments.TooltipFragment
import com.norsazo.views.fragments.VisualizerFragment
import com.norsazo.views.fragments.colours.ColourDetailsFragment
import com.norsazo.views.fragments.login.ForgotPasswordFragment
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.onboarding.RoomTypeFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2
import com.norsazo.views.fragments.products.ProductCompareFragment
import com.norsazo.views.fragments.products.ProductsMainFragment
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.stores.StoreClickListener
import com.norsazo.views.fragments.userprofile.UserProfileFragment
import java.util.ArrayList
import java.util.Objects
import com.norsazo.views.accountState
import com.norsazo.views.navigator
import com.norsazo.views.hasAccount
import com.norsazo.views.isVerified
import com.norsazo.views.navigateTo
import com.norsazo.views.fragments.colours.productAvailable

/**
 * One click listener shared by many call sites: [id] selects the action to run and
 * [ctx] is the object that action works on.
 */
class ClickDispatcher(
	@JvmField val ctx: Any,
	@JvmField val id: Int
) : View.OnClickListener {

	/**
	 * Picks the branch by matching id and casts ctx to the type that branch expects, so a ctx that
	 * does not match its id throws ClassCastException; any id with no branch ignores the click.
	 */
	override fun onClick(v: View) {
		when (id) {
			1 -> {
				// Id 1 closes the dialog first and then reports event 6 to its listener. With no
				// listener set, it only dismisses.
				val frag: CallbackDialogFragment = ctx as CallbackDialogFragment
				frag.dismiss()
				if (frag.listener != null) {
					frag.listener!!.onEvent(6)
				}
			}
			// Reports a selection with no item and a true flag to the adapter's listener.
			7 -> {
				(ctx as IdeaListAdapter).listener.onItemSelected(null, true)
			}
			8 -> {
				val model: MyPhotosListIdeaDetailItemModel = ctx as MyPhotosListIdeaDetailItemModel
				// The listener is read through the ViewAllAdapter class, not an instance, so every
				// adapter reports photo clicks to the same one.
				ViewAllAdapter.listener.onPhotoItemClick(model)
			}
			// Ids 9 and 22 only pass the same view on to a listener carried in ctx.
			9 -> {
				(ctx as View.OnClickListener).onClick(v)
			}
			10 -> {
				(ctx as AddToCartDialog).dismiss()
			}
			11 -> {
				val sheet = ctx as NewProjectBottomSheet
				// Someone who has an account but is not verified goes to the landing screen, and
				// the name is not checked or saved.
				if (sheet.accountState.hasAccount() && !sheet.accountState.isVerified()) {
					sheet.navigator.navigateTo(sheet.activity, "LandingHomeFragment")
				} else {
					// Clears the error background and message from an earlier try before checking
					// the name again.
					sheet.binding.nameEditText.setBackground(sheet.resources.getDrawable(R.drawable.rounded_grey_edit_text))
					sheet.binding.errorText.setVisibility(View.GONE)
					if (sheet.isEditMode) {
						// The trim drops leading and trailing characters at or below a space, so "
						// Den\n" becomes "Den".
						val text: String = sheet.binding.nameEditText.getEditableText().toString().trim { it <= ' ' }
						// An empty edit puts the idea's current name back in the field.
						if (text.isEmpty()) {
							sheet.binding.nameEditText.setText(sheet.ideaToEdit.getIdeaName())
						} else {
							sheet.binding.nameEditText.setText(text)
						}
						// The lookup runs on the io scheduler, and its results arrive on the main
						// thread so the consumers can touch views.
						val ideaLookup = sheet.viewModel.ideaRepository.getMaybeIdeaByName(text)
							.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
						val ideaConsumer = FragmentActionConsumer(sheet, 5)
						val emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
						// FragmentActionConsumer(sheet, 5) runs only when an idea with that name
						// is found. Errors are passed to a consumer that does nothing.
						val peek = ideaLookup.doOnSuccess(ideaConsumer).doOnError(emptyConsumer)
						val completeTask = ActionTask(sheet, 0)
						// ActionTask(sheet, 0) runs when the Maybe completes empty, meaning no
						// idea has that name. The empty subscribe handlers keep errors from
						// reaching RxJava's global error handler.
						val disposable: io.reactivex.disposables.Disposable = peek.doOnComplete(completeTask).subscribe({ }, { })
						// Kept in the sheet's disposables so the request can be disposed along
						// with the sheet's other subscriptions.
						sheet.disposables.add(disposable)
					} else {
						// requireNonNull throws NullPointerException if either field returns null
						// text.
						val ideaName = Objects.requireNonNull(sheet.binding.nameEditText.getText()).toString().trim { it <= ' ' }
						val styleName = Objects.requireNonNull(sheet.binding.descriptionEditText.getText()).toString().trim { it <= ' ' }
						// Stored before the blank check, so a blank name is saved here too.
						sheet.pendingIdeaName = ideaName
						// A blank name skips the existence check, and nothing else happens on this
						// click.
						if (!ideaName.trim { it <= ' ' }.isEmpty()) {
							val ideaSearch = sheet.viewModel.checkIdeaExists(ideaName) as io.reactivex.Observable<Boolean>
							val nameConsumer = IdeaNameConsumer(sheet, ideaName, styleName)
							// IdeaNameConsumer gets each Boolean the check emits, together with
							// the trimmed name and style.
							val disposable: io.reactivex.disposables.Disposable = ideaSearch.doOnNext(nameConsumer).subscribe({ }, { })
							sheet.disposables.add(disposable)
						}
					}
				}
			}
			12 -> {
				val fragment = ctx as SuggestionDialog
				fragment.dismiss()
			}
			13 -> {
				val fragment = ctx as OnboardingWelcomeFragment
				// The continue event is stored only while the welcome flag is set. The flag is
				// cleared at the end of this branch, so later clicks store nothing.
				if (OnboardingWelcomeFragment.showWelcome) {
					fragment.preferences.setString("onboardingFirebaseEventContinueClicked", "onboarding_welcome_continue")
				}
				val mainActivity = fragment.requireActivity() as MainActivity
				val newFragment = RoomTypeFragment()
				mainActivity.binding.navigationBar.setVisibility(View.GONE)
				val transaction = mainActivity.supportFragmentManager.beginTransaction()
				// Replaces the container's content with the room type screen. The back stack entry
				// is named with the welcome tag, so Back returns to the welcome screen.
				transaction.replace(mainActivity.binding.fragmentContainer.getId(), newFragment, RoomTypeFragment.TAG)
				transaction.addToBackStack(OnboardingWelcomeFragment.TAG)
				transaction.commit()
				OnboardingWelcomeFragment.showWelcome = false
			}
			14 -> {
				val fragment = ctx as TooltipFragment
				(fragment.activity as MainActivity).finishFirstTimeSetup()
			}
			15 -> {
				val fragment = ctx as ColourDetailsFragment
				androidx.appcompat.d_2.n(
					"Product Finder Click",
					"Click",
					fragment.colour.primaryLabel
				)
				// When no product is available, the activity is not checked and nothing opens. An
				// activity that is not a MainActivity makes the cast throw.
				if (fragment.colour.productAvailable && fragment.activity as MainActivity? != null) {
					(fragment.activity as MainActivity).isOverlayShown = true
					(fragment.activity as MainActivity).isColourDetailOpen = true
					// Passes the colour, the idea's id, name and space, the hue bar index and a
					// flag marking the colour detail screen as the source.
					val bundle = Bundle()
					bundle.putParcelable("color_key", fragment.colour)
					bundle.putBoolean("isFromColorDetail", true)
					bundle.putInt("idea_id_key", fragment.ideaId)
					bundle.putString("idea_name_key", fragment.ideaName)
					bundle.putString("idea_space_key", fragment.ideaSpace)
					bundle.putInt("selected_hue_bar_index", fragment.selectedHueBarIndex)
					val productsFragment: Fragment = ProductsMainFragment()
					productsFragment.arguments = bundle
					(fragment.activity as MainActivity)
						.showFragmentInBase(productsFragment)
				}
			}
			16 -> {
				val dialog = ctx as AlertViewDialog
				dialog.dismiss()
			}
			17 -> {
				val fragment = ctx as IdeaDetailFragment
				// Opens the visualizer for this idea, passing its id and name.
				val bundle = Bundle().apply {
					putInt("idea_id_key", fragment.ideaId)
					putString("idea_name_key", fragment.ideaName)
				}
				val visualizerFragment: Fragment = VisualizerFragment()
				visualizerFragment.arguments = bundle
				(fragment.activity as MainActivity).showFragmentInBase(visualizerFragment)
			}
			18 -> {
				val fragment = ctx as RoomTypeFragment
				(fragment.activity as MainActivity).resetToHome(true)
			}
			19 -> {
				val fragment = ctx as PaintCalculatorFragment2
				// Opens the colour picker with the chosen product and that product's colour
				// families.
				val colorFamilies: ArrayList<ProductsToColorFamily> = fragment.productColorFamilies
				fragment.openColorPicker(fragment.selectedProduct, colorFamilies)
			}
			20 -> {
				val fragment = ctx as ProductCompareFragment
				// Opens the first product only when the list has one and it is not null. An empty
				// list, or a null first entry, pops the stack instead.
				if (fragment.products.size >= 1 && fragment.products[0] != null) {
					fragment.openProductDetail(fragment.products[0])
				} else {
					fragment.popStack()
				}
			}
			21 -> {
				val fragment = ctx as PaymentFragment
				// Hides the error and shows the loading view before the payment is sent again.
				fragment.binding.paymentErrorLayout.setVisibility(View.GONE)
				fragment.binding.loadingLayout.getRoot().setVisibility(View.VISIBLE)
				val bundle = Bundle()
				// Logs the retry as an analytics event before submitting.
				bundle.putString("item_id", "clicked")
				bundle.putString("content_type", "Checkout|Try again")
				AnalyticsTracker.getInstance().logEvent(bundle, "retry_option_in_payment_screen")
				fragment.submitPayment()
			}
			22 -> {
				(ctx as StoreClickListener).onClick(v)
			}
			23 -> {
				val fragment = ctx as UserProfileFragment
				val forgotPasswordFragment: Fragment = ForgotPasswordFragment()
				// Opens forgot password with its sign-up option hidden, using the class name as
				// the fragment tag.
				val bundle = Bundle().apply { putBoolean("signUpVisibilityOnForgotPassword", false) }
				forgotPasswordFragment.arguments = bundle
				(fragment.activity as MainActivity).showFragment(
					forgotPasswordFragment,
					ForgotPasswordFragment::class.java.name
				)
			}
		}
	}

}
