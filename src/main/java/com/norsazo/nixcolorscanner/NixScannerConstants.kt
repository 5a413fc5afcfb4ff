/*
 * Holds DEFAULT_FLAG, a compile-time constant equal to zero.
 */
package com.norsazo.nixcolorscanner

object NixScannerConstants {
    const val DEFAULT_FLAG = 0
}
