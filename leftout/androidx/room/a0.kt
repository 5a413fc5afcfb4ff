/*
 * Adapts two callbacks onto the object b. After an edit to the card date field, e copies the
 * parsed date into the card component's state and refreshes the view. After a task completes, then
 * counts down a latch so that a thread waiting on it can continue.
 */
package androidx.room

import android.text.Editable
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.google.firebase.crashlytics.internal.common.p0
import java.util.concurrent.CountDownLatch
class a0(@JvmField val b: Any, @JvmField val a: Int) : androidx.arch.core.util.a_2, AdyenTextInputEditText.b_2,
        io.reactivex.functions.e, io.reactivex.functions.b_2, com.google.android.gms.tasks.c_2 {
    override fun e(editable: Editable) {
        b as CardView
        CardView.f
        val date: com.adyen.checkout.card.data.d_2 = b.c.i.date
        (b.component as com.adyen.checkout.card.h_2).k_3.b = date
        b.k()
        // Clearing the error last keeps any message the refresh set on that field from showing
        // after an edit.
        b.c.m.error = null
    }

    override fun then(task: com.google.android.gms.tasks.j): Any? {
        b as CountDownLatch
        p0.a
        // The latch is released whether the task succeeded or failed, since the task result is
        // never inspected.
        b.countDown()
        return null
    }
}
