// Shim under the shortened name the app's code uses for JsonPrimitive.
package com.google.gson;

public final class k {
    public final JsonPrimitive value;

    public k(String value) {
        this.value = new JsonPrimitive(value);
    }
}
