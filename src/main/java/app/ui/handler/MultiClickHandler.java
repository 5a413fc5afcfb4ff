/*
 * A click listener over two targets. Kind 6 casts them to GoldenQuestionsFragment and
 * GoldenQuestionsAdapter, then submits through the fragment's view model.
 */
package app.ui.handler;

import android.view.View;

import com.norsazo.adapters.GoldenQuestionsAdapter;
import com.norsazo.views.fragments.GoldenQuestionsFragment;
import com.norsazo.views.fragments.GoldenQuestionsSubmitCallback;

/** A screen's click with two targets; kind picks the action. */
public final class MultiClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object second;

    public MultiClickHandler(int kind, Object target, Object second) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        if (kind == 6) {
            // Golden questions submit: the progress shows until the callback hides it.
            GoldenQuestionsFragment fragment = (GoldenQuestionsFragment) target;
            // The progress view is made visible before submit is called, so it is already showing
            // whenever the callback runs, however soon that is.
            fragment.binding.progressView.setVisibility(View.VISIBLE);
            fragment.viewModel.submit(new GoldenQuestionsSubmitCallback(fragment, (GoldenQuestionsAdapter) second));
        }
    }
}
