package com.norsazo.views.fragments.stores.interfaces;

/** Listener a StoreLocationHelper is made with; the finder needs none of its events. */
public interface StoreCallbacks {
}
