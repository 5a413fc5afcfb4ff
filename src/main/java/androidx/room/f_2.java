/*
 * Keeps one string and applies it in two ways: apply passes it to u on a b_2 argument and returns
 * null, and test decides whether a campaign matches the event that the string names.
 */
package androidx.room;

public final class f_2 implements androidx.arch.core.util.a_2, io.reactivex.functions.f_2 {
    public final String a;

    public f_2(String str) {
        this.a = str;
    }

    @Override // androidx.arch.core.util.a_2
    public final Object apply(Object obj) {
        String str = this.a;
        ((androidx.sqlite.db.b_2) obj).u(str);
        return null;
    }

    @Override // io.reactivex.functions.f_2
    public final boolean test(Object obj) {
        String str = this.a;
        com.google.internal.firebase.inappmessaging.v1.b_2 campaign = (com.google.internal.firebase.inappmessaging.v1.b_2) obj;
        boolean equals = str.equals("ON_FOREGROUND");
        // For ON_FOREGROUND with D() true, test returns true without scanning. Otherwise the first
        // trigger whose B() text or A().B() equals the string is logged and returns true, and no
        // match or no triggers gives false.
        if (!equals || !campaign.D()) {
            for (com.google.firebase.inappmessaging.g trigger : (com.google.protobuf.w.c_2<com.google.firebase.inappmessaging.g>) campaign.G()) {
                if (trigger.B().toString().equals(str) || trigger.A().B().equals(str)) {
                    com.google.firebase.b_2.o(String.format("The event %s is contained in the list of triggers", str));
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
