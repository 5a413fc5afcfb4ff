/*
 * Holds small callbacks picked by the int fixed at construction: accept mostly hands a Throwable
 * to an error handler or prints its stack trace, while apply turns an array of TrendsCollection
 * into InspirationModelWithColourList entries. Both methods read the same selector, so one number
 * means unrelated work in each; for example, 1 prints a trace in accept but builds colour models
 * in apply. An index that accept does not list does nothing there, while apply throws for any
 * index except 1.
 */
package androidx.room;



import com.norsazo.ar.views.fragments.CameraFragment;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.MoreOptionsBottomSheet;
import com.norsazo.views.fragments.colours.ColourHomeFragment;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * As with the other callback holders, the int chosen at construction selects which branch of each
 * method runs. The library branches R8 merged in here (sqlite, datatransport event store,
 * Crashlytics report JSON, Facebook SDK flags, FIAM cache log) are dropped.
 */
public final class d_2 implements androidx.arch.core.util.Function, io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * Selector read on every call; it has no setter, so an instance always runs the same branch of
     * each method.
     */
    public final int a_5;

    public d_2(int i) {
        this.a_5 = i;
    }

    @Override
    public final void accept(Object obj) {
        // With no default case, an index outside 0 to 10 leaves the argument untouched and returns
        // normally.
        switch (this.a_5) {
            case 0:
                CameraFragment.onCameraError((Throwable) obj);
                return;
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            case 2:
                MarketDataProcessor.handleFetchError((Throwable) obj);
                return;
            case 3:
                MarketDataProcessor.handleInsertError((Throwable) obj);
                return;
            case 4:
                MarketDataProcessor.handleUpdateError((Throwable) obj);
                return;
            case 5:
                MarketDataProcessor.handleDeleteError((Throwable) obj);
                return;
            case 6:
                ((Throwable) obj).printStackTrace();
                return;
            case 7: {
                Throwable throwable = (Throwable) obj;
                int selectedOption = MoreOptionsBottomSheet.selectedOption;
                throwable.getMessage();
                return;
            }
            case 8:
                ((Throwable) obj).printStackTrace();
                return;
            case 9: {
                List list = (List) obj;
                int selectedTab = ColourHomeFragment.selectedTab;
                return;
            }
            case 10: {
                int scanMode = ColourScannerPlusFragment.scanMode;
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        InspirationModelWithColourList inspirationModelWithColourList;
        switch (this.a_5) {
            case 1: {
                ArrayList arrayList = new ArrayList();
                // The argument must be an Object[] whose elements are all TrendsCollection, or the
                // cast throws ClassCastException; the result keeps one entry per element in input
                // order, and an empty array gives an empty list.
                for (Object item : (Object[]) obj) {
                    TrendsCollection trendsCollection = (TrendsCollection) item;
                    // An empty sub-collection list still gets a fresh empty colour list, so
                    // listOfColours is never left null; otherwise only the first sub-collection's
                    // colours are taken, so sub-collections [A, B] yield A's colours and B is
                    // ignored.
                    if (AppUtils.isCollectionEmpty(trendsCollection.getTrendsSubCollectionList())) {
                        inspirationModelWithColourList = new InspirationModelWithColourList();
                        inspirationModelWithColourList.trendsCollection = trendsCollection;
                        inspirationModelWithColourList.listOfColours = new ArrayList();
                    } else {
                        inspirationModelWithColourList = new InspirationModelWithColourList();
                        inspirationModelWithColourList.trendsCollection = trendsCollection;
                        inspirationModelWithColourList.listOfColours = ((TrendsSubCollection) trendsCollection.getTrendsSubCollectionList().get(0)).getColours();
                    }
                    arrayList.add(inspirationModelWithColourList);
                }
                return arrayList;
            }
            default:
                throw new IllegalArgumentException("kind " + this.a_5);
        }
    }
}
