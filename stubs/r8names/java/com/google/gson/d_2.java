// Shim under the shortened names the app's code uses for GsonBuilder (d_2: b() = serializeNulls(),
// a() = create()) and for toJson(src, type) of the Gson it builds (i).
package com.google.gson;

import java.lang.reflect.Type;

public final class d_2 {
    final GsonBuilder builder = new GsonBuilder();

    public void b() {
        builder.serializeNulls();
    }

    public Built a() {
        return new Built(builder.create());
    }

    public static final class Built {
        final Gson gson;

        Built(Gson gson) {
            this.gson = gson;
        }

        public String i(Object src, Type type) {
            return gson.toJson(src, type);
        }
    }
}
