// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.hatchmodel;

/**
 * Outer wrapper with a single nested iceleadsInterface object; the field stays null until it is
 * set or filled in.
 */
public class HatchResponse {
    public IceleadsInterface iceleadsInterface;
    public IceleadsInterface getIceleadsInterface() { return iceleadsInterface; }
    public void setIceleadsInterface(IceleadsInterface v) { iceleadsInterface = v; }
}
