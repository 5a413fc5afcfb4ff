/*
 * For case 0, stores the loaded colours on the fragment, rebuilds its colorMap from collection id
 * to that collection's colours, and then hides the status overlay; other case ids do nothing.
 */
package com.norsazo.nixcolorscanner;

import com.norsazo.entity.colors.Color;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/** Receives the palette colours of the stored collections for the sensor scan screen (case 0). */
public final class j implements Consumer<List<Color>> {
    private final NixColorScanFragment fragment;
    private final List<String> collectionIds;
    private final int caseId;

    public j(NixColorScanFragment fragment, List<String> collectionIds, int caseId) {
        this.fragment = fragment;
        this.collectionIds = collectionIds;
        this.caseId = caseId;
    }

    @Override
    public void accept(List<Color> loaded) {
        if (caseId != 0) return;
        fragment.colors = loaded;
        // Cleared first, so collections no longer asked for drop out.
        fragment.colorMap.clear();
        for (String id : collectionIds) {
            List<Color> ofCollection = new ArrayList<>();
            // Ids compare as strings: for ids 12 and 40 and colours of collections 12, 12 and 7,
            // the map gets two colours under 12 and an empty list under 40.
            for (Color color : loaded) if (id.equals(String.valueOf(color.getCollectionId()))) ofCollection.add(color);
            fragment.colorMap.put(id, ofCollection);
        }
        fragment.scanStatusView.dismiss(null);
    }
}
