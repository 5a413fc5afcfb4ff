/*
 * Turns RxJava stream values into new lists or Observables for view-model pipelines; the integer
 * tag picks the one-argument branch and the Any field holds what that branch needs. The
 * two-argument apply ignores the tag and joins two lists. Tag 2 keeps uids of colours whose
 * primary label matches a string, tag 4 defers to SearchViewModel.mapList, and any other tag
 * expands trend collections into their sub-collections and zips them.
 */
package androidx.room

import app.consent.vendors.CallbackDispatcher
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel
import com.norsazo.viewmodels.fragmentviewmodel.MultiPurposeAdapter
import com.norsazo.viewmodels.fragmentviewmodel.SearchViewModel
import com.norsazo.viewmodels.fragmentviewmodel.ToolsSequenceStore

/**
 * One adapter that serves several callback interfaces; [a] selects the branch inside the
 * single-argument apply and [b] holds the object each method acts on. The library branches R8
 * merged in here (Adyen card expiry watcher, gms task continuation) are dropped.
 */
class a0(@JvmField val b: Any, @JvmField val a: Int) : androidx.arch.core.util.Function<Any?, Any?>,
        io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.BiFunction<Any?, Any?, Any> {
    override fun apply(t1: Any?, t2: Any?): Any {
        val t1 = t1 as List<*>
        val t2 = t2 as List<*>
        b as HomeViewModel
        // Order is kept, t1 first then t2, with duplicates: [a,b] and [b,c] give [a,b,b,c].
        return ArrayList<Any?>().apply {
            addAll(t1)
            addAll(t2)
        }
    }

    override fun apply(t1: Any?): Any? {
        return when (a) {
            2 -> {
                t1 as List<Color>
                b as String
                ArrayList<Any>().apply {
                    t1.filter {
                        // Matching ignores case, so a label "Red" matches a held string "red".
                        it.primaryLabel.equals(other = b, ignoreCase = true)
                    }.map { it.uid }.let { addAll(it) }
                }.run {
                    // The uid list, possibly empty, is emitted as a single item.
                    io.reactivex.Observable.just(this)
                }
            }
            4 -> SearchViewModel.mapList(b as SearchViewModel, t1 as List<*>)
            else -> {
                t1 as List<*>
                b as ToolsSequenceStore
                // Needed because zip over no sources completes without emitting, so the caller
                // would get no list at all.
                if (t1.isNotEmpty()) {
                    val collection = (t1 as List<TrendsCollection>).map {
                        b.trendsCollectionRepository
                            .getSubCollections(it.trendCollectionId)
                            .flatMap(CallbackDispatcher(it, 6) as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Any>>)
                    }

                    // zip waits for one item from each sub-collection stream and hands them as an
                    // array to the combiner; work subscribes on the io scheduler and results
                    // arrive on the Android main thread.
                    io.reactivex.Observable.zip(collection, MultiPurposeAdapter(1) as io.reactivex.functions.Function<Array<Any>, Any>)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                } else {
                    io.reactivex.Observable.just(ArrayList<Any>())
                }
            }
        }
    }

}
