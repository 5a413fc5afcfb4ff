/*
 * A newsletter view-model callback that only keeps the bottom sheet it was built with; it declares
 * no methods of its own.
 */
package com.norsazo.views.fragments.newsLetter;

import com.norsazo.viewmodels.fragmentviewmodel.NewsletterViewModel;

public final class BottomSheetViewModelCallback implements NewsletterViewModel.NewsletterCallback {
    public final NewsLetterBottomSheet bottomSheet;

    public BottomSheetViewModelCallback(NewsLetterBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }
}
