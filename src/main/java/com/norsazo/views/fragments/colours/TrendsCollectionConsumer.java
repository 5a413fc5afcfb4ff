/*
 * Consumer with two modes for ColourOfTheYearFragment. Mode 0 takes a TrendsCollection and fills
 * the screen: a banner from a locally stored image, the title and description, an analytics item
 * list, a lookup of a saved banner colour, and a subscription to the collection's trend images.
 * Any other mode takes a list, shows it in a MyIdeaBottomSheet and registers the fragment's bottom
 * sheet with DialogRegistry. A null collection changes nothing.
 */
package com.norsazo.views.fragments.colours;

import com.bumptech.glide.Glide;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.common.base.ui.click.ColourDetailsObserver;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.ImageLoader;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.viewmodels.fragmentviewmodel.FragmentUiConsumer;
import com.norsazo.views.MyIdeaBottomSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class TrendsCollectionConsumer implements io.reactivex.functions.Consumer {
    public final int mode;
    public final ColourOfTheYearFragment fragment;

    public TrendsCollectionConsumer(ColourOfTheYearFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object message) {
        switch (this.mode) {
            case 0: {
                ColourOfTheYearFragment fragment = this.fragment;
                TrendsCollection trendsCollection = (TrendsCollection) message;
                int defaultFlag = ColourOfTheYearFragment.DEFAULT_FLAG;

                if (trendsCollection != null) {
                    String imageDetailFilepath = trendsCollection.getImageDetailFilepath();
                    if (imageDetailFilepath != null) {
                        // The detail path becomes a flat local name. Example: "a/b/c.png" is
                        // looked up as "a-b-c.png".
                        String imageName = imageDetailFilepath.replaceAll("/", "-");
                        BitmapDrawable drawable = ImageLoader.loadDrawable(fragment.getContext(), imageName);
                        // With no stored image only the fallback is made visible, and the
                        // container and banner keep their current visibility.
                        if (drawable == null) {
                            fragment.binding.fallbackImage.setVisibility(View.VISIBLE);
                        } else {
                            fragment.binding.imageContainer.setVisibility(View.VISIBLE);
                            fragment.binding.bannerImage.setVisibility(View.VISIBLE);
                            fragment.binding.fallbackImage.setVisibility(View.GONE);
                        }

                        FragmentActivity activity = fragment.requireActivity();
                        // Glide is given the drawable on both branches, including when it is null.
                        Glide.with(activity).load(drawable).into(fragment.binding.bannerImage);
                    } else {
                        // Without a path, the banner area is hidden and the fallback is shown.
                        fragment.binding.imageContainer.setVisibility(View.GONE);
                        fragment.binding.bannerImage.setVisibility(View.GONE);
                        fragment.binding.fallbackImage.setVisibility(View.VISIBLE);
                    }

                    String colorCollectionId = trendsCollection.getColorCollectionId();
                    // The item list holds a single event for this collection's id.
                    List listOfEvents = Collections.singletonList(new AnalyticsTracker.AnalyticsEvent(colorCollectionId, 1));
                    AnalyticsTracker.getInstance(fragment.getContext()).logItemList(fragment.getContext(), listOfEvents, trendsCollection.getDisplayName(), "");
                    fragment.binding.titleText.setText(trendsCollection.getDisplayName());
                    fragment.binding.descriptionText.setText(trendsCollection.getDisplayDescription());
                    fragment.refreshViews();
                    // Reads the preferences store "norsazo_configurations" in mode 0, which is
                    // Context.MODE_PRIVATE.
                    SharedPreferenceManager preferenceManager = new SharedPreferenceManager(fragment.getContext(), "norsazo_configurations", 0);

                    // The default is null when nothing is saved; a missing or empty value skips
                    // the colour details lookup.
                    String bannerColourUid = preferenceManager.getString("bannerColour", null);
                    fragment.uid = bannerColourUid;
                    if (bannerColourUid != null && !bannerColourUid.isEmpty()) {
                        String uid = fragment.uid;
                        // Observing with the view lifecycle owner stops updates once the view is
                        // destroyed.
                        fragment.trendsViewModel.colorRepository.getColorDetails(uid).observe(fragment.getViewLifecycleOwner(), new ColourDetailsObserver(fragment, 1));
                    }

                    Observable imagesObservable = fragment.trendsViewModel.getTrendImages(trendsCollection.getTrendCollectionId());
                    FragmentUiConsumer imagesConsumer = new FragmentUiConsumer(fragment, 3);
                    // doOnNext comes before defaultIfEmpty, so the empty list substituted for an
                    // images stream that completes without items never reaches imagesConsumer.
                    // Errors are ignored.
                    Disposable disposable = imagesObservable
                        .doOnNext(imagesConsumer)
                            .defaultIfEmpty(new ArrayList<>()).subscribe(items -> { }, throwable -> { });
                    // The fragment's disposables owns this subscription, so disposing them ends
                    // the image loading.
                    fragment.disposables.add(disposable);
                }
                return;
            }
            default: {
                ColourOfTheYearFragment fragment2 = this.fragment;
                List treeDStores = (List) message;
                int defaultFlag = ColourOfTheYearFragment.DEFAULT_FLAG;

                // The bottomSheet field registered next is read from the fragment after
                // showBottomSheet returns.
                fragment2.showBottomSheet(new MyIdeaBottomSheet(fragment2, treeDStores));
                DialogRegistry.getInstance().register(fragment2.bottomSheet);
                return;
            }
        }
    }
}
