/*
 * Routes one apply call to one of two bodies chosen by the a_5 field. Case 0 treats b as a k.a_2
 * and the argument as a database, calls x(null) and returns null. Any other value treats b as a p0
 * and c as a message, and returns impressions.C(message.b(), client.b()).
 */
package androidx.room;
import com.google.firebase.inappmessaging.internal.n0;
import com.google.firebase.inappmessaging.internal.p0;
public final class j implements androidx.arch.core.util.a_2, io.reactivex.functions.e, io.reactivex.functions.c_2 {
    @Override // androidx.arch.core.util.a_2
    public final Object apply(Object obj) {
        switch (this.a_5) {
            case 0: {
                k.a_2 callback = (k.a_2) this.b;
                androidx.sqlite.db.b_2 database = (androidx.sqlite.db.b_2) obj;
                // getClass() here throws NullPointerException when callback is null, before the
                // database is touched.
                callback.getClass();
                database.x(null);
                callback.getClass();
                // This branch runs x(null) and yields no value.
                return null;
            }
            default: {
                p0 client = (p0) this.b;
                com.google.firebase.inappmessaging.model.m message = (com.google.firebase.inappmessaging.model.m) this.c;
                n0 impressions = (n0) obj;
                n0 defaultImpressions = p0.d;
                client.getClass();
                return impressions.C(message.b(), client.b());
            }
        }
    }
}
