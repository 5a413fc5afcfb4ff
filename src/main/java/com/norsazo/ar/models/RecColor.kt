package com.norsazo.ar.models

/** A colour applied during a visualisation (uid, its collection and label), kept for saving. */
class RecColor(var colorUid: String?, var collectId: String?, var colorName: String?)
