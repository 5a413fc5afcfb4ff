/*
 * Reacts to one emitted value in a way chosen by caseId. It clears a client's cached response on
 * error, updates device-state flags from a campaign response, or replaces a stored Maybe with the
 * newest cache value. target is cast per case, so it must match the caseId given. ViewAllObserver
 * builds ListUpdateConsumer(target.k, 10) as one stage of its response chain.
 */
package com.norsazo.utils;
// library-internal branches of ListUpdateConsumer (FIAM client error, test-device check, campaign cache), moved out of the build
public final class ListUpdateConsumer {
  public final void accept(Object obj) {
    switch (this.caseId) {
      case 9:
        com.google.firebase.inappmessaging.internal.g messagingClient =
                (com.google.firebase.inappmessaging.internal.g) this.target;
        Throwable error = (Throwable) obj;
        // The error is not inspected; d is cleared for every error.
        messagingClient.d = null;
        break;
      case 10:
        com.google.firebase.inappmessaging.internal.u0 deviceState =
                (com.google.firebase.inappmessaging.internal.u0) this.target;
        com.google.internal.firebase.inappmessaging.v1.sdkserving.e campaignResponse =
                (com.google.internal.firebase.inappmessaging.v1.sdkserving.e) obj;
        // Once b is true this case does nothing. d grows only while c holds, and reaching 5 clears
        // c and stores "fresh_install" as false.
        if (!deviceState.b) {
          // d is incremented only while c is true, since && skips the right side. For example,
          // with c true and d at 3, one call makes d 4 and stores nothing; the next makes d 5,
          // clears c and stores false.
          if (deviceState.c && (deviceState.d = deviceState.d + 1) >= 5) {
            deviceState.c = false;
            deviceState.a.b("fresh_install", false);
          }
          // Stops at the first campaign whose D() is true, so "test_device" is stored at most once
          // per call.
          Iterator it = campaignResponse.D().iterator();
          while (true) {
            if (!it.hasNext()) {
              break;
            }
            if (((com.google.internal.firebase.inappmessaging.v1.b_2) it.next()).D()) {
              deviceState.b = true;
              deviceState.a.b("test_device", true);
              com.google.firebase.b_2.p("Setting this device as a test device");
              break;
            }
          }
        }
        break;
      default:
        com.google.firebase.inappmessaging.internal.p0 storageClient =
                (com.google.firebase.inappmessaging.internal.p0) this.target;
        com.google.firebase.inappmessaging.internal.n0 value =
                (com.google.firebase.inappmessaging.internal.n0) obj;
        com.google.firebase.inappmessaging.internal.n0 emptyValue =
                com.google.firebase.inappmessaging.internal.p0.d;
        // Each call replaces c with a Maybe of just this value, so earlier values are not kept.
        storageClient.c = io.reactivex.i_2.d(value);
        break;
    }
  }
}
