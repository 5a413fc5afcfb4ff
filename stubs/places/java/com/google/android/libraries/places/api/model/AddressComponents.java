// Stand-in for the Places SDK address components (not served by Maven Central).
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> list;

    AddressComponents(List<AddressComponent> list) {
        this.list = list;
    }

    public List<AddressComponent> asList() {
        return list;
    }
}
