package com.norsazo.utils;

/** The visualiser's feature switch holder; the camera screen creates one but reads no switch from it. */
public final class FeatureSwitch {
}
