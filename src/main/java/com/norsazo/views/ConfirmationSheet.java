/*
 * A bottom sheet that asks the user to confirm, with a positive and a negative button. onCreate
 * reads the message, button labels and icon flag from the arguments, and onViewCreated puts them
 * into the inflated layout with this sheet as click handler for both buttons. A button click sets
 * its flag, calls the matching listener if there is one and dismisses. onDismiss then emits on
 * dismissSubject and calls the dismiss listener only when neither button was clicked.
 */
package com.norsazo.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.DialogButtonsBinding;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.google.android.play.core.appupdate.d_2;

public final class ConfirmationSheet
	extends
		com.google.android.material.bottomsheet.BottomSheetDialogFragment
	implements
		View.OnClickListener
{
	/**
	 * Full class name, used as the fragment tag by showSheet.
	 */
	public static final String TAG = ConfirmationSheet.class.getName();
	public final PositiveListener positiveListener;
	public final NegativeListener negativeListener;
	public final DismissListener dismissListener;
	public final io.reactivex.subjects.PublishSubject<Boolean> dismissSubject = io.reactivex.subjects.PublishSubject.create();
	public DialogButtonsBinding binding;
	public String message;
	public String positiveText;
	public String negativeText;
	public boolean hideAlertIcon;
	/**
	 * Set before dismiss() in onClick, so onDismiss can tell a button close apart from any other
	 * close.
	 */
	public boolean positiveClicked = false, negativeClicked = false;

	public ConfirmationSheet(PositiveListener positiveListener, NegativeListener negativeListener,
	                         DismissListener dismissListener)
	{
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
		this.dismissListener = dismissListener;
	}

	@Override
	public void onClick(View view)
	{
		// Dispatches by view id; clicks from any view other than the two buttons fall to default
		// and do nothing.
		switch( view.getId() )
		{
			case R.id.positive_button :
				positiveClicked = true;
				if( positiveListener != null )
				{
					// The listener runs before dismiss, while the sheet is still showing.
					positiveListener.onPositiveClicked();
				}
				dismiss();
				break;

			case R.id.negative_button :
				negativeClicked = true;
				if( negativeListener != null )
				{
					negativeListener.onNegativeClicked();
				}
				dismiss();
				break;

			default :
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if( getArguments() != null )
		{
			getArguments().getString(ShoppingCartFragment.PARAMS_KEY);
			// A missing key leaves the String fields null and hideAlertIcon false.
			message = getArguments().getString("Confirmation Message");
			positiveText = getArguments().getString("Positive Button");
			negativeText = getArguments().getString("Negative Button");
			hideAlertIcon = getArguments().getBoolean("hideAlertIconFlag");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState)
	{

		binding = (DialogButtonsBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
		                                                             R.layout.layout_action_confirmation_bottomsheet,
		                                                             container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// Emitted first, before the listener and before super, however the sheet was closed.
		dismissSubject.onNext(true);
		// Example: back press or an outside tap leaves both flags false and calls onDismissed;
		// tapping the negative button calls onNegativeClicked, and this check then skips
		// onDismissed.
		if( dismissListener != null && !positiveClicked && !negativeClicked )
		{
			dismissListener.onDismissed();
		}
		super.onDismiss(dialog);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		binding.titleText.setText(d_2.s(requireContext(), "ecommerce_confirmationstagetitle"));
		binding.messageText.setText(message);
		binding.positiveButton.setText(positiveText);
		binding.negativeButton.setText(negativeText);
		binding.positiveButton.setOnClickListener(this);
		binding.negativeButton.setOnClickListener(this);

		// Both branches set visibility explicitly, so the icon always follows hideAlertIcon
		// whatever the layout default is.
		if( hideAlertIcon )
		{
			binding.alertIcon.setVisibility(View.GONE);
		}
		else
		{
			binding.alertIcon.setVisibility(View.VISIBLE);
		}
	}

	public void showSheet(FragmentManager fm)
	{
		// Shown under TAG, so the FragmentManager can find it again by that tag.
		show(fm, TAG);
	}

	public interface PositiveListener
	{
		void onPositiveClicked();
	}

	public interface NegativeListener
	{
		void onNegativeClicked();
	}

	public interface DismissListener
	{
		void onDismissed();
	}

	@Override
	public int getTheme()
	{
		return R.style.NewProjectBottomSheetDialogTheme;
	}
}
