package com.norsazo.views.fragments.myideas

/** The sort keys stand once, in datamigrators (kind 1 an article's pack size, kind 2 the time a product was saved). */
typealias SortKeySelector = com.norsazo.datamigrators.SortKeySelector
