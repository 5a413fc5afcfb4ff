/*
 * Serves several unrelated callbacks whose work depends on `type` and on what `first` and `second`
 * hold, so the constructor arguments must match the case chosen. In apply, case 3 asks SQLite
 * whether a transport context owns any stored events. Case 5 builds a new impression list without
 * a given set of ids and returns a Completable that saves it. Any other type builds an Observable
 * over a trigger cache with a fallback value. d and k ignore type: d forwards a provider to two
 * handlers, and k hands events to an uploader's store.
 */
package com.norsazo.persistance.repository.productstocolor;
// library-internal parts of ProductsToColorFamilyCallback (datatransport event store and uploader, FIAM impressions and trigger cache, Firebase inject), moved out of the build
import android.database.sqlite.SQLiteDatabase;
import com.adyen.checkout.mbway.f_2;
import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.datamigrators.CollectionHolder;
import com.norsazo.persistance.repository.RepositoryAction;
import com.google.android.datatransport.c_2;
import com.google.android.datatransport.runtime.s;
import com.google.android.datatransport.runtime.scheduling.persistence.n;
import com.google.firebase.inappmessaging.internal.n0;
import com.google.firebase.inappmessaging.internal.p;
import com.google.firebase.inappmessaging.internal.p0;
import com.google.firebase.inappmessaging.internal.y;
import com.google.firebase.inappmessaging.model.m;
import com.google.protobuf.u;
import com.google.protobuf.w;
import io.reactivex.internal.operators.observable.g0;
import io.reactivex.internal.operators.observable.o;
import io.reactivex.internal.operators.observable.r;
import io.reactivex.internal.operators.observable.x;
import java.util.HashSet;
/**
 * Every cast below throws ClassCastException when the instance was built with other argument
 * types, before any work is done.
 */
public final class ProductsToColorFamilyCallback implements com.google.android.datatransport.runtime.synchronization.a_2.a_3, n.a_2, com.google.firebase.inject.a_2.a_3 {
    public final Object apply(Object obj) {
        switch (this.type) {
            case 3:
                n eventStore = (n) this.first;
                s transportContext = (s) this.second;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                c_2 encoding = n.f;
                eventStore.getClass();
                // The id lookup uses the database passed in obj, while the existence query below
                // goes through eventStore.r() instead.
                Long contextId = n.M(sQLiteDatabase, transportContext);
                // A transport context with no stored id cannot own any events, so this answers
                // false without querying the events table.
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                // LIMIT 1 stops the scan at the first matching row, because the query only asks
                // whether any event exists for this context.
                return (Boolean) n.V(eventStore.r().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new androidx.room.c_2(8));
            case 5:
                // ConsumerDispatcher2 builds case 5 with the storage client and the set of
                // campaign ids to clear, and obj is the stored impression list.
                y impressionStorage = (y) this.first;
                HashSet hashSet = (HashSet) this.second;
                com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 impressions = (com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) obj;
                com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 defaultImpressions = y.c;
                impressionStorage.getClass();
                com.google.firebase.b_2.o("Existing impressions: " + impressions.toString());
                u.a_2 builder = com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2.D();
                // Every stored impression whose id is in the given set is dropped, and the rest
                // are copied into a new list; an empty set keeps them all.
                for (com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2 impression : (w.c_2<com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2>) impressions.B()) {
                    // For example, stored ids A, B, C with the set {B, D} give a new list of A and
                    // C; D matches nothing and has no effect.
                    if (!hashSet.contains(impression.C())) {
                        // The builder is prepared before each append, which is the order the
                        // protobuf builder expects before its message is changed.
                        builder.m();
                        com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2.A(impression, (com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) builder.b);
                    }
                }
                // The loop only reads from impressions, so this method does not change the stored
                // list passed in.
                com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 clearedImpressions = (com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) builder.j();
                com.google.firebase.b_2.o("New cleared impression list: " + clearedImpressions.toString());
                // The cleared list is written through the storage action, and p(1, ...) is
                // attached as the completion hook that runs after the write succeeds.
                return new io.reactivex.internal.operators.completable.i_2(new io.reactivex.internal.operators.completable.e(new RepositoryAction(3, impressionStorage.a, clearedImpressions)), io.reactivex.internal.functions.a_2.d, io.reactivex.internal.functions.a_2.d, new p(1, impressionStorage, clearedImpressions));
            default:
                // Any other type expects a p0 in first, an m in second and an n0 cache as obj.
                p0 triggerClient = (p0) this.first;
                m message = (m) this.second;
                n0 cache = (n0) obj;
                n0 defaultCache = p0.d;
                triggerClient.getClass();
                // If the cache lookup gives nothing, the chain falls back to triggerClient.b(), so
                // it still emits a result when nothing is cached.
                return new o(new x(new g0(new io.reactivex.internal.operators.observable.l(io.reactivex.m.f(cache.C(message.b(), triggerClient.b())), new f_2(5, triggerClient, message)), io.reactivex.m.f(triggerClient.b())), new CollectionHolder(3, cache, message)), new LineItemClickHandler(triggerClient, 14));
        }
    }

    /**
     * Passes the provider to both handlers, always the first one before the second.
     */
    @Override
    public final void d(com.google.firebase.inject.b_2 provider) {
        com.google.firebase.inject.a_2.a_3 firstHandler = (com.google.firebase.inject.a_2.a_3) this.first;
        com.google.firebase.inject.a_2.a_3 secondHandler = (com.google.firebase.inject.a_2.a_3) this.second;
        // The calls are made in sequence with no catch, so if the first handler throws, the second
        // never receives the provider.
        firstHandler.d(provider);
        secondHandler.d(provider);
    }

    /**
     * Hands the given events to the uploader's store and returns null, since this work produces no
     * value.
     */
    @Override
    public final Object k() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 uploader = (com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2) this.first;
        Iterable events = (Iterable) this.second;
        // events is passed on as given; an empty iterable still reaches q, and nothing here checks
        // for null.
        uploader.c.q(events);
        return null;
    }

}
