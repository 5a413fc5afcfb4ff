package com.norsazo.views.fragments.colours

/** The availability step (androidx.room.g kind 1) names the screen's "already in this idea" dialog so: any emission means the colour is there. */
fun ColourOfTheYearFragment.showIdeaSavedMessage(ideaName: String?) = showDuplicateIdeaDialog(ideaName)
