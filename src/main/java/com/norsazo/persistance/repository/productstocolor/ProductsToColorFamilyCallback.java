package com.norsazo.persistance.repository.productstocolor;

import com.norsazo.entity.myidea.MyIdeaVisualizationDetails;
import com.norsazo.persistance.repository.VisualizationSaveTask;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One class serves two callbacks; the int passed to the constructor picks the branch (0: colour
 * families of a product, any other: save a visualisation), and first and second hold its values.
 */
public final class ProductsToColorFamilyCallback implements Function {

    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ProductsToColorFamilyRepository.mapColorFamilies((ProductsToColorFamilyRepository) this.first, (String) this.second, (List) obj);
            default:
                IdeaDetailFragment ideaDetailFragment = (IdeaDetailFragment) this.first;
                MyIdeaVisualizationDetails myIdeaVisualizationDetails = (MyIdeaVisualizationDetails) this.second;
                // The Boolean input is read but not used; the save runs whatever its value is.
                Boolean bool = (Boolean) obj;
                IdeaViewModel ideaViewModel = ideaDetailFragment.viewModel;
                ideaViewModel.getClass();
                // The save task runs on the io scheduler and its result is delivered on the Android
                // main thread, so callers may touch views in their handlers.
                return Observable.fromCallable(new VisualizationSaveTask(3, ideaViewModel, myIdeaVisualizationDetails)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    public ProductsToColorFamilyCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }
}
