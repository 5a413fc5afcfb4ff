/*
 * Gives other names to members of the scan result fragment, its binding, the result adapter, the
 * scan fragment and the scanner manager; each one reads, writes or calls its member and adds no
 * state.
 */
package com.norsazo.nixcolorscanner

import android.view.ViewGroup
import com.norsazo.databinding.CheckoutBaseBinding
import com.norsazo.nixcolorscanner.adapter.ColorResultAdapter

// The names the collection dialog's Done click (ActionClickListener2 7) and the disconnect sheet (10) use.
val ScanResultFragment.isFilterDisabled get() = singleCollection
var ScanResultFragment.currentMode
    get() = selectedCollections
    set(value) { selectedCollections = value }
val ScanResultFragment.collectionsMode get() = distinctCollections
val CheckoutBaseBinding.resultsContainer: ViewGroup get() = scrollView
val CheckoutBaseBinding.collectionsTitle get() = sixthButton
var ColorResultAdapter.items
    get() = results
    set(value) { results = value }
val NixColorScanFragment.scanListener get() = scanStatusView
fun com.norsazo.nixcolorscanner.customviews.ScanStatusView.onResult(listener: com.norsazo.nixcolorscanner.customviews.ScanProgressView.OnCompleteListener?) = dismiss(listener)
val NixColorScanFragment.scannerController get() = scanManager
/**
 * Only disconnects the device; disconnect() leaves the device scanner as it is.
 */
fun NixScannerManager.stop() = disconnect()
