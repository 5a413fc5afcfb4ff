package com.norsazo.ar.models

import com.norsazo.ar.segmentor2API.LineEndPoints

/** State of the current visualisation that is saved with an idea. */
class MyIdeaVisualizer {
    var version: String? = null
    var wallType: String? = null
    var seedPointList: List<SeedPointWithColor>? = null
    var maskingTapeLineList: List<LineEndPoints>? = null
    var colorList: List<RecColor>? = null
}
