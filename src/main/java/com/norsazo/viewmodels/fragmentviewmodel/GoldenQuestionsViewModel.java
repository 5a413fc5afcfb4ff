/*
 * Loads the golden questions once, in the constructor, and submits the chosen answers to the
 * newsletter service. The list screen fills in each question's selected answer on the shared
 * formData objects. submit then checks those answers, builds the request body with userId or
 * emailAddress (which callers set first), and subscribes a GoldenQuestionsObserver. The observer
 * is kept in the disposable container, so onCleared disposes a submit that is still running.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norsazo.model.GoldenQuestionsCategoryData;
import com.norsazo.network.NewsletterApiClient;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.fragments.GoldenQuestionsSubmitCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** The newsletter's golden questions (from the "goldenQuestions" configuration) and the submit of their answers. */
public final class GoldenQuestionsViewModel extends AndroidViewModel {

    public interface Callback {
    }

    public interface SubmitListener extends Callback {
        void onSubmitError();

        void onSubmitSuccess();
    }

    /** The questions shown, each holding the answer picked in the list. */
    public static final class GoldenQuestions {
        public final List<GoldenQuestionsCategoryData> formData = new ArrayList<>();
    }

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final GoldenQuestions goldenQuestions = new GoldenQuestions();
    public String userId;
    public String emailAddress;

    public GoldenQuestionsViewModel(Application application) {
        super(application);
        String json = new SharedPreferenceManager(application, "norsazo_configurations", 0).getString("goldenQuestions", null);
        // With no stored questions, formData stays empty and submit then sends an empty answers
        // array.
        if (json != null) {
            List<GoldenQuestionsCategoryData> questions = new Gson().fromJson(json, new TypeToken<List<GoldenQuestionsCategoryData>>() { }.getType());
            // Gson returns null for the JSON literal null, hence the check.
            if (questions != null) goldenQuestions.formData.addAll(questions);
        }
    }

    /** Sends the answers for the e-mail (or the new account's user id); an unanswered question is an error without a request. */
    public void submit(GoldenQuestionsSubmitCallback callback) {
        JsonArray answers = new JsonArray();
        for (GoldenQuestionsCategoryData question : goldenQuestions.formData) {
            // The first unanswered question ends the submit: the error callback runs once and no
            // request is sent.
            if (AppUtils.isNullOrEmpty(question.getSelectedAnswer())) {
                callback.onSubmitError();
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("categoryId", question.getCategoryId());
            answer.addProperty("answer", question.getSelectedAnswer());
            answers.add(answer);
        }
        JsonObject body = new JsonObject();
        // userId wins when it is set. For example, two answers give {"userId": ..., "answers":
        // [{"categoryId": ..., "answer": ...}, {...}]}.
        if (userId != null) body.addProperty("userId", userId);
        else body.addProperty("email", emailAddress);
        body.add("answers", answers);
        GoldenQuestionsObserver observer = new GoldenQuestionsObserver(callback);
        NewsletterApiClient.service.submitAnswers(body, "flourishapp", "asgdlx", AppUtils.getSupportedLanguage())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // The observer is itself the subscription, so adding it here lets onCleared dispose it.
        disposables.add(observer);
    }

    @Override
    protected void onCleared() {
        // Disposes every submit still in flight, so no callback arrives after the view model is
        // cleared.
        disposables.clear();
        super.onCleared();
    }
}
