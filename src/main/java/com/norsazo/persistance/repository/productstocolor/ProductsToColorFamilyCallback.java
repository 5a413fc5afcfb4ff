/*
 * Maps each upstream value in an RxJava chain, choosing the branch by the int given at
 * construction and casting the two captured objects to what that branch needs. Type 0 hands the
 * repository, the captured string and the emitted list to the repository's static c. Type 1 builds
 * a deferred save of a visualization through the fragment's view model. Any other type throws
 * UnsupportedOperationException.
 */
package com.norsazo.persistance.repository.productstocolor;


import com.norsazo.entity.myidea.MyIdeaVisualizationDetails;
import com.norsazo.persistance.repository.VisualizationSaveTask;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

public final class ProductsToColorFamilyCallback implements Function {

    /**
     * Picks the branch in apply. first and second must be of the types that branch casts them to,
     * or apply fails with a ClassCastException.
     */
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final Object apply(Object obj) {
        // Only types 0 and 1 run app code; the library types are left out of the build.
        switch (this.type) {
            case 0:
                return ProductsToColorFamilyRepository.c((ProductsToColorFamilyRepository) this.first, (String) this.second, (List) obj);
            case 1:
                IdeaDetailFragment ideaDetailFragment = (IdeaDetailFragment) this.first;
                MyIdeaVisualizationDetails myIdeaVisualizationDetails = (MyIdeaVisualizationDetails) this.second;
                Boolean bool = (Boolean) obj;
                IdeaViewModel ideaViewModel = ideaDetailFragment.viewModel;
                // Throws NullPointerException when the fragment has no view model, before any task
                // is built.
                ideaViewModel.getClass();
                // fromCallable runs the save only on subscription. subscribeOn(io) moves it off
                // the main thread, and observeOn hands its result back on the Android main thread.
                return io.reactivex.Observable.fromCallable(new VisualizationSaveTask(3, ideaViewModel, myIdeaVisualizationDetails)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ProductsToColorFamilyCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }
}
