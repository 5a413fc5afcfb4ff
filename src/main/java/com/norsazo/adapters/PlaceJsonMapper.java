/*
 * Flattens a Places API place into a JSON object with the keys address1, postcode and city. The
 * single static toAddressJson does the work, and the class holds no state and cannot be
 * instantiated.
 */
package com.norsazo.adapters;

import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import org.json.JSONException;
import org.json.JSONObject;

/** Turns a looked-up place into the address form's fields: address1 (number and street), postcode, city. */
public final class PlaceJsonMapper {
    private PlaceJsonMapper() {
    }

    public static JSONObject toAddressJson(Place place) throws JSONException {
        String number = "", street = "", postcode = "", city = "";
        if (place.getAddressComponents() != null) {
            // Each component fills at most one field, checked in the order street number, route,
            // postal code, locality. A later component of the same type overwrites an earlier one,
            // and a null or missing component list leaves every field an empty string.
            for (AddressComponent c : place.getAddressComponents().asList()) {
                if (c.getTypes().contains("street_number")) number = c.getName();
                else if (c.getTypes().contains("route")) street = c.getName();
                else if (c.getTypes().contains("postal_code")) postcode = c.getName();
                else if (c.getTypes().contains("locality")) city = c.getName();
            }
        }
        JSONObject json = new JSONObject();
        // Trim drops the joining space when one part is empty: "12" and "High St" give "12 High
        // St", and an empty number gives just "High St".
        json.put("address1", (number + " " + street).trim());
        json.put("postcode", postcode);
        json.put("city", city);
        return json;
    }
}
