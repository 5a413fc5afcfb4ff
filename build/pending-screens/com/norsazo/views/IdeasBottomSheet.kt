package com.norsazo.views

typealias IdeasBottomSheet = MyIdeaBottomSheet
