/*
 * Shows each golden question as a vertical row built in code, with a text view over a radio group,
 * and writes the user's pick back into the question object so it survives recycling and can be
 * read later from the shared list. Each bind rebuilds the radio buttons, restores the stored
 * answer, and only then attaches the change listener.
 */
package com.norsazo.adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.model.GoldenQuestionsCategoryData;

import java.util.List;

/** One row per golden question: the question and its answers; the picked answer is kept on the question. */
public final class GoldenQuestionsAdapter extends RecyclerView.Adapter<GoldenQuestionsAdapter.QuestionHolder> {
    /**
     * Held as given rather than copied, and each element's selected answer is changed in place
     * when the user taps an answer.
     */
    public final List<GoldenQuestionsCategoryData> questions;

    public GoldenQuestionsAdapter(List<GoldenQuestionsCategoryData> questions) {
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QuestionHolder(row);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        GoldenQuestionsCategoryData question = questions.get(position);
        holder.question.setText(question.getQuestion());
        // The listener is detached first because clearCheck and the restoring check below both
        // fire change events. A recycled holder's old listener still captures its previous
        // question and would overwrite that question's stored answer.
        holder.answers.setOnCheckedChangeListener(null);
        holder.answers.clearCheck();
        holder.answers.removeAllViews();
        List<String> answers = question.getAnswers();
        // A question without answers keeps an empty group and gets no listener.
        if (answers == null) return;
        for (int i = 0; i < answers.size(); i++) {
            RadioButton button = new RadioButton(holder.itemView.getContext());
            // Button ID i + 1 maps back to answer index checkedId - 1 in the listener. For the
            // third answer, i is 2, the ID is 3, and the listener reads index 2.
            button.setId(i + 1);
            button.setText(answers.get(i));
            holder.answers.addView(button);
            // Matching is by text equality, so when answer texts repeat, the last matching button
            // ends up checked. A null selected answer checks nothing.
            if (answers.get(i).equals(question.getSelectedAnswer())) holder.answers.check(i + 1);
        }
        holder.answers.setOnCheckedChangeListener((group, checkedId) -> question.setSelectedAnswer(answers.get(checkedId - 1)));
    }

    public static final class QuestionHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final RadioGroup answers;

        /**
         * Both children are built here and added in order, so the question text sits above its
         * answers.
         */
        public QuestionHolder(LinearLayout row) {
            super(row);
            question = new TextView(row.getContext());
            answers = new RadioGroup(row.getContext());
            row.addView(question);
            row.addView(answers);
        }
    }
}
