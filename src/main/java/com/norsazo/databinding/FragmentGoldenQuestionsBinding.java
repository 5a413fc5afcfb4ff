/*
 * Exposes the golden questions page's two info texts, question list, and skip and submit buttons
 * as final fields passed in by a subclass.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_golden_questions. */
public abstract class FragmentGoldenQuestionsBinding extends ViewDataBinding {
    public final AppCompatTextView infoText1;
    public final AppCompatTextView infoText2;
    public final RecyclerView questionsRecyclerView;
    public final AppCompatButton skipButton;
    public final AppCompatButton submitButton;
    /**
     * Not a constructor parameter: the subclass sets it from slot 6 after this constructor runs.
     * It is therefore null during construction, and callers can reassign it.
     */
    public View progressView;

    protected FragmentGoldenQuestionsBinding(Object bindingComponent, View root, AppCompatTextView infoText1, AppCompatTextView infoText2, RecyclerView questionsRecyclerView, AppCompatButton skipButton, AppCompatButton submitButton) {
        super(bindingComponent, root, 0);
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.questionsRecyclerView = questionsRecyclerView;
        this.skipButton = skipButton;
        this.submitButton = submitButton;
    }
}
