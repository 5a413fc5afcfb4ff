// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.spacemodel;

import com.google.gson.annotations.SerializedName;

public class Association {
    /**
     * association_id maps to associationId, which has a getter only, while type, ref and name have
     * setters.
     */
    @SerializedName("association_id") public String associationId;
    public String getAssociationId() { return associationId; }
    public String type;
    public String getType() { return type; }
    public void setType(String v) { type = v; }
    public String ref;
    public String getRef() { return ref; }
    public void setRef(String v) { ref = v; }
    /**
     * name has a setter but no getter, so reading it means reading the field.
     */
    public String name;
    public void setName(String v) { name = v; }
}
