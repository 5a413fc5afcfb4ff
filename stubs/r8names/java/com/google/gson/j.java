// Shim under the shortened name the app's code uses for JsonObject: a = its members (nested objects
// as j), o(name) = remove(name); of(json) parses, toJsonObject() gives the real JsonObject back.
package com.google.gson;

import java.util.LinkedHashMap;
import java.util.Map;

public final class j {
    public final Map<String, Object> a = new LinkedHashMap<>();

    public static j of(String json) {
        return of(JsonParser.parseString(json).getAsJsonObject());
    }

    static j of(JsonObject object) {
        j result = new j();
        for (Map.Entry<String, JsonElement> e : object.entrySet())
            result.a.put(e.getKey(), e.getValue().isJsonObject() ? of(e.getValue().getAsJsonObject()) : e.getValue());
        return result;
    }

    public void o(String name) {
        a.remove(name);
    }

    public JsonObject toJsonObject() {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, Object> e : a.entrySet()) {
            Object v = e.getValue();
            result.add(e.getKey(), v instanceof j ? ((j) v).toJsonObject() : v instanceof k ? ((k) v).value : (JsonElement) v);
        }
        return result;
    }
}
