package com.norsazo.views.activities

// The name the recently-viewed row click (ActionClickListener2 3) sets.
var MainActivity.newsletterShown
    get() = isNewsletterShown
    set(value) { isNewsletterShown = value }
