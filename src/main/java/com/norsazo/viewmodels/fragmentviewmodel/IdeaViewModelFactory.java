/*
 * Factory that returns a new IdeaViewModel built with the application, whatever class is asked
 * for, so a request for any other class fails in the cast. It also holds the ideas repository from
 * MyIdeaNameRepository.getInstance, fetched when the factory is made.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.persistance.repository.MyIdeaNameRepository;

/** Makes IdeaViewModels and lends their ideas repository to the sheets that were handed one. */
public final class IdeaViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final MyIdeaNameRepository repository;

    public IdeaViewModelFactory(Application application) {
        this.application = application;
        this.repository = MyIdeaNameRepository.getInstance(application);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return modelClass.cast(new IdeaViewModel(application));
    }
}
