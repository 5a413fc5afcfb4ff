// Stand-in for the Lorrovia feedback SDK's form screen (not served by Maven Central): a rating,
// a comment, Send and Cancel, built in code.
package com.lorrovia.sdk.ubform.sdk.form;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.lorrovia.sdk.ubform.Lorrovia;
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme;

public final class FeedbackFormFragment extends Fragment {
    private LorroviaTheme theme;
    private RatingBar rating;
    private EditText comment;
    private boolean closed;

    public static FeedbackFormFragment newInstance(String formId, LorroviaTheme theme) {
        FeedbackFormFragment fragment = new FeedbackFormFragment();
        Bundle args = new Bundle();
        args.putString("formId", formId);
        fragment.setArguments(args);
        fragment.theme = theme;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (theme != null && theme.images != null && theme.images.logo != 0) {
            ImageView logo = new ImageView(requireContext());
            logo.setImageResource(theme.images.logo);
            root.addView(logo);
        }
        TextView title = new TextView(requireContext());
        title.setText("Feedback");
        if (theme != null && theme.fonts != null) {
            title.setTextSize(theme.fonts.titleSize);
            Typeface face = null;
            try {
                if (theme.fonts.font != 0) face = ResourcesCompat.getFont(requireContext(), theme.fonts.font);
            } catch (RuntimeException ignored) {}
            title.setTypeface(face, theme.fonts.bold ? Typeface.BOLD : Typeface.NORMAL);
        }
        root.addView(title);
        rating = new RatingBar(requireContext());
        rating.setNumStars(5);
        rating.setStepSize(1f);
        root.addView(rating, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        comment = new EditText(requireContext());
        comment.setHint("Comment");
        root.addView(comment);
        Button send = new Button(requireContext());
        send.setText("Send");
        send.setOnClickListener(v -> close(true));
        root.addView(send);
        Button cancel = new Button(requireContext());
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> close(false));
        root.addView(cancel);
        Lorrovia.INSTANCE.onFormShown(this);
        return root;
    }

    /** Closes the form once, as sent or cancelled, and removes it from its container. */
    public void close(boolean sent) {
        if (closed) return;
        closed = true;
        Lorrovia.INSTANCE.onFormClosed(this, requireArguments().getString("formId"), sent,
                rating == null ? 0 : (int) rating.getRating(), comment == null ? "" : comment.getText().toString());
        if (isAdded() && !getParentFragmentManager().isStateSaved())
            getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
