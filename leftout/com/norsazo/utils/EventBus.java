/*
 * Gives one class several unrelated jobs, each picked by the constructor used, which decides what
 * the untyped fields first and second hold. With a file channel and its lock it acts as a
 * cross-process lock, which acquireLock creates and release2 frees. With a Gson and a TypeAdapter
 * it is a Retrofit converter that reads a response body. With a GenericGF it is a Reed-Solomon
 * encoder that keeps generator polynomials cached in second, and with a d5 and a String it serves
 * a(). Each method casts the fields to the types its own constructor stored, so calling a method
 * on an instance built by a different constructor throws ClassCastException.
 */
package com.norsazo.utils;
import android.content.Context;
import android.util.Log;
import com.google.android.gms.internal.measurement.d5;
import com.google.android.gms.internal.measurement.k0;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.GenericGFPoly;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class EventBus implements k0 , Converter {
  private Object first;
  private Object second;

  public EventBus(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Runs a background task for the given object; the latch lets callers wait for it.
   */
  public EventBus(com.facebook.m _request) {
    // The latch is set before the task is submitted, so it already exists when the task, which
    // receives this instance, runs; first stays null here.
    second = new CountDownLatch(1);
    com.facebook.o.c().execute(new FutureTask<>(new TaskRunner(1, this, _request)));
  }

  /**
   * Ctor for using ReedSolomonEncoder
   */
  public EventBus(GenericGF _field) {
    // Seeds the cache with the constant polynomial 1, the degree-0 generator, so index k of the
    // list holds the generator of degree k once the cache has been extended.
    first = _field;
    second = new ArrayList<>();
    ((List<GenericGFPoly>) second).add(new GenericGFPoly(_field, new int[]{1}));
  }

  /**
   * Acquires the lock for synchronizing fid generation cross process.
   */
  public static EventBus acquireLock(final Context context) {
    // channel.lock() blocks until this process holds the lock on the file, which lives in the
    // app's files directory. On success the channel and the lock are handed to a new instance. On
    // any IOException, Error or overlapping lock, the call logs the problem, frees whatever it
    // opened and returns null, so callers must check for null before calling release2.
    FileChannel channel = null;
    FileLock lock = null;
    try {
      File lockFile = new File(context.getFilesDir(), "generatefid.lock");
      channel = new RandomAccessFile(lockFile, "rw").getChannel();
      lock = channel.lock();
      return new EventBus(channel, lock);
    } catch (IOException | Error | OverlappingFileLockException e) {
      Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
    }

    // Reached only after a failure, because the success path has already returned.
    if (lock != null) {
      try {
        lock.release();
      } catch (IOException ignored) {
      }
    }

    if (channel != null) {
      try {
        channel.close();
      } catch (IOException ignored) {
      }
    }
    return null;
  }
  /**
   * Passes the stored String and the item to e on the stored d5, then returns that same d5 so
   * calls can be chained.
   */
  @Override
  public d5 a(com.google.android.gms.internal.measurement.p item) {
    ((d5) first).e((String) second, item);
    return (d5) first;
  }

  /**
   * Reads one value from the body with the stored TypeAdapter and fails if any tokens follow that
   * value. The finally block closes the body whether parsing succeeds or throws.
   */
  @Override
  public Object convert(Object value) throws IOException {
    ResponseBody body = (ResponseBody) value;
    Gson gson = (Gson) first;
    Reader charStream = body.charStream();
    JsonReader jsonReader = new JsonReader(charStream);
    jsonReader.b = gson.j;
    try {
      Object b = ((TypeAdapter) second).b(jsonReader);
      // 10 is the end-of-document token
      if (jsonReader.P0() != 10) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return b;
    } finally {
      body.close();
    }
  }
  /**
   * @param ecBytes number of error correction bytes (dataBytes + ecBytes = toEncode.length)
   */
  public void appendErrorCorrection(final int[] toEncode, final int ecBytes) {

    // toEncode holds the data in its first dataBytes slots, and the last ecBytes slots are
    // overwritten with parity. For example, length 10 with ecBytes 4 leaves 6 data values.
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }

    // Number of data codewords
    int dataBytes = toEncode.length - ecBytes;

    if (dataBytes <= 0) {
      throw new IllegalArgumentException("No data bytes provided");
    }

    // Extend the cached generator polynomials up to the requested degree
    if (ecBytes >= ((List) second).size()) {
      List<GenericGFPoly> cachedGenPolyList = (List) second;
      GenericGFPoly gPoly = cachedGenPolyList.get(cachedGenPolyList.size() - 1);
      for (int k = cachedGenPolyList.size(); k <= ecBytes; k++) {

        GenericGF field = (GenericGF) first;

        GenericGFPoly nextPoly =
                new GenericGFPoly(field, new int[]{1, field.a[k - 1 + field.f]});

        if (!gPoly.a.equals(field)) {
          throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (gPoly.b() || nextPoly.b()) {
          gPoly = gPoly.a.c;
        } else {
          int[] aDegree = gPoly.b;
          int aLength = aDegree.length;
          int[] bDegree = nextPoly.b;
          int bLength = bDegree.length;
          // Schoolbook product: a degree-1 polynomial times a degree-1 polynomial has 2 + 2 - 1 =
          // 3 coefficients. Terms that land on the same index are combined with XOR.
          int[] product = new int[aLength + bLength - 1];
          for (int i = 0; i < aLength; i++) {
            int aCoeff = aDegree[i];
            for (int j = 0; j < bLength; j++) {
              product[i + j] = gPoly.a.a(aCoeff, bDegree[j]) ^ product[i + j];
            }
          }
          gPoly = new GenericGFPoly(gPoly.a, product);
        }
        cachedGenPolyList.add(gPoly);
      }

    }

    // Valid because the cache now holds more than ecBytes entries.
    GenericGFPoly ecPoly = ((List<GenericGFPoly>) second).get(ecBytes);

    int[] paddedDataBytes = new int[dataBytes];

    System.arraycopy(toEncode, 0, paddedDataBytes, 0, dataBytes);

    GenericGF field = (GenericGF) first;

    GenericGFPoly info = new GenericGFPoly(field,
            paddedDataBytes);

    info = info.c(ecBytes, 1);

    // Divide the shifted data by the generator; the remainder holds the EC bytes
    if (!info.a.equals(ecPoly.a)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    } else if (ecPoly.b()) {
      throw new IllegalArgumentException("Divide by 0");
    } else {
      GenericGFPoly quotient = info.a.c;
      GenericGFPoly remainder = info;
      // The index reduces to 0, so the leading coefficient is the first element of the array.
      int denominatorLeadingTerm = ecPoly.b[ecPoly.b.length - 1 - (ecPoly.b.length - 1)];
      if (denominatorLeadingTerm == 0) {
        throw new ArithmeticException();
      }
      int inverseDenominatorLeadingTerm =
              info.a.a[info.a.d - info.a.b[denominatorLeadingTerm] - 1];
      GenericGFPoly term;
      int degree;
      int scale;
      // Keeps subtracting scaled, shifted copies of the generator while the remainder's degree
      // (array length minus 1) is at least the generator's degree and the remainder is not zero.
      while (remainder.b.length - 1 >= ecPoly.b.length - 1 && !remainder.b()) {

        int degreeDifference = remainder.b.length - 1 - (ecPoly.b.length - 1);
        scale =
                info.a.a(remainder.b[remainder.b.length - 1 - (remainder.b.length - 1)],
                        inverseDenominatorLeadingTerm);
        term = ecPoly.c(degreeDifference, scale);
        degree = degreeDifference;
        if (degree < 0) {
          throw new IllegalArgumentException();
        }
        GenericGFPoly iterationQuotient;
        if (scale == 0) {
          iterationQuotient = info.a.c;
        } else {
          int[] monomial = new int[degree + 1];
          monomial[0] = scale;
          iterationQuotient = new GenericGFPoly(info.a, monomial);
        }
        quotient = quotient.a(iterationQuotient);
        remainder = remainder.a(term);
      }

      int[] coefficients = remainder.b;
      // The remainder can have fewer than ecBytes coefficients, so it is padded on the left with
      // zeros. For example, with ecBytes 4 and a remainder of length 3, one zero goes at dataBytes
      // and the coefficients fill the next three slots.
      int numZeroCoeffs = ecBytes - coefficients.length;
      for (int i = 0; i < numZeroCoeffs; i++) {
        toEncode[dataBytes + i] = 0;
      }
      System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoeffs,
              coefficients.length);
    }
  }

  /**
   * Releases the lock before closing its channel. A failure in either step is logged and
   * swallowed.
   */
  public void release2() {
    try {
      ((FileLock) second).release();
      ((FileChannel) first).close();
    } catch (IOException e) {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
    }
  }
}
