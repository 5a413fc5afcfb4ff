package app.ui.click
// library-internal branches of MultiCallbackHandler (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
    override fun e(editable: Editable) {
        when (kind) {
            1 -> {
                // Kinds 1 and 2 each update their form's field, then clear the error shown for
                // that input.
                val f = target as com.adyen.checkout.bacs.n
                (f.getComponent() as com.adyen.checkout.bacs.a_2).i.a_5 = editable.toString()
                f.h()
                f.c.i.setError(null)
            }
            2 -> {
                val f = target as com.adyen.checkout.bcmc.j
                f.k.b = f.e.getDate()
                (f.getComponent() as com.adyen.checkout.bcmc.a_2).n(f.k)
                f.g.setError(null)
            }
            else -> AddressFormInput.i(target as AddressFormInput, editable)
        }
    }
    override fun test(o: Any): Boolean {
        val f = target as com.google.firebase.inappmessaging.internal.g
        val cm = o as com.google.internal.firebase.inappmessaging.v1.sdkserving.e
        val expiry = cm.C()
        val now = f.c.a()
        val campaignsFile = File(f.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file")
        // An expiry of 0 means the campaign has no end time. It stays eligible while the cache
        // file is missing or less than one day old. For example, a file written at noon keeps it
        // valid until noon the next day.
        if (expiry == 0L) {
            if (!campaignsFile.exists()) return true
            if (now < campaignsFile.lastModified() + TimeUnit.DAYS.toMillis(1L)) return true
            return false
        }
        // Otherwise the campaign is eligible strictly before its expiry time.
        if (now < expiry) return true
        return false
    }
import com.adyen.checkout.card.ui.AddressFormInput
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
) : SearchView.l, AdyenTextInputEditText.b_2, Function<Any, Any>, ColourAdapter.OnColourClickListener,
    com.google.android.gms.tasks.c_2, Predicate<Any> {
    override fun then(task: com.google.android.gms.tasks.j): Any? {
        val completionSource = target as com.google.android.gms.tasks.k
        // On success the result is passed on. On failure it is passed on only if an exception is
        // present, so a task with neither leaves the source incomplete.
        if (task.p()) {
            completionSource.d(task.l())
        } else if (task.k() != null) {
            completionSource.c(task.k())
        }
        return null
    }
// OneTrust vendor-list filter sheet: SearchView.l (close listener) of the class header
) : SearchView.l, Function<Any, Any>, ColourAdapter.OnColourClickListener,
    /**
     * This clears the query and reloads, so the filter shows unfiltered results again.
     */
    override fun b() {
        val f = target as FilterSheetFragment
        val viewModel = f.requireViewModel()
        viewModel.searchQuery = ""
        viewModel.refreshResults()
    }

