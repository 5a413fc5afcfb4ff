/*
 * Holds a question tied to a category id, its possible answers and the answer the user picked.
 */
package com.norsazo.model;

import java.util.List;

/** A newsletter "golden question" with its answers. */
public class GoldenQuestionsCategoryData {
    public String categoryId;
    public String question;
    public List<String> answers;
    /**
     * Null until an answer is chosen; nothing here checks that it is one of answers.
     */
    public String selectedAnswer;

    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public List<String> getAnswers() { return answers; }
    public void setAnswers(List<String> answers) { this.answers = answers; }
    public String getSelectedAnswer() { return selectedAnswer; }
    public void setSelectedAnswer(String selectedAnswer) { this.selectedAnswer = selectedAnswer; }
}
