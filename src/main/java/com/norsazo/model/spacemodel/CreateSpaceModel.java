// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.spacemodel;

import java.util.List;

public class CreateSpaceModel {
    /**
     * Body of both createSpace overloads, sent as {"spaces":[...]}.
     */
    public List<Spaces> spaces;
    public void setSpaces(List<Spaces> v) { spaces = v; }
}
