package com.norsazo.nixcolorscanner

/** Screen name under which the sensor's scan screen is tracked. */
class NixColorDetectorScreen private constructor()
