/*
 * Warns the user before an account is deleted and, on confirm, calls the delete API with the
 * stored session and user ids. onCreate opens the plain and encrypted preference stores.
 * onCreateView reads the ids from those stores or from the arguments, and onViewCreated builds the
 * bulleted warning text and wires the two buttons. The confirm path subscribes to the delete call
 * only when the device is online. Cancel and dismiss both go back, but only if the fragment is
 * still attached.
 */
package com.norsazo.views.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.AbstractProgressButtonsBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.persistance.EncryptedSharedPreferencesManager;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.RunnableDispatcher;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.ConfirmationSheet;
import com.norsazo.viewmodels.fragmentviewmodel.DeleteAccountViewModel;

import io.reactivex.Single;

public class DeleteAccountWarningFragment extends BaseFragment implements ConfirmationSheet.PositiveListener, ConfirmationSheet.NegativeListener, ConfirmationSheet.DismissListener {

    /**
     * Start index for both the message loop and each bullet span.
     */
    public static final int DEFAULT_INDEX = 0;
    public AbstractProgressButtonsBinding binding;
    public DeleteAccountViewModel viewModel;
    public SharedPreferenceManager prefs;
    public EncryptedSharedPreferencesManager encryptedPrefs;
    public String sessionId;
    public String userId;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it exists before onCreateView, which Android calls afterwards and
        // which reads user_id from it.
        prefs = new SharedPreferenceManager(requireContext(), "norsazo_preferences", Context.MODE_PRIVATE);
        encryptedPrefs = EncryptedSharedPreferencesManager.getInstance(getContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_warning, container, false);

        // A non-empty argument bundle takes priority, though its userId is null if that key is
        // absent. With no arguments, the stored user_id is used, and the empty string is the
        // default.
        if (getArguments() != null && !getArguments().isEmpty()) {
            userId = getArguments().getString("userId");
        } else {
            userId = prefs.getString("user_id", "");
        }
        // Null when no session-id is stored. The value is passed unchanged to the delete call.
        sessionId = encryptedPrefs.getString("session-id", null);


        viewModel = new DeleteAccountViewModel(getActivity().getApplication());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showToolbar(binding.toolbarInclude.getRoot(), getLocalizedString("account_deleteaccounttitle"));
        binding.firstButton.setText(getLocalizedString("mediapainter_maskingtape_cancelbutton"));

        binding.secondButton.setText(getLocalizedString("account_deleteaccounttitle"));
        binding.secondButton.setOnClickListener(v -> onPositiveClicked());
        binding.firstButton.setOnClickListener(v -> onNegativeClicked());

        final String[] messages = {getLocalizedString("delete_account_consequence_text"),
                getLocalizedString("delete_account_remove_msg"), getLocalizedString("delete_account_logout_everywhere")};

        final SpannableStringBuilder builder = new SpannableStringBuilder("");
        for (int i = DEFAULT_INDEX; i < messages.length; i++) {
            final String message = messages[i];
            // Null or empty messages are skipped, so no bare bullet appears. For the messages A,
            // empty and C, the builder holds A, two newlines, C, two newlines, with a bullet span
            // over A (0 to 1) and over C (3 to 4).
            if (!AppUtils.isNullOrEmpty(message)) {
                final SpannableString str1 = new SpannableString(message);
                final int BULLET_SPAN_WIDTH_GAP = 20;
                // BulletSpan takes a gap width of 20 px, the bullet color from menu_item and a
                // bullet radius of 5 px. The span covers the whole message.
                str1.setSpan(new BulletSpan(BULLET_SPAN_WIDTH_GAP, ContextCompat.getColor(requireContext(), R.color.menu_item), 5), DEFAULT_INDEX, str1.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(str1).append("\n\n");
            }
        }
        binding.messageText.setText(builder);
    }

    @Override
    public void onPositiveClicked() {
        AnalyticsTracker.getInstance().trackEvent((android.os.Bundle) null, "delete_account_confirmed");
        if (NetworkUtils.isOnline(requireContext())) {
            final Single deleteAccountCall = viewModel.repository.deleteAccountApiCall(sessionId, userId);
            // doOnSubscribe attaches ConsumerDispatcher2 kind 9, which runs when the subscription
            // starts. doFinally attaches RunnableDispatcher kind 3, which runs once after success,
            // error or disposal. PreferenceSyncObserver receives the result.
            final io.reactivex.Single firstStep =
                    deleteAccountCall.doOnSubscribe(new ConsumerDispatcher2(this, 9));
            firstStep.doFinally(new RunnableDispatcher(this, 3))
                    .subscribe(new PreferenceSyncObserver(this));
        } else {
            // When offline, no request is made, and a dialog shows the go-online text instead.
            NetworkUtils.showDescriptionDialog(requireContext(), getLocalizedString("login_error_go_online_reset"), null);
        }
    }

    @Override
    public void onNegativeClicked() {
        // requireActivity throws when there is no activity, so the back step runs only while the
        // fragment is attached.
        if (checkIfFragmentAttached(getContext())) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onDismissed() {
        // Dismissing the sheet does the same as cancel.
        if (checkIfFragmentAttached(getContext())) {
            requireActivity().onBackPressed();
        }
    }

    /**
     * Passes the key and the current activity to d_2.s and returns its result. Every visible text
     * on this screen goes through here.
     */
    public String getLocalizedString(final String resource) {
        return com.google.android.play.core.appupdate.d_2.s(getActivity(), resource);
    }
}
