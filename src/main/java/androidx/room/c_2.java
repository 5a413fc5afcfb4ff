package androidx.room;

import android.util.Pair;

import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.viewmodels.fragmentviewmodel.ListMatchPredicate;
import com.norsazo.views.fragments.HomeFragment2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Each instance is one of several small callbacks, chosen by the int passed to the constructor;
 * every interface method switches on that value, so an index only makes sense for the method that
 * handles it. The library branches R8 merged in here (sqlite, datatransport, Firebase platform
 * info and messaging reports, Crashlytics JSON, Facebook SDK flags, FIAM) are dropped.
 */
public final class c_2 implements androidx.arch.core.util.Function, io.reactivex.functions.Function, io.reactivex.functions.BiFunction {
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        int type = this.a;
        int index = 0;
        switch (type) {
            case 1:
                return MarketDataProcessor.mergeResults((Object[]) obj);
            case 2:
                List list = (List) obj;
                // The list is paired with a fixed first element of 0 and passed on unchanged, not
                // copied.
                return new Pair(Integer.valueOf(0), list);
            case 4:
                Object[] objArr = (Object[]) obj;
                int position = HomeFragment2.defaultPosition;
                ArrayList arrayList = new ArrayList();
                int length = objArr.length;
                // Every element must be a String; the cast throws on the first element that is
                // not, and a null element passes the cast but then throws at the toString call
                // below.
                while (index < length) {
                    Object item = objArr[index];
                    arrayList.add((String) item);
                    item.toString();
                    index++;
                }
                return arrayList;
            default:
                throw new IllegalArgumentException("kind " + type);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.a) {
            case 3:
                Collection collection = (ArrayList) obj;
                List list = (List) obj2;
                Stream stream = collection.stream();
                Objects.requireNonNull(list);
                // Returns the first element of the collection that matches the given list, as a
                // string, or an empty string when nothing matches; the list must not be null.
                return (String) stream.filter(new ListMatchPredicate(list, 0)).findFirst().map(Object::toString).orElse("");
            default:
                throw new IllegalArgumentException("kind " + this.a);
        }
    }
}
