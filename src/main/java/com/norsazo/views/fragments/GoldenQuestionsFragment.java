/*
 * Bottom-sheet questionnaire: onViewCreated copies the email, optional user id and newsletter_from
 * origin from the arguments into the fields and GoldenQuestionsViewModel, then lists the view
 * model's question categories through GoldenQuestionsAdapter. The submit and skip buttons hand
 * this fragment to MultiClickHandler and ClickDispatcher5. GoldenQuestionsSubmitCallback, built
 * from the same fragment and adapter, calls showSubscriptionResult on success, as does cancelling
 * the sheet. That method either reports a login success to MainActivity or opens a
 * TitleDescBottomSheet thanking the user by email.
 */
package com.norsazo.views.fragments;

import app.ui.click.ClickDispatcher5;
import app.ui.click.DialogShowListener;
import app.ui.handler.MultiClickHandler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.GoldenQuestionsAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentGoldenQuestionsBinding;
import com.norsazo.model.GoldenQuestionsCategoryData;
import com.norsazo.views.TitleDescBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.viewmodels.fragmentviewmodel.GoldenQuestionsViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.appupdate.d_2;

import java.util.List;

public final class GoldenQuestionsFragment extends BottomSheetDialogFragment {
    public static final String TAG = GoldenQuestionsFragment.class.getName();
    public GoldenQuestionsViewModel viewModel;
    public FragmentGoldenQuestionsBinding binding;
    /**
     * Starts as empty text, which showSubscriptionResult treats like any origin other than
     * newsletter_signup.
     */
    public String newsletterFrom = "";
    /**
     * Address put in bold in the thank-you text or passed to showLoginSuccess; set from the
     * emailAddress argument in both argument branches.
     */
    public String email;

    /**
     * Cancelling the sheet by back press or an outside tap still shows the subscription result; a
     * dismiss() from code does not go through onCancel.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        showSubscriptionResult();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener gets this fragment and code 2 before the dialog is returned, so it is
        // in place for the first show.
        dialog.setOnShowListener(new DialogShowListener(this, 2));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentGoldenQuestionsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_golden_questions, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Depends on viewModel having been assigned in onViewCreated.
        viewModel.disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its width can be set here: the display width in
        // pixels, e.g. 1080 on a 1080-pixel-wide screen, leaving the height to the theme.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            params.width = screenWidth;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GoldenQuestionsViewModel.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The registration flow sends only userId to the view model; otherwise the view model
            // gets emailAddress. Both paths set email for the result message.
            if (arguments.getBoolean("new_registration_flow")) {
                String emailAddress = arguments.getString("emailAddress");
                String userId = arguments.getString("userId");
                email = emailAddress;
                viewModel.userId = userId;
            } else {
                String emailAddress = arguments.getString("emailAddress");
                email = emailAddress;
                viewModel.emailAddress = emailAddress;
            }
            newsletterFrom = arguments.getString("newsletter_from");
        }

        binding.skipButton.setText(d_2.s(getContext(), "newsletter_skip_text"));
        binding.submitButton.setText(d_2.s(getContext(), "newsletter_submit_text"));
        binding.infoText1.setText(d_2.s(getContext(), "newsletter_questions_info1"));
        binding.infoText2.setText(d_2.s(getContext(), "newsletter_questions_info2"));

        // The category list comes from the view model's goldenQuestions form data; the same
        // adapter instance is also given to the submit handler.
        List<GoldenQuestionsCategoryData> categoryData = viewModel.goldenQuestions.formData;

        GoldenQuestionsAdapter adapter = new GoldenQuestionsAdapter(categoryData);
        binding.questionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.questionsRecyclerView.setAdapter(adapter);

        // MultiClickHandler gets code 6, this fragment and the adapter; the skip button gets
        // ClickDispatcher5 with code 5.
        binding.submitButton.setOnClickListener(new MultiClickHandler(6, this, adapter));

        binding.skipButton.setOnClickListener(new ClickDispatcher5(this, 5));
    }

    public void showSubscriptionResult() {
        // newsletter_signup hands the email to MainActivity.showLoginSuccess; any other origin,
        // including the empty default, builds the thank-you sheet.
        if (newsletterFrom.equals("newsletter_signup")) {
            if ((MainActivity) getActivity() != null) {
                ((MainActivity) getActivity()).showLoginSuccess(email);
            }
        } else {
            // The description reads as the subscribe message, a space, the email in bold and a
            // full stop, e.g. "<message> <email>."; the bold span runs from 0 to the email's
            // length.
            final String subscribeMsg = d_2.s(getContext(), "newsletter_subscribe_msg");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(subscribeMsg).append(" ");
            SpannableString stringEmail = new SpannableString(email);
            stringEmail.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, stringEmail.length(), 0);
            builder.append(stringEmail);
            builder.append(".");
            // This text becomes the sheet title; the spanned builder goes in with putCharSequence
            // because a plain String would lose the bold span.
            String msg = d_2.s(requireContext(), "newsletter_thankyou_msg1");
            Context context = requireContext();
            if (context != null) {
                String tag = TitleDescBottomSheet.TAG;
                Bundle bundle = new Bundle();
                bundle.putString("title", msg);
                bundle.putCharSequence("description", builder);
                TitleDescBottomSheet dialog = new TitleDescBottomSheet();
                dialog.setArguments(bundle);
                // The activity's fragment manager is used, not this fragment's, so the new sheet
                // can outlive this one when it is dismissed; the context is cast to MainActivity.
                FragmentManager supportFragmentManager = ((MainActivity) context).getSupportFragmentManager();
                // With no listener attached, the thank-you sheet reports nothing back.
                dialog.dialogListener = null;
                dialog.show(supportFragmentManager, TitleDescBottomSheet.TAG);
            }
        }
    }

    @Override
    public int getTheme() {
        return R.style.NewProjectBottomSheetDialogTheme;
    }
}
