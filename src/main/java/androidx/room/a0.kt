package androidx.room

import android.text.Editable
import app.consent.vendors.CallbackDispatcher
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel
import com.norsazo.viewmodels.fragmentviewmodel.MultiPurposeAdapter
import com.norsazo.viewmodels.fragmentviewmodel.SearchViewModel
import com.norsazo.viewmodels.fragmentviewmodel.ToolsSequenceStore
import com.google.firebase.crashlytics.internal.common.p0
import java.util.concurrent.CountDownLatch

/**
 * One adapter that serves several callback interfaces; [a] selects the branch inside the
 * single-argument apply and [b] holds the object each method acts on.
 */
class a0(@JvmField val b: Any, @JvmField val a: Int) : androidx.arch.core.util.a_2, AdyenTextInputEditText.b_2,
        io.reactivex.functions.e, io.reactivex.functions.b_2, com.google.android.gms.tasks.c_2 {
    override fun apply(t1: Any?, t2: Any?): Any {
        val t1 = t1 as List<*>
        val t2 = t2 as List<*>
        b as HomeViewModel
        // The result holds every element of the first list followed by every element of the
        // second, duplicates kept; two empty lists give an empty list.
        return ArrayList<Any?>().apply {
            addAll(t1)
            addAll(t2)
        }
    }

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

    override fun apply(t1: Any?): Any? {
        return when (a) {
            2 -> {
                t1 as List<Color>
                b as String
                ArrayList<Any>().apply {
                    t1.filter {
                        // Label matching ignores case, so "Blue" and "blue" both match; only the
                        // uids of matches are emitted.
                        it.primaryLabel.equals(other = b, ignoreCase = true)
                    }.map { it.uid }.let { addAll(it) }
                }.run {
                    io.reactivex.Observable.just(this)
                }
            }
            4 -> SearchViewModel.mapList(b as SearchViewModel, t1 as List<*>)
            else -> {
                t1 as List<*>
                b as ToolsSequenceStore
                // An empty list emits an empty list at once instead of combining zero sources.
                if (t1.isNotEmpty()) {
                    val collection = (t1 as List<TrendsCollection>).map {
                        b.trendsCollectionRepository
                            .getSubCollections(it.trendCollectionId)
                            .d(CallbackDispatcher(it, 6))
                    }

                    // Sub-collection fetches run on the scheduler given to l and their results are
                    // delivered on the Android main-thread scheduler.
                    io.reactivex.m.r(collection, MultiPurposeAdapter(1))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                } else {
                    io.reactivex.Observable.just(ArrayList<Any>())
                }
            }
        }
    }

}
