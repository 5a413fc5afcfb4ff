/*
 * Looks up one video guide by its path through the video guide repository, running the query on an
 * io thread and delivering the result on the main thread.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.VideoGuideRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class VideoGuideViewModel extends AndroidViewModel {
    public VideoGuideViewModel(Application application) {
        super(application);
    }

    public Observable getVideoGuide(String videoGuidePath) {
        // Fetched on each call from the singleton accessor rather than held in a field.
        VideoGuideRepository videoGuideRepository = VideoGuideRepository.getInstance(getApplication());
        return videoGuideRepository.getVideoGuideById(videoGuidePath).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
