/*
 * One class serving three callback roles, chosen by a: image results, the end of a pillar
 * animation, and an RxJava mapper from trend collections to one combined list. Each branch casts b
 * to its own type, so a and b must match.
 */
package com.adyen.checkout.bacs;

import android.graphics.Bitmap;
import android.net.Uri;

import app.consent.vendors.CallbackDispatcher;
import com.norsazo.ar.views.fragments.CameraFragment;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.utils.ImageCapture;
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.MultiPurposeAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/** App callbacks R8 parked in this package (nothing of the payment library): {@link #a} picks the branch, {@link #b} is its owner. */
public final class h_2 implements ImageCapture.ImageReadyCallback, Function<Object, ObservableSource<List<Object>>>, com.norsazo.utils.PlaceSelectionHelper.PlaceSelectedListener {
    public final Object b;
    public final int a;

    public h_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public void onImageReady(Uri uri, Bitmap bitmap) {
        // Kind 4 passes both the uri and the bitmap, while kind 13 uses only the bitmap. Any other
        // kind ignores the image.
        if (a == 4) ((CameraFragment) b).initPhotoPicker4(uri, bitmap);
        if (a == 13) ((com.norsazo.views.fragments.userprofile.UserProfileFragment) b).showNewPhoto(bitmap);
    }

    /** Case 10: one pillar's expand animation has ended, so the next queued pillar gets it. */
    @Override
    public void onConfirm() {
        if (a == 10) ((com.norsazo.views.fragments.colours.IdeaFragment) b).startExpandAnimation();
    }

    /** Case 8: the trend collections with their sub-collections, all fetched together (empty list at once for none). */
    @Override
    public ObservableSource<List<Object>> apply(Object value) {
        HomeViewModel viewModel = (HomeViewModel) b;
        List<TrendsCollection> trends = (List<TrendsCollection>) value;
        // The empty case returns at once because zip over no sources completes without emitting,
        // which would leave downstream with no list.
        if (trends.isEmpty()) return Observable.<List<Object>>just(new ArrayList<>());
        List<Observable<Object>> subCollections = new ArrayList<>();
        for (TrendsCollection trend : trends)
            subCollections.add(viewModel.repository.getSubCollections(trend.getTrendCollectionId()).flatMap((Function) new CallbackDispatcher(trend, 6)));
        // zip emits once every sub-collection request has emitted, with results in trend order:
        // for [T1, T2], T1's result comes first. Requests run on the io scheduler and results
        // arrive on the main thread, while the empty shortcut emits on the subscribing thread.
        return Observable.<Object, List<Object>>zip(subCollections, (Function) new MultiPurposeAdapter(1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
