/*
 * Creates ToolsSequenceStore by hand with its trends, article, switch and idea dependencies, and
 * hands every other class to AndroidViewModelFactory, which builds view models that take an
 * Application. Only the application context is kept, so passing an activity does not tie the
 * factory to it.
 */
package com.norsazo.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.persistance.repository.NewsArticleRepository;
import com.norsazo.persistance.repository.TrendsCollectionRepository;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.viewmodels.fragmentviewmodel.ToolsSequenceStore;

/** Builds the app's view models, which take the Application, from any context of the app; ToolsSequenceStore takes its repositories. */
public final class ViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private final Context context;

    public ViewModelFactory(Context context) {
        // An app's application context is its Application object, so this cast holds for any
        // context of the app.
        super((Application) context.getApplicationContext());
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This is an exact class match, so a subclass of ToolsSequenceStore falls through to the
        // base factory.
        if (modelClass == ToolsSequenceStore.class) {
            return modelClass.cast(new ToolsSequenceStore(TrendsCollectionRepository.getInstance(context),
                    NewsArticleRepository.getInstance(context), new SwitchUtils(context), MyIdeaNameRepository.getInstance(context)));
        }
        return super.create(modelClass);
    }
}
