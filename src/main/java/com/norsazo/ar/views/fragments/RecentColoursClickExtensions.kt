package com.norsazo.ar.views.fragments

import android.view.View

// The name the tooltip's got-it click (ClickDispatcher2 7) calls.
fun RecentColoursBottomSheetFragment.Companion.handleGotItClick(f: RecentColoursBottomSheetFragment, v: View?) = handleTooltipGotItClick(f, v!!)
