/*
 * Handles a value from an RxJava stream with one of three fragment actions, chosen by kind. The
 * target and payload are fixed at construction, and arg arrives from the stream. Kind 0 groups
 * scanned colours into a scan fragment's colorMap, loads a colour list asset for the current
 * language, keeps the colours that pass a ColorCollectionPredicate, and then refreshes the scan
 * status view. Kind 1 confirms a product deletion in a more-options sheet, reloads its ideas and
 * dismisses the sheet. Any other kind shows a colour detail fragment's colour-exists dialog. The
 * types of target, payload and arg must match the kind, or the casts throw ClassCastException.
 */
package com.norsazo.nixcolorscanner;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.ar.views.fragments.ErrorHandlerConsumer;
import com.norsazo.datamigrators.ColorCollectionPredicate;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.utils.AssetLoader;
import com.norsazo.utils.ResultConsumer;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.MoreOptionsBottomSheet;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class DispatchingConsumer implements Consumer {

    /**
     * Selects the branch taken in accept: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final Fragment target;
    public final Object payload;

    public DispatchingConsumer(Fragment target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object arg) {
        switch(kind) {
            case 0:
                final List collections = (List) payload;
                final List colorList = (List) arg;

                NixColorScanFragment frag = (NixColorScanFragment) target;
                final int state = NixColorScanFragment.STATE_IDLE;
                // Group the colours by their collection id
                if (!colorList.isEmpty() && !collections.isEmpty()) {
                    Iterator iterator = colorList.iterator();

                    while(iterator.hasNext()) {
                        Color color = (Color) iterator.next();
                        String collectionId = color.getCollectionId();
                        // A bucket is created the first time a collection id appears. For example,
                        // colours c1, c2, c3 with ids A, B, A end up as A -> [c1, c3] and B ->
                        // [c2].
                        if (!frag.colorMap.containsKey(collectionId)) {
                            frag.colorMap.put(collectionId, new ArrayList());
                        }

                        List collectionColors = (List) frag.colorMap.get(collectionId);
                        if (collectionColors != null) {
                            collectionColors.add(color);
                            frag.colorMap.put(collectionId, collectionColors);
                        }
                    }
                }

                try {
                    String localeKey = AppUtils.getSupportedLanguage();
                    // The file name ends with the language from AppUtils.getSupportedLanguage, so
                    // the asset opened depends on the current supported language.
                    String assetPath = "NIXOptimisedCollection/d50_2_allColoursV2.asgdlx-" + localeKey + ".json";
                    Context context = frag.requireContext();
                    // The shared AssetLoader is created on first use with this fragment's context
                    // and reused afterwards.
                    if (AssetLoader.instance == null) {
                        AssetLoader.instance = new AssetLoader(context);
                    }

                    AssetLoader assetLoader = AssetLoader.instance;
                    String parsedJson = null;
                    try {
                        // If the asset cannot be read, parsedJson stays null and Gson returns
                        // null. The stream call below then fails, the outer catch only prints the
                        // exception, and frag.colors keeps its previous value.
                        InputStream stream = assetLoader.context.getAssets().open(assetPath);
                        byte[] buffer = new byte[stream.available()];
                        stream.read(buffer);
                        stream.close();
                        parsedJson = new String(buffer, "UTF-8");
                    } catch (IOException ignored) {
                    }
                    // The anonymous TypeToken subclass preserves the generic List<Color> type, so
                    // Gson builds Color objects rather than maps.
                    List allColors = (List) (new Gson()).fromJson(parsedJson, new com.google.gson.reflect.TypeToken<List<Color>>() {}.getType());
                    // The result is a new list that holds only the parsed colours accepted by the
                    // predicate built from collections.
                    frag.colors = (List) allColors.stream().filter(new ColorCollectionPredicate(collections, 1)).collect(Collectors.toList());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This runs whether loading succeeded or not, so the status view is refreshed
                // after a failure too.
                frag.scanStatusView.update(null);

                break;
            case 1:
                MoreOptionsBottomSheet sheet = (MoreOptionsBottomSheet) target;
                final MyIdeaProductDetails myIdeaProductDetails = (MyIdeaProductDetails) payload;
                final Boolean res = (Boolean) arg;

                final int position = MoreOptionsBottomSheet.DEFAULT_POSITION;

                AppUtils.showCustomToast(sheet.requireContext(),
                        com.google.android.play.core.appupdate.d_2.s(sheet.requireContext(), "homepage_delete_success"),
                        0);
                // Reloads the ideas at sheet.ideaIndex. ResultConsumer (code 1) handles each
                // emission and ErrorHandlerConsumer (code 10) handles errors, while the subscribe
                // callbacks themselves do nothing.
                Observable obs = sheet.viewModel.loadIdeas(sheet.ideaIndex);
                Observable action = obs
                    .doOnNext(new ResultConsumer(sheet, 1));
                Observable onError = action
                    .doOnError(new ErrorHandlerConsumer(10));
                Disposable subscribe = onError.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                // Adding the subscription to sheet.disposables lets it be disposed together with
                // the sheet's other subscriptions.
                sheet.disposables.add(subscribe);
                AnalyticsEvents.trackProductDeleted(myIdeaProductDetails);
                // The sheet is dismissed right after subscribing, without waiting for the reload
                // to emit.
                sheet.dismiss();
                break;
            default:
                final String colorUid = (String) payload;
                final MyIdeaColors ideaColors = (MyIdeaColors) arg;

                ColorDetailFragment fragment = (ColorDetailFragment) target;
                final int ideaId = ColorDetailFragment.DEFAULT_IDEA_ID;
                // Only the colour uid from payload is used here. The MyIdeaColors value in arg is
                // cast but not read.
                fragment.showColourExistsDialog(colorUid);
        }
    }

}
