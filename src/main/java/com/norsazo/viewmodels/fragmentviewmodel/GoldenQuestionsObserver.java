/*
 * Reports the outcome of a golden-questions submit request to the GoldenQuestionsSubmitCallback it
 * wraps. The response body is ignored; success calls onSubmitSuccess and any error calls
 * onSubmitError.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.views.fragments.GoldenQuestionsSubmitCallback;

public final class GoldenQuestionsObserver extends io.reactivex.observers.DisposableSingleObserver {
    /**
     * Declared with the view model's Callback type, but the constructor only takes a
     * GoldenQuestionsSubmitCallback, so the casts below hold.
     */
    public final GoldenQuestionsViewModel.Callback listener;

    public GoldenQuestionsObserver(GoldenQuestionsSubmitCallback bsc) {
        this.listener = bsc;
    }

    @Override
    public final void onSuccess(Object responseBody) {
        ((GoldenQuestionsSubmitCallback) this.listener).onSubmitSuccess();
    }

    @Override
    public final void onError(Throwable e) {
        ((GoldenQuestionsSubmitCallback) this.listener).onSubmitError();
    }
}
