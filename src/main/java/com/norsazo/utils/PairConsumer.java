/*
 * Consumer holding two bound objects: kind 0 counts down a shared one-slot int array and fires
 * onAllCompleted, and any other kind shows the duplicate-idea dialog for a bound idea name.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;

import io.reactivex.functions.Consumer;

public final class PairConsumer implements Consumer {
    public final Object first;
    public final int kind;
    public final Object second;

    public PairConsumer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                int[] iArr = (int[]) this.first;
                SpaceManager.ViewModelCallback viewModelCallback = (SpaceManager.ViewModelCallback) this.second;
                // The check runs before the decrement, so with a starting count of 2 the calls go
                // 2 to 1, then 1 to 0, and the third call sees 0, fires, and leaves -1.
                if (iArr[0] == 0) {
                    viewModelCallback.onAllCompleted();
                }
                iArr[0] = iArr[0] - 1;
                return;
            default:
                ColourOfTheYearFragment colourOfTheYearFragment = (ColourOfTheYearFragment) this.first;
                MyIdeaName myIdeaName = (MyIdeaName) this.second;
                MyIdeaColors myIdeaColors = (MyIdeaColors) obj;
                colourOfTheYearFragment.showDuplicateIdeaDialog(myIdeaName.getIdeaName());
                return;
        }
    }
}
