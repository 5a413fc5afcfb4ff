/*
 * Holds two loosely typed fields whose meaning depends on the constructor used. The no-argument
 * constructor builds a 128-entry character lookup in data for decode. The (Object, String)
 * constructor stores a c5 source in table and a setting key in data for getFlagValue, and b treats
 * table as an s8. getFlagValue reads a string setting through the ContentResolver and caches it in
 * the shared t4 instance from q4.a, under that instance's lock. Since b, getFlagValue and decode
 * each cast table or data to a fixed type, an instance only supports the methods that match how it
 * was built.
 */
package app.config;

import android.content.ContentResolver;

import com.google.android.gms.internal.measurement.c5;
import com.google.android.gms.internal.measurement.p4;
import com.google.android.gms.internal.measurement.q4;
import com.google.android.gms.internal.measurement.t4;
import com.google.android.gms.internal.measurement.u4;
import com.google.android.gms.internal.measurement.zzgq;
import com.google.android.gms.measurement.internal.a4;
import com.google.android.gms.measurement.internal.s8;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class HexDecoder implements a4 {
    public Object table;
    public Serializable data;

    public HexDecoder() {
        byte[] emptyTable = new byte[0];
        this.table = emptyTable;
        // The 128 slots cover ASCII, and every slot starts at -1 to mark the character as invalid,
        // which decode detects through a negative result.
        this.data = new byte[0x80];
        int i;
        for(i = 0; i < ((byte[])this.data).length; ++i) {
            ((byte[])this.data)[i] = ((byte)-1);
        }

        // Inverts table so that each character byte listed there maps to its position; with the
        // empty table set just above, the loop body does not run.
        for(i = 0; i < ((byte[])this.table).length; ++i) {
            ((byte[])this.data)[((byte[])this.table)[i]] = ((byte)i);
        }

        // Upper-case hex digits decode like their lower-case forms.
        i = 65;
        ((byte[])this.data)[i] = ((byte[])this.data)[97];
        ((byte[])this.data)[66] = ((byte[])this.data)[98];
        ((byte[])this.data)[67] = ((byte[])this.data)[99];
        ((byte[])this.data)[68] = ((byte[])this.data)[100];
        ((byte[])this.data)[69] = ((byte[])this.data)[101];
        ((byte[])this.data)[70] = ((byte[])this.data)[102];
    }

    /**
     * Only status, error and response are passed on to v, with a leading true; appId and headers
     * are dropped.
     */
    @Override
    public final void b(String appId, int status, Throwable error, byte[] response, Map headers) {
        ((s8)this.table).v(true, status, error, response);
    }

    /**
     * Returns null when the key is absent, when its stored value is null, or when a read throws
     * zzgq; otherwise it returns the non-null value found in the cache or by a fresh read.
     */
    public final Object getFlagValue() {
        c5 source = (c5)this.table;
        String key = (String)this.data;
        ContentResolver contentResolver = source.a.getContentResolver();
        t4 gservices = (t4)q4.a;
        if(contentResolver == null) {
            gservices.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }

        String result;
        Object version;
        synchronized(gservices) {
            result = null;
            // First use creates the cache map, a fresh version token g, and an observer on p4.a
            // that also covers descendant URIs; on later calls, a true flag a is reset to false
            // and clears all five maps, renews g and clears h.
            if(gservices.b == null) {
                gservices.a.set(false);
                gservices.b = new HashMap<>(16, 1f);
                gservices.g = new Object();
                contentResolver.registerContentObserver(p4.a, true, new u4(gservices));
            }
            else if(gservices.a.getAndSet(false)) {
                gservices.b.clear();
                gservices.c.clear();
                gservices.d.clear();
                gservices.e.clear();
                gservices.f.clear();
                gservices.g = new Object();
                gservices.h = false;
            }

            version = gservices.g;
            if(gservices.b.containsKey(key)) {
                String cached = gservices.b.get(key);
                if(cached != null) {
                    result = cached;
                }

                return result;
            }

            // Keys starting with any prefix in i are served only from a bulk load of every prefix;
            // once h is set, a miss returns null without a single-key read.
            for(String prefix : gservices.i) {
                if(key.startsWith(prefix)) {
                    if(gservices.h) {
                        return result;
                    }

                    String[] prefixes = gservices.i;
                    try {
                        gservices.j.getClass();
                        HashMap prefixValues = androidx.coordinatorlayout.a_2.m(contentResolver, prefixes);
                        // Removing keys from the key set view also drops those entries from the
                        // loaded map, so keys already present in c, d, e or f never reach b.
                        if(!prefixValues.isEmpty()) {
                            Set keys = prefixValues.keySet();
                            keys.removeAll(gservices.c.keySet());
                            keys.removeAll(gservices.d.keySet());
                            keys.removeAll(gservices.e.keySet());
                            keys.removeAll(gservices.f.keySet());
                        }

                        if(!prefixValues.isEmpty()) {
                            if(gservices.b.isEmpty()) {
                                gservices.b = prefixValues;
                            }
                            else {
                                gservices.b.putAll(prefixValues);
                            }
                        }

                        // h is set only after a successful load, so a zzgq failure leaves h false
                        // and the next call for a prefixed key retries the load.
                        gservices.h = true;
                    }
                    catch(zzgq e) {
                        // prefixed values stay unloaded
                    }

                    if(gservices.b.containsKey(key)) {
                        String cached = gservices.b.get(key);
                        if(cached != null) {
                            result = cached;
                        }

                        return result;
                    }

                    return result;
                }
            }
        }

        String value;
        try {
            gservices.j.getClass();
            value = androidx.coordinatorlayout.a_2.l(contentResolver, key);
        }
        catch(zzgq e) {
            return result;
        }

        if(value != null && value.equals(null)) {
            value = null;
        }

        synchronized(gservices) {
            // Only cache when no reset happened while the value was read.
            if(version == gservices.g) {
                gservices.b.put(key, value);
            }

            if(value != null) {
                result = value;
            }
        }

        return result;
    }

    public HexDecoder(Object HexDecoderTable, String HexData) {
        this.table = HexDecoderTable;
        this.data = HexData;
    }

    public HexDecoder(String HexData, String[] HexDecoderTable) {
        this.table = HexDecoderTable;
        this.data = HexData;
    }

    /**
     * Decodes the first length characters of hex, two characters per byte; for example, if the
     * lookup maps '1' to 1 and 'a' to 10, "1a" gives 1 << 4 | 10 = 26.
     */
    public final byte[] decode(int length, String hex) throws IOException {
        if(length < 0 || hex.length() - length < 0) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }

        if((length & 1) != 0) {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        }

        int byteCount = length >>> 1;
        byte[] bytes = new byte[byteCount];
        int position = 0;
        for(int i = 0; i < byteCount; ++i) {
            // A -1 entry for either character makes value negative: -1 << 4 is -16, and OR with a
            // non-negative low nibble keeps the sign bit, while a -1 low nibble yields -1.
            int value = ((byte[]) this.data)[hex.charAt(position)] << 4 | ((byte[]) this.data)[hex.charAt(position + 1)];
            position += 2;
            if(value < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }

            bytes[i] = ((byte)value);
        }

        return bytes;
    }
}
