/*
 * Doubles as an RxJava Function and an image-capture callback. As a Function, caseId 1 merges an
 * array of results through MyIdeaNameRepository, and any other caseId turns a List into an
 * Observable that emits its elements. As a callback, it reports finished captures to ArFragment.
 */
package com.norsazo.ar.views.fragments;

import android.util.Base64;
import android.util.JsonReader;

import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.utils.ImageCapture;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.tasks.text.MessageBuilder;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class MultiInterfaceAdapter implements ImageCapture.Callback, Function {
    public final int caseId;

    public MultiInterfaceAdapter(int i) {
        this.caseId = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 1:
                return MyIdeaNameRepository.combineResults((Object[]) obj);
            // Returning ObservableFromIterable lets an operator that expects an ObservableSource,
            // such as flatMap, expand one List into one emission per element in list order. A null
            // list fails at once with NullPointerException and the message "source is null".
            default:
                List list = (List) obj;
                Objects.requireNonNull(list, "source is null");
                return new io.reactivex.internal.operators.observable.ObservableFromIterable<>(list);
        }
    }

    @Override
    public final void onFinished() {
        ArFragment.onImageSaved();
    }
}
