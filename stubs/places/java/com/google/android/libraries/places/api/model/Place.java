// Stand-in for the Places SDK place (not served by Maven Central).
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Place {
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS }

    private final String id, name, street, postcode, city, country;

    public Place(String id, String name, String street, String postcode, String city, String country) {
        this.id = id;
        this.name = name;
        this.street = street;
        this.postcode = postcode;
        this.city = city;
        this.country = country;
    }

    public String getId() { return id; }
    public String getName() { return name; }

    public String getAddress() {
        StringBuilder b = new StringBuilder();
        // Built locally from street, "postcode city" and country with blank parts skipped; the SDK
        // returns the service's formatted address.
        for (String part : new String[]{street, postcode + " " + city, country})
            if (!part.trim().isEmpty()) b.append(b.length() > 0 ? ", " : "").append(part.trim());
        return b.toString();
    }

    public AddressComponents getAddressComponents() {
        List<AddressComponent> list = new ArrayList<>();
        add(list, street, "route");
        add(list, postcode, "postal_code");
        add(list, city, "locality");
        add(list, country, "country");
        return new AddressComponents(list);
    }

    private static void add(List<AddressComponent> list, String value, String type) {
        if (!value.isEmpty()) list.add(new AddressComponent(value, value, Arrays.asList(type)));
    }
}
