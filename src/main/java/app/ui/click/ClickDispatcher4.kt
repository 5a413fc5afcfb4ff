/*
 * Routes one click to one of many screen-specific actions, chosen by the integer fixed when the
 * listener is built and applied to the object it was built with. Each branch casts that object to
 * the type it expects, so pairing an index with the wrong target throws a ClassCastException at
 * click time. Most branches only open a fragment, dismiss a sheet or dialog, or change view
 * visibility. A few check connectivity and input first and then start a repository call whose
 * result comes back through a callback object. Any index without its own branch runs the
 * profile-name save.
 */
package app.ui.click

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.Fragment
import com.norsazo.adapters.MyIdeaDetailAdapter
import com.norsazo.adapters.ShoppingCartAdapter
import com.norsazo.adapters.ViewAllAdapter
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.model.ArticlesVideosBySequenceAVModel
import com.norsazo.model.MyPhotosListIdeaDetailItemModel
import com.norsazo.model.profile.ProfileRegistrationData
import com.norsazo.nixcolorscanner.NixDevicesFragment
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.NamePatterns
import com.norsazo.utils.NetworkUtils
import com.norsazo.utils.AppUtils
import com.norsazo.viewmodels.ProfileSaveObserver
import com.norsazo.viewmodels.ProfileViewModel
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModelListener
import com.norsazo.viewmodels.fragmentviewmodel.UserListViewModel
import com.norsazo.views.DisclaimerSheet
import com.norsazo.views.ErrorBottomSheet
import com.norsazo.views.MyIdeaBottomSheet
import com.norsazo.views.MyPhotoActionSheet
import com.norsazo.views.SuggestionDialog
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.OnboardingWelcomeFragment
import com.norsazo.views.fragments.PhotoListArgs
import com.norsazo.views.fragments.TooltipFragment
import com.norsazo.views.fragments.colours.ColorDetailFragment
import com.norsazo.views.fragments.colours.ColourWallPillarFragment
import com.norsazo.views.fragments.colours.ColoursVisualizerFragment
import com.norsazo.views.fragments.login.LoginCallback
import com.norsazo.views.fragments.login.LoginHomeFragment
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.views.fragments.onboarding.RoomTypeFragment
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2
import com.norsazo.views.fragments.paintcalculator.PaintResultViewHolder
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.products.ProductListFragment
import com.norsazo.views.fragments.products.ProductsMainFragment
import com.norsazo.views.fragments.shoppingcart.AddressFragment
import com.norsazo.views.fragments.shoppingcart.ApplyCouponConsumer
import com.norsazo.views.fragments.shoppingcart.HideLoadingAction
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.shoppingcart.ShowLoadingConsumer
import com.norsazo.views.fragments.userprofile.ProfileCallback
import com.norsazo.views.fragments.userprofile.UserProfileFragment
import com.google.android.play.core.appupdate.d_2
import java.util.HashMap
import java.util.Objects
import com.norsazo.adapters.adapter
import com.norsazo.views.fragments.colours.handleActionClick
import com.norsazo.views.fragments.userprofile.nameLayout
import com.norsazo.views.fragments.userprofile.nameSection
import com.norsazo.views.fragments.userprofile.showLoading
import com.norsazo.views.fragments.userprofile.profileViewModel
import com.norsazo.views.fragments.userprofile.repository

/**
 * Click listener shared by several screens; [caseIndex] selects which
 * handler runs against [target].
 */
