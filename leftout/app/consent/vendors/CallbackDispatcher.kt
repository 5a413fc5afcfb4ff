package app.consent.vendors
// library-internal branches of CallbackDispatcher (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
import com.adyen.checkout.blik.f_2
import com.adyen.checkout.card.CardView
import com.adyen.checkout.card.ui.AddressFormInput
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.google.android.gms.tasks.j
import com.onetrust.otpublishers.headless.Public.uiutils.OTVendorUtils
) : OTVendorUtils.ItemListener, AdyenTextInputEditText.b_2,
  StoreListListener,
  com.google.android.datatransport.runtime.synchronization.a_2.a_3<Any?>,
  n.a_2<Any, Any>,
  com.google.firebase.inject.a_2.a_3<Any?>,
  g<Any>,
  com.google.android.gms.tasks.c_2<Any?, Any?>,
  okhttp3.n.b_2 {
  override fun onItemClick(id: String, enabled: Boolean) {
    val outer = (target as VendorListViewModel)
    // Only clicks on the currently selected filter update the selection flag; clicks for other
    // filters are ignored.
    if (LiveDataUtils.requireValue(outer.selectedFilter) == id) {
      outer.hasSelection.k(enabled)
    }
  }
  override fun e(last : Editable) {
    when(kind) {
      1 -> {
        val outer = (target as f_2)
        outer.c.a = outer.e.getRawValue()
        (outer.getComponent() as com.adyen.checkout.blik.a_2).n(outer.c)
        outer.d.setError(null)

      }
      2 -> {
        val cardView = (target as CardView)
        val outputData = (cardView.getComponent() as com.adyen.checkout.card.h_2).k_3
        outputData.g = last.toString()
        cardView.k()
        cardView.c.p.setError(null)
      }
      else -> {
        AddressFormInput.h(target as AddressFormInput, last)
      }
    }
  }
  override fun k(): Any? {
    (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2).i.d()
    return null
  }
  override fun then(gmsTask : j<Any?>): Any? {
    val bundle = (gmsTask.m(
      IOException::class.java)) as Bundle?
    if (bundle == null) {
      throw IOException("SERVICE_NOT_AVAILABLE")
    }
    // Keys are checked in a fixed order: a registration id wins over an unregistered id, and both
    // win over an error string.
    val registeredId = bundle.getString("registration_id")
    if (registeredId != null) {
      return registeredId
    }
    val unregisteredId = bundle.getString("unregistered")
    if (unregisteredId != null) {
      return unregisteredId
    }
    val error = bundle.getString("error")
    // The "RST" error is mapped to its own message so callers can tell a reset apart from other
    // failures.
    if ("RST" == error) {
      // instance ID reset
      throw IOException("INSTANCE_ID_RESET")
    }
    if (error != null) {
      throw IOException(error)
    }
    // Reached only when the bundle has none of the expected keys; the Throwable records the call
    // stack in the log.
    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
    throw IOException("SERVICE_NOT_AVAILABLE")
  }
  override fun b(input : io.reactivex.internal.operators.flowable.c_2.a_2<Any>) {
    (target as com.google.firebase.inappmessaging.internal.injection.modules.t).a.a =
      androidx.core.view.inputmethod.a_2(input, 9)
  }
  override fun d(mp : com.google.firebase.inject.b_2<Any?>) {

    (mp.get() as com.google.firebase.remoteconfig.interop.a_2).a()

    // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for this
    // tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
    }
  }
// apply's else branch (datatransport event store: events dropped at the retry limit)
import com.google.android.datatransport.runtime.scheduling.persistence.n
      else -> {
        val store = (target as n)
        val cursor = lastElement as Cursor
        // Each row gives a count in column 0 and a log source in column 1; every row is recorded
        // as dropped for reaching the retry limit. The cursor is only read here, never closed.
        while (cursor.moveToNext()) {
          val count = cursor.getInt(0)
          val logSource = cursor.getString(1)
          store.n(
            count,
            com.google.android.datatransport.runtime.firebase.transport.c_2.a_2.MAX_RETRIES_REACHED,
            logSource
          )
        }
        return null
      }
