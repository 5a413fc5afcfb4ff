/*
 * A second click router with the same shape as ActionClickDispatcher: the integer actionType
 * chosen at construction picks the branch, and target is cast to the type that branch needs. Equal
 * numbers mean different actions in the two classes, so an action number is meaningful only with
 * its class. Most branches here handle back, close or dismiss. Others start or end a colour scan,
 * open a photo in VisualizerFragment, sign in, or clear the cart from delivery options. The
 * fallback branch opens the camera capture intent directly.
 */
package app.ui.click

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import com.norsazo.ar.views.fragments.ColorPickerARFragment
import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails
import com.norsazo.framework.base.BaseFragment
import com.norsazo.nixcolorscanner.NixColorScanFragment
import com.norsazo.nixcolorscanner.ScanResultFragment
import com.norsazo.utils.NamePatterns
import com.norsazo.utils.NetworkUtils
import com.norsazo.viewmodels.fragmentviewmodel.SignInResultHandler
import com.norsazo.views.MyPhotoActionSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.VisualizerFragment
import com.norsazo.views.fragments.login.ForgotPasswordFragment2
import com.norsazo.views.fragments.login.LoginCallback
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.products.ProductCompareFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.shoppingcart.DeliveryOptionsFragment
import com.norsazo.views.fragments.shoppingcart.OrderSummaryDialogFragment
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.userprofile.UserProfileFragment
import java.util.Objects

/**
 * As in ActionClickDispatcher, a target that does not match its actionType fails only when
 * clicked.
 */
class ClickDispatcher3(
    @JvmField val target: Any,
    @JvmField val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            2 -> ColorPickerARFragment.onPanelButtonClick(target as ColorPickerARFragment, view)
            3 -> RecentColoursBottomSheetFragment.handleTooltipDismissClick(target as RecentColoursBottomSheetFragment, view)
            4 -> (target as BaseFragment.ToolbarActions).onBackButtonClicked()
            5 -> {
                val fragment = target as ScanResultFragment
                (fragment.activity as MainActivity).onBackPressed()
            }
            6 -> {
                val fragment = target as NixColorScanFragment
                // One action serves two buttons, told apart by view id; any other id does nothing.
                when (view.id) {
                    R.id.btnNixScan -> fragment.startScan()
                    R.id.btn_disconnect -> fragment.scanManager.disconnect()
                }
            }
            7 -> {
                val fragment = target as MyPhotoActionSheet
                fragment.dismiss()
                // The sheet is dismissed first and its fields are read afterwards. A null activity
                // skips navigation, but an activity that is not a MainActivity throws at the cast.
                if (fragment.activity as MainActivity? != null) {
                    val visualizerFragment: Fragment
                    // With a photoPath, the visualizer gets the display path, position 0, the idea
                    // id narrowed to Int and the idea name. Without one, it gets only the
                    // visualization details parcelable, which may be null.
                    if (fragment.photoItem.photoPath != null) {
                        visualizerFragment = VisualizerFragment()
                        val bundle = Bundle()
                        bundle.putString("ideaImage", MyPhotoActionSheet.getDisplayPath(fragment.photoItem))
                        bundle.putInt("selectedPosition", 0)
                        bundle.putInt("idea_id_key", fragment.photoItem.ideaId.toInt())
                        bundle.putString("idea_name_key", fragment.photoItem.ideaName)
                        visualizerFragment.arguments = bundle
                        (fragment.activity as MainActivity).showFragmentInBase(visualizerFragment)
                    } else {
                        val visualizationData: MyIdeaVisualizationDetails? = fragment.photoItem.myIdeaVisualizationDetails
                        visualizerFragment = VisualizerFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("viz_data_key", visualizationData)
                        visualizerFragment.arguments = bundle
                        (fragment.activity as MainActivity).showFragmentInBase(visualizerFragment)
                    }
                }
            }
            8 -> {
                val fragment = target as LoginFragment
                if (NetworkUtils.isOnline(fragment.requireContext())) {
                    val emailText: Editable? = fragment.binding.emailInput.text
                    // requireNonNull throws if the EditText holds no Editable; empty text just
                    // yields "".
                    Objects.requireNonNull(emailText)
                    val email = emailText.toString()
                    val passwordText: Editable? = fragment.binding.passwordInput.text
                    Objects.requireNonNull(passwordText)
                    val password = passwordText.toString()
                    // The button is disabled before validation and re-enabled here only on the
                    // invalid-email branch.
                    fragment.setSignInButtonEnabled(false)
                    val viewModel = fragment.viewModel
                    val loginCallback = LoginCallback(fragment)
                    val isEmailValid = NamePatterns.isValidEmail(email)
                    val isPasswordValid = NamePatterns.isValidPassword(password)
                    // A valid email alone starts the request: the progress bar is shown, and the
                    // signIn disposable is added to the view model's disposables, with results
                    // passed through SignInResultHandler to LoginCallback.
                    if (isEmailValid) {
                        fragment.binding.progressBar.setVisibility(View.VISIBLE)
                        viewModel.disposables.add(viewModel.loginRepository.signIn(email, password, SignInResultHandler(viewModel, loginCallback)))
                    } else {
                        fragment.setSignInButtonEnabled(true)
                        // Each field is marked and given its message text independently, so an
                        // invalid email and an invalid password can both show at once.
                        if (!isEmailValid) {
                            fragment.binding.emailInput.setBackgroundResource(R.drawable.edit_text_error_background)
                            fragment.binding.emailError.setVisibility(View.VISIBLE)
                            fragment.binding.emailError.setText(fragment.invalidEmailMessage)
                        }
                        if (!isPasswordValid) {
                            fragment.binding.passwordInput.setBackgroundResource(R.drawable.edit_text_error_background)
                            fragment.binding.passwordError.setVisibility(View.VISIBLE)
                            fragment.binding.passwordError.setText(fragment.invalidPasswordMessage)
                        }
                    }
                } else {
                    // Offline, no validation runs and only the localized sign-in error dialog is
                    // shown.
                    NetworkUtils.showErrorDialog(fragment.requireContext(), fragment.getLocalizedString("login_error_go_online_signin"), null)
                }
            }
            9 -> {
                val fragment = target as ForgotPasswordFragment2
                fragment.activity!!.onBackPressed()
            }
            10 -> {
                val fragment = target as IdeaDetailFragment
                fragment.handleBack()
            }
            11 -> {
                val fragment = target as ProductCompareFragment
                fragment.popStack()
            }
            12 -> {
                val fragment = target as ProductDetailsFragment
                fragment.openStoreFinder()
            }
            13 -> {
                val fragment = target as DeliveryOptionsFragment
                // The action_home_clear item is looked up in the activity's optionsMenu and handed
                // to onOptionsItemSelected as if the user had picked it; optionsMenu must be
                // non-null here.
                val activity: MainActivity? = fragment.requireActivity() as MainActivity
                activity!!.onOptionsItemSelected(activity.optionsMenu!!.findItem(R.id.action_home_clear))
            }
            14 -> {
                val fragment = target as OrderSummaryDialogFragment
                fragment.dismiss()
            }
            15 -> {
                val fragment = target as PaymentFragment
                fragment.popBackToCart()
            }
            else -> {
                // Fallback for every unlisted actionType: the photo options sheet is closed, then
                // the take-picture intent is dispatched.
                val fragment = target as UserProfileFragment
                fragment.photoOptionsSheet.dismiss()
                fragment.imagePicker.dispatchTakePictureIntent()
            }
        }
    }
}