class ClickDispatcher4(@JvmField val target: Any, @JvmField val caseIndex: Int) : View.OnClickListener {
  /**
   * The when branches are independent: each reads only the target and, in the forwarding branch,
   * the clicked view.
   */
  override fun onClick(view: View?) {
  when (caseIndex) {
    2 -> {
      // Opens the photo list for the clicked item through the activity that hosts the adapter's
      // shared click listener, not through the item itself.
      val _model = target as MyPhotosListIdeaDetailItemModel
      val _listener: Fragment = MyIdeaDetailAdapter.itemClickListener as IdeaDetailFragment
      val _photoFragment = PhotoListArgs(_model)
      (_listener.requireActivity() as MainActivity).openFragment(_photoFragment)
    }
    3 -> {
      val _holder = target as ShoppingCartAdapter.DiscountViewHolder
      val _code = _holder.binding.inputField.getText().toString()
      val _callback = _holder.adapter.callback as ShoppingCartFragment
      // An empty code gets a toast and no request; the keyboard is hidden on both paths.
      if (TextUtils.isEmpty(_code)) {
        val _error = d_2.s(_callback.getContext(), "ecommerce_discountcode_fielderror")
        AppUtils.showCustomToast(_callback.getContext(), _error, 1)
      } else {
        // The observer is stored on the fragment before the chain is built, so the subscribe call
        // below uses this code's consumer.
        _callback.couponObserver = ApplyCouponConsumer(_callback, _code)
        val _viewModel: CartViewModel = _callback.viewModel
        val _cartToken = _callback.cartToken
        val _cartId = _callback.cartId
        val map = HashMap<String, String>()
        map.put("coupon_code", _code)
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // with the loading indicator shown on subscribe and hidden in doFinally on success or
        // error alike.
        val _subscribed = _viewModel.repository.applyCouponCode(_cartId, _cartToken, _code)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val _scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val _observed = io.reactivex.internal.operators.single.SingleObserveOn(_subscribed, _scheduler)
        val _showLoading = ShowLoadingConsumer(_callback, 1)
        val _withLoading = io.reactivex.internal.operators.single.SingleDoOnSubscribe(_observed, _showLoading)
        val _hideLoading = HideLoadingAction(_callback, 1)
        io.reactivex.internal.operators.single.SingleDoFinally(_withLoading, _hideLoading).subscribe(_callback.couponObserver)
      }
      AppUtils.hideKeyboard(_holder.binding.inputField)
    }
    4 -> {
      val _model = target as ArticlesVideosBySequenceAVModel
      ViewAllAdapter.listener.onArticleClick(_model)
    }
    5 -> {
      // Forwards the click, with the same view, to the wrapped listener.
      val _listener = target as View.OnClickListener
      _listener.onClick(view)
    }
    6 -> {
      val _fragment = target as NixDevicesFragment
      // The old device list is cleared and the adapter told before the new scan, so stale devices
      // do not stay on screen while results arrive.
      _fragment.devices.clear()
      _fragment.deviceAdapter.notifyDataSetChanged()
      _fragment.scanner.startScan(_fragment)
      // Spins the refresh icon about its own centre, 0 to 359 degrees every 1500 ms, repeating
      // with no end; the action button is made unclickable and the text greyed while the scan
      // runs.
      val animation: Animation = RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
      animation.setDuration(1500L)
      animation.setRepeatCount(Animation.INFINITE)
      _fragment.binding.refreshIcon.startAnimation(animation)
      _fragment.binding.actionButton.setClickable(false)
      _fragment.binding.refreshText.setTextColor(Color.GRAY)
    }
    7 -> {
      val _demoSheet = target as DisclaimerSheet
      _demoSheet.dismiss()
    }
    8 -> {
      val _sheet = target as MyIdeaBottomSheet
      _sheet.dismiss()
      // The sheet is dismissed before the listener is told, so the new-idea flow starts with the
      // sheet already gone.
      _sheet.listener.onCreateNewIdeaClicked()
    }
    9 -> {
      val _onClickListener = target as ErrorBottomSheet
      // The event is logged on each click, before the sheet closes and before the optional
      // listener is called.
      AnalyticsTracker.getInstance().log("offline_message_count")
      _onClickListener.dismiss()
      val _callback = _onClickListener.dialogListener
      // The listener may be absent; then the click only dismisses the sheet.
      if (_callback != null) {
        _callback.onConfirm()
      }
    }
    10 -> {
      val _onboardingFragment = target as OnboardingWelcomeFragment
      // Records the skip event name in preferences before onboarding is completed through the
      // activity.
      _onboardingFragment.preferences.setString("onboardingFirebaseEventSkipClicked", "onboarding_welcome_skip")
      (_onboardingFragment.requireActivity() as MainActivity).completeOnboarding(true)
    }
    11 -> {
      val _tooltipFragment = target as TooltipFragment
      // Moves the tooltip walk-through from the third step to the fourth.
      _tooltipFragment.binding.thirdTooltipLayout.setVisibility(View.GONE)
      _tooltipFragment.binding.fourthTooltipLayout.setVisibility(View.VISIBLE)
    }
    12 -> {
      val _args = target as PhotoListArgs
      val _sheet = MyPhotoActionSheet(_args.photo)
      val bundle = Bundle()
      // The flag tells the action sheet it was opened from the view page; the !! below throws if
      // the args hold no fragment manager.
      bundle.putBoolean("isFromViewPage", true)
      _sheet.setArguments(bundle)
      _sheet.show(_args.getFragmentManager()!!, "IdeasMyPhotosBottomSheet")
    }
    13 -> {
      val _detailFragment = target as ColorDetailFragment
      // The action is defined on the detail fragment as an extension.
      _detailFragment.handleActionClick()
    }
    14 -> {
      val _wallFragment = target as ColourWallPillarFragment
      (_wallFragment.requireActivity() as MainActivity).onBackPressed()
    }
    15 -> {
      val _visualizer = target as ColoursVisualizerFragment
      val intent = Intent()
      // Hands an empty intent straight to the parent's target fragment as an activity result;
      // either !! throws if the fragment has no parent or the parent has no target.
      _visualizer.getParentFragment()!!.getTargetFragment()!!.onActivityResult(2, 5002, intent)
    }
    16 -> {
      val _dialog = target as AlertViewDialog
      _dialog.dismiss()
    }
    17 -> {
      val _alert = target as AlertDialog
      _alert.dismiss()
      // The dialog is removed from the shared registry after dismissing, so the registry does not
      // keep it.
      DialogRegistry.getInstance().unregister(_alert)
    }
    18 -> {
      val _loginHomeFragment = target as LoginHomeFragment
      // Registration needs a network; offline the user gets a dialog and the view model is not
      // touched.
      if (NetworkUtils.isOnline(_loginHomeFragment.requireContext())) {
        val _viewModel: UserListViewModel = _loginHomeFragment.viewModel
        val _callback = LoginCallback(_loginHomeFragment)
        // Only valid input starts the request: the progress bar is shown and validation errors
        // hidden first, and the returned disposable is kept in the view model's disposables.
        if (_viewModel.isInputValid) {
          _loginHomeFragment.binding.progressBar.setVisibility(View.VISIBLE)
          _loginHomeFragment.showValidationErrors(false)
          _viewModel.disposables.add(_viewModel.repository.register(_viewModel.firstName, _viewModel.lastName,
            _viewModel.email, _viewModel.password, LoginViewModelListener(_viewModel, _callback)))
        } else {
          // Invalid input only turns on the validation errors; no request is made.
          _loginHomeFragment.showValidationErrors(true)
        }
      } else {
        NetworkUtils.showDescriptionDialog(_loginHomeFragment.requireContext(),
          d_2.s(_loginHomeFragment.getActivity(), "login_error_go_online_signup"), null)
      }
    }
    19 -> {
      val _detailFragment = target as IdeaDetailFragment
      val bundle = Bundle()
      // The products screen gets the idea's id, name and space plus a flag saying it was opened
      // from an idea page.
      bundle.putInt("idea_id_key", _detailFragment.ideaId)
      bundle.putString("idea_name_key", _detailFragment.ideaName)
      bundle.putString("idea_space_key", _detailFragment.ideaSpace)
      bundle.putBoolean("isFromIdeaPage", true)
      val activity = _detailFragment.getActivity() as MainActivity
      val fragment: Fragment = ProductsMainFragment()
      fragment.setArguments(bundle)
      activity.openFragment(fragment)
    }
    20 -> {
      val _roomTypeFragment = target as RoomTypeFragment
      // Pops the parent manager's back stack, returning to the screen before the room type step.
      _roomTypeFragment.getParentFragmentManager().popBackStack()
    }
    21 -> {
      val _paintCalculator = target as PaintCalculatorFragment2
      // The coat count is formatted into the first message and the second message is appended to
      // make one dialog text.
      SuggestionDialog.newInstance(String.format(d_2.s(_paintCalculator.getContext(),
        "paintcalculator_estimate_coat_hint_msg2"), Integer.valueOf(_paintCalculator.paintEstimate.getNumberOfCoats()))
        + d_2.s(_paintCalculator.getContext(), "paintcalculator_estimate_coat_hint_msg3"))
        .show(_paintCalculator.getActivity()!!.getSupportFragmentManager(), null)
    }
    22 -> {
      val _resultHolder = target as PaintResultViewHolder
      val _value = _resultHolder.binding.totalAreaValue.getText().toString().trim()
      // Drops the last character of the trimmed text, for example 123 becomes 12; empty text stays
      // empty, since substring with an end of -1 would throw.
      val _shortened = if (!_value.isEmpty()) _value.substring(0, _value.length - 1) else _value
      _resultHolder.binding.totalAreaValue.setText(_shortened)
    }
    23 -> {
      val _productListFragment = target as ProductListFragment
      val bundle = Bundle()
      // The filter screen inherits the list's idea-page flag so it knows which flow it belongs to.
      bundle.putBoolean("isFromIdeaPage", _productListFragment.fromIdeaPage)
      val activity = _productListFragment.getActivity() as MainActivity
      val fragment: Fragment = ProductFilterFragment()
      fragment.setArguments(bundle)
      activity.openFragment(fragment)
    }
    24 -> {
      val _addressFragment = target as AddressFragment
      // Uses the fragment's own back handling rather than the activity's.
      _addressFragment.onBackPressed()
    }
    else -> {
      // Every index not matched above, including 0 and 1, saves the profile name.
      val _profileFragment = target as UserProfileFragment
      if (NetworkUtils.isOnline(_profileFragment.requireContext())) {
        val text = _profileFragment.binding.nameLayout.nameInput.getText()
        // Throws at once if the input has no text object, before trim is reached.
        Objects.requireNonNull(text)
        val _name = text.toString().trim()
        // A blank name shows the required message; a name the pattern rejects shows the
        // invalid-name message; only a name passing both checks is saved.
        if (AppUtils.isNullOrEmpty(_name)) {
          _profileFragment.nameSection.errorText.setText(_profileFragment.getLocalizedString("newsletter_required_msg"))
          _profileFragment.binding.nameLayout.errorText.setVisibility(View.VISIBLE)
        } else if (!NamePatterns.NAME_PATTERN.matcher(_name).matches()) {
          _profileFragment.nameSection.errorText.setText(_profileFragment.getLocalizedString("Login_error_invalid_name"))
          _profileFragment.binding.nameLayout.errorText.setVisibility(View.VISIBLE)
        } else {
          // The error is hidden before saving, so a message from an earlier click does not stay
          // up.
          _profileFragment.binding.nameLayout.errorText.setVisibility(View.GONE)
          val data: ProfileRegistrationData = _profileFragment.binding.nameLayout.registrationData
          _profileFragment.showLoading(true)
          val _viewModel: ProfileViewModel = _profileFragment.profileViewModel
          val _callback = ProfileCallback(_profileFragment)
          // The update's result goes to the observer, which reports back through the profile
          // callback; its disposable is kept in the view model's disposables.
          _viewModel.disposables.add(_viewModel.repository.updateProfile(data, ProfileSaveObserver(_viewModel, _callback)))
        }
      } else {
        // Offline, a dialog explains the network need and the name is not validated or saved.
        NetworkUtils.showDescriptionDialog(_profileFragment.requireContext(),
          _profileFragment.getLocalizedString("login_error_network_status"), null)
      }
    }
  }
  }
}
