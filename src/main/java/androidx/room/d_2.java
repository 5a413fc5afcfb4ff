package androidx.room;

import android.database.Cursor;
import android.util.JsonReader;

import app.tasks.text.MessageBuilder;

import com.norsazo.ar.views.fragments.CameraFragment;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.MoreOptionsBottomSheet;
import com.norsazo.views.fragments.colours.ColourHomeFragment;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * As with the other callback holders, the int chosen at construction selects which branch of each
 * method runs.
 */
public final class d_2 implements androidx.arch.core.util.a_2, io.reactivex.functions.e, com.google.android.gms.maps.a_2.c_2, com.facebook.internal.l.a_2, com.google.android.datatransport.runtime.scheduling.persistence.n.a_2, com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3, com.google.android.datatransport.g, io.reactivex.functions.c_2 {
    public final int a_5;

    public d_2(int i) {
        this.a_5 = i;
    }

    @Override // io.reactivex.functions.c_2
    public final void accept(Object obj) {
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
            default: {
                Throwable throwable = (Throwable) obj;
                // Cache read failures are logged with the message only, not rethrown, so the
                // stream that reported them sees no error.
                com.google.firebase.b_2.q(MessageBuilder.newBuilder("Cache read error: ").append(throwable.getMessage()).toString());
                return;
            }
        }
    }

    @Override // androidx.arch.core.util.a_2
    public final Object apply(Object obj) {
        InspirationModelWithColourList inspirationModelWithColourList;
        switch (this.a_5) {
            case 0:
                return ((androidx.sqlite.db.b_2) obj).s();
            case 1: {
                ArrayList arrayList = new ArrayList();
                for (Object item : (Object[]) obj) {
                    TrendsCollection trendsCollection = (TrendsCollection) item;
                    // A collection with no sub-collections still gets an entry with an empty
                    // colour list, so the output always has one entry for each input collection;
                    // otherwise only the first sub-collection's colours are used.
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
            case 6: {
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.c_2 encoding = com.google.android.datatransport.runtime.scheduling.persistence.n.f;
                // An empty result set gives 0 rather than null, so callers cannot tell an empty
                // result from a stored zero.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 7: {
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.c_2 encoding = com.google.android.datatransport.runtime.scheduling.persistence.n.f;
                // Joins the first column of every row into one byte array
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // The first pass collects the chunks and sums their sizes so the result is
                // allocated once; for example, rows of 3 and 5 bytes give one 8-byte array with
                // the second row starting at offset 3.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] chunk = (byte[]) chunks.get(i);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
            default: {
                com.google.firebase.crashlytics.internal.model.f0 report = (com.google.firebase.crashlytics.internal.model.f0) obj;
                com.google.firebase.crashlytics.internal.send.a_2.b.getClass();
                return com.google.firebase.crashlytics.internal.model.serialization.a_2.a_5.a(report).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override // com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3
    public final Object c(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.json.d_2 dataEncoder = com.google.firebase.crashlytics.internal.model.serialization.a_2.a_5;
        com.google.firebase.crashlytics.internal.model.r.a_2 builder = new com.google.firebase.crashlytics.internal.model.r.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "frames": {
                    ArrayList frames = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        frames.add(com.google.firebase.crashlytics.internal.model.serialization.a_2.a(jsonReader));
                    }
                    jsonReader.endArray();
                    // The frames list is wrapped as unmodifiable, so holders of the built record
                    // cannot change it.
                    List unmodifiableList = Collections.unmodifiableList(frames);
                    if (unmodifiableList != null) {
                        builder.c = unmodifiableList;
                    } else {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                }
                case "name": {
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.a_5 = nextString;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                    break;
                }
                case "importance":
                    // A missing importance key leaves the builder's default in place.
                    builder.b = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override // com.facebook.internal.l.a_2
    public final void e(boolean z) {
        switch (this.a_5) {
            case 3:
                if (z) {
                    com.facebook.o.o = true;
                    return;
                }
                com.facebook.o facebookSdk = com.facebook.o.a;
                return;
            default:
                if (z) {
                    com.facebook.appevents.aam.a_2 aamInstance = com.facebook.appevents.aam.a_2.a;
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.a_2.class)) {
                        try {
                            try {
                                // Work runs on the SDK executor; if it cannot be submitted the
                                // exception is dropped and nothing is scheduled.
                                com.facebook.o.c().execute(new com.facebook.appevents.l(1));
                                return;
                            } catch (Exception e) {
                                com.facebook.internal.d0 utility = com.facebook.internal.d0.a;
                                com.facebook.o sdkInstance = com.facebook.o.a;
                                return;
                            }
                        } catch (Throwable throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.aam.a_2.class, throwable);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
