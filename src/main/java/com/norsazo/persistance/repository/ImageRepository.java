/*
 * Serves as the ImageCapture callback for IdeaDetailFragment. When an image is ready,
 * SavePhotoTask saves its URI string to the fragment's idea on the IO scheduler. On success, the
 * fragment reloads its data on the main thread.
 */
package com.norsazo.persistance.repository;

import android.graphics.Bitmap;
import android.net.Uri;

import com.norsazo.utils.ImageCapture;
import com.norsazo.viewmodels.fragmentviewmodel.SavePhotoTask;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A photo taken or picked on an idea's page is saved to that idea, then the page reloads its data. */
public final class ImageRepository implements ImageCapture.ImageReadyCallback {
    public final IdeaDetailFragment fragment;

    public ImageRepository(IdeaDetailFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onImageReady(Uri uri, Bitmap bitmap) {
        // The subscription is added to the fragment's disposables so it is disposed with them. An
        // error is only printed, and the page is then not reloaded.
        fragment.disposables.add(Observable.fromCallable((java.util.concurrent.Callable<Object>) new SavePhotoTask(fragment.viewModel, fragment.ideaId, uri.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> fragment.subscribeToData(), Throwable::printStackTrace));
    }
}
