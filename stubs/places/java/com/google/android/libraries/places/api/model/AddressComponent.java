// Stand-in for the Places SDK address component (not served by Maven Central).
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {
    private final String name, shortName;
    private final List<String> types;

    AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = types;
    }

    public String getName() { return name; }
    public String getShortName() { return shortName; }
    public List<String> getTypes() { return types; }
}
