/*
 * Keeps three untyped arguments that each entry point casts to the types it needs, so which
 * methods can be used depends on what was passed to the constructor. encodeToBitString joins
 * string values from a map in a caller-given field order. b sends a location request through the
 * Play services client, either by a direct service call or by building an x request bound to a
 * looper. findMethod, invokeOrThrow and invokeQuietly read secondArg as a method name, thirdArg as
 * parameter types and firstArg as an optional return type for reflective calls. zza combines the
 * results of three providers into one object.
 */
package app.consent.gpp;

import app.consent.sdk.core.util.helpers.Logger2;
import app.tasks.text.MessageBuilder;
import app.consent.sdk.core.util.helpers.PreferenceReader;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.internal.m;
import com.google.android.gms.common.internal.j;
import com.google.android.gms.internal.location.d0;
import com.google.android.gms.internal.location.f0;
import com.google.android.gms.internal.location.g0;
import com.google.android.gms.internal.location.h_2;
import com.google.android.gms.internal.location.l;
import com.google.android.gms.internal.location.n;
import com.google.android.gms.internal.location.w;
import com.google.android.gms.internal.location.x;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.n0;
import com.google.android.gms.location.o;
import com.google.android.gms.tasks.k;
import com.google.android.play.core.appupdate.g;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallback implements m, com.google.android.play.core.appupdate.internal.c_2 {
   public Object firstArg;
   public Object secondArg;
   public Object thirdArg;

   public DelegatingCallback(Object first, Object second, Object third) {
      this.firstArg = first;
      this.secondArg = second;
      this.thirdArg = third;
   }

   /**
    * Appends the value of each present field in array order. A missing key is logged and skipped,
    * so the output gets shorter rather than holding a placeholder. Values must be Strings or the
    * cast throws ClassCastException, and an empty field array gives an empty string.
    */
   public static String encodeToBitString(HashMap dataMap, String[] fieldNames) {
      StringBuilder writer = new StringBuilder();
      String[] names = fieldNames;
      int count = fieldNames.length;

      for(int index = 0; index < count; ++index) {
         String field = names[index];
         if (dataMap.containsKey(field)) {
            writer.append((String)dataMap.get(field));
         } else {
            Logger2.log("encodeToBitString: field not found ", field, 6, "GPPHeader");
         }
      }

      return writer.toString();
   }

   @Override
   public final void b(com.google.android.gms.common.api.a_2.e clientApi, Object completionSource) {
      // In this role secondArg supplies the request values (its c, d and a_5 fields are read
      // below). thirdArg may be null, in which case no cancellation is wired on either branch.
      com.google.android.gms.location.a_2 currentRequest = (com.google.android.gms.location.a_2)this.secondArg;
      com.google.android.gms.tasks.a_2 cancellationToken = (com.google.android.gms.tasks.a_2)this.thirdArg;
      w client = (w)clientApi;
      k taskSource = (k)completionSource;
      // Both branches pass this same listener on, so whichever path runs reports through
      // taskSource.
      o listener = new o(taskSource);
      client.getClass();
      // The result of E picks the branch: a direct call on the service interface, or building an x
      // request locally below.
      boolean isSupported = client.E(n0.a);
      boolean hasLooper = false;
      if (isSupported) {
         j cancelHandle = ((h_2)client.v()).t(currentRequest, listener);
         if (cancellationToken != null) {
            cancellationToken.b(new l(cancelHandle, 0));
         }
      } else {
         AtomicReference reference = new AtomicReference();
         // The reference starts empty and is filled with the listener holder further down, before
         // cancelListener is registered on the token.
         PreferenceReader cancelListener = new PreferenceReader(client, reference);
         n callback = new n(listener, cancelListener);
         // The main looper is preferred. Only if it is null does the code fall back to the calling
         // thread's looper, and hasLooper stays false unless that thread has one.
         Looper looper = Looper.getMainLooper();
         if (looper == null) {
            if (Looper.myLooper() != null) {
               hasLooper = true;
            }

            com.google.android.gms.common.internal.n.l("Can't create handler inside thread that has not called Looper.prepare()", hasLooper);
            looper = Looper.myLooper();
         }

         String tag = com.google.android.gms.location.d_2.class.getSimpleName();
         // If both lookups gave null, this branch throws NullPointerException instead of building
         // a request.
         if (looper != null) {
            com.google.android.gms.common.api.internal.h_2 listenerHolder = new com.google.android.gms.common.api.internal.h_2<>(looper, callback, tag);
            reference.set(listenerHolder);
            if (cancellationToken != null) {
               cancellationToken.b(cancelListener);
            }

            LocationRequest request = LocationRequest.h();
            request.q(currentRequest.c);
            request.n(0L);
            request.k(0L);
            long duration = currentRequest.d;
            long now = SystemClock.elapsedRealtime();
            // Add the duration to the current time without overflowing
            if (duration <= Long.MAX_VALUE - now) {
               duration += now;
            } else {
               duration = Long.MAX_VALUE;
            }

            request.e = duration;
            // Example: duration 30000 with now 1000 gives 31000. A negative duration such as -5000
            // gives -4000, which is then clamped to 0.
            if (request.e < 0L) {
               request.e = 0L;
            }

            Object defaults = x.l;
            d0 emptyList = f0.b;
            g0 emptySources = g0.e;
            x locationRequest = new x(request, emptySources, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
            locationRequest.i = true;
            long maxAge = currentRequest.a_5;
            LocationRequest innerRequest = locationRequest.a;
            long maxWaitTime = innerRequest.h;
            long interval = innerRequest.b;
            // max(h, b) > b is true exactly when h > b, so requests whose h exceeds b are
            // rejected. The message reports b and that larger value.
            if ((maxWaitTime < interval ? interval : maxWaitTime) > interval) {
               LocationRequest batchedRequest = locationRequest.a;
               long batchInterval = batchedRequest.b;
               long batchWait = batchedRequest.h;
               long effectiveWait = batchWait < batchInterval ? batchInterval : batchWait;
               StringBuilder message = new StringBuilder(120);
               message.append("could not set max age when location batching is requested, interval=");
               message.append(batchInterval);
               message.append("maxWaitTime=");
               message.append(effectiveWait);
               throw new IllegalArgumentException(message.toString());
            }

            // k is set to a_5 only after the check passes, so a rejected request never reaches C.
            locationRequest.k = maxAge;
            client.C(locationRequest, listenerHolder, new com.google.android.gms.internal.location.o(listener));
         } else {
            throw new NullPointerException("Looper must not be null");
         }
      }
   }

   // Looks up a public method by name and parameter types, optionally checking its return type.
   public final Method findMethod(Class clazz) {
      // With a null name there is no lookup and the result is null.
      String methodName = (String) this.secondArg;

      if (methodName == null) {
         return null;
      }

      Method method = null;
      try {
         // thirdArg is the parameter type array. getMethod only finds public members, and the
         // modifier test also drops any result that lacks PUBLIC.
         method = clazz.getMethod(methodName, (Class[]) this.thirdArg);
         if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
            method = null;
         }
      } catch (NoSuchMethodException ex) {
         method = null;
      }

      if (method == null) {
         return null;
      }

      Class expectedReturn = (Class) this.firstArg;
      // A null firstArg accepts any return type. Otherwise the return type must be assignable to
      // it: an expected Object accepts a method returning String, but an expected String rejects
      // one returning Object.
      if (expectedReturn == null || expectedReturn.isAssignableFrom(method.getReturnType())) {
         return method;
      }

      return null;
   }

   public final Object invokeOrThrow(Object instance, Object... args) {
      try {
         // A null instance fails at getClass, and the outer catch rethrows that
         // NullPointerException unchanged.
         Method method = this.findMethod(instance.getClass());
         if (method == null) {
            // This AssertionError is thrown inside the try, so the outer catch passes it through
            // rethrow unchanged.
            throw new AssertionError(MessageBuilder.start("Method ").append((String) secondArg)
                    .append(" not supported for object ").append(instance).toString());
         }

         try {
            // An exception thrown by the target arrives as InvocationTargetException and is
            // rethrown still wrapped, unlike in invokeQuietly.
            return method.invoke(instance, args);
         } catch (IllegalAccessException e) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public final void invokeQuietly(Object instance, Object... args) {
      try {
         // A missing method or illegal access ends the call with no effect, but exceptions thrown
         // by the target still propagate.
         Method method = this.findMethod(instance.getClass());
         if (method == null) {
            return; // Method not found, just silently return
         }

         try {
            method.invoke(instance, args);
         } catch (IllegalAccessException e) {
            // Illegal access, silently ignore
         }
      } catch (InvocationTargetException e) {
         // RuntimeExceptions from the target are unwrapped and rethrown. Checked exceptions and
         // Errors are wrapped in an AssertionError with the original as cause.
         Throwable targetException = e.getTargetException();
         if (targetException instanceof RuntimeException) {
            throw (RuntimeException) targetException;
         }
         AssertionError error = new AssertionError("Unexpected exception");
         error.initCause(targetException);
         throw error;
      } catch (Throwable t) {
         // Anything else, such as NullPointerException from a null instance, propagates unchanged.
         throw rethrow(t);
      }
   }

   @Override
   public final Object zza() {
      // In this role each field is a provider whose zza result is taken. thirdArg is also cast to
      // a concrete type so that a nested context field can be read.
      Object manager = ((com.google.android.play.core.appupdate.internal.c_2)this.firstArg).zza();
      com.google.android.play.core.appupdate.e updateInfo = (com.google.android.play.core.appupdate.e)((com.google.android.play.core.appupdate.internal.c_2)this.secondArg).zza();
      Context context = ((com.google.android.play.core.appupdate.h_2)((com.google.android.play.core.appupdate.internal.c_2)this.thirdArg)).a.a_5;
      // A null context is rejected with the message used for non-nullable provider methods.
      if (context == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      return new g((com.google.android.play.core.appupdate.n)manager, updateInfo, context);
   }

   /**
    * The cast to the type variable is unchecked after erasure, so any throwable, even a checked
    * one, leaves unchanged without being declared. The RuntimeException return type lets callers
    * write throw rethrow(t), so the compiler treats that path as ending.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
   }
}
