/*
 * Exposes only the shared idea-colour repository; the constructor also fetches the idea-name and
 * colour repository instances without keeping them.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.MyIdeaColorsRepository;
import com.norsazo.persistance.repository.MyIdeaNameRepository;

public final class MyIdeaColorsViewModel extends AndroidViewModel {
    /**
     * Not final, so it can be swapped after construction; the constructor sets it from the
     * singleton accessor.
     */
    public MyIdeaColorsRepository myIdeaColorsRepository;

    public MyIdeaColorsViewModel(Application application) {
        super(application);
        MyIdeaNameRepository.getInstance(application);
        this.myIdeaColorsRepository = MyIdeaColorsRepository.getInstance(application);
        ColorRepository.getInstance(application);
    }
}
