/*
 * Counts down completions in a one-element array that several consumers can share. Only the call
 * that finds the count at zero reports to the ViewModelCallback: it clears the spaces and sends an
 * empty list when isEmpty is set, and otherwise signals a finished sync.
 */
package com.norsazo.utils;

import java.util.ArrayList;

public final class CompletionConsumer implements io.reactivex.functions.Consumer {
    public final SpaceManager owner;
    public final int[] counter;
    public final boolean isEmpty;
    public final SpaceManager.ViewModelCallback callback;

    public CompletionConsumer(SpaceManager spaceManager, int[] iArr, boolean z, SpaceManager.ViewModelCallback viewModelCallback) {
        this.owner = spaceManager;
        this.counter = iArr;
        this.isEmpty = z;
        this.callback = viewModelCallback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // Only the last pending result reports to the callback
        if (this.counter[0] == 0) {
            if (this.isEmpty) {
                this.owner.clearSpaces();
                this.callback.onSpacesLoaded(new ArrayList());
            } else {
                this.callback.onSyncComplete();
            }
        }
        int[] iArr = this.counter;
        // The decrement comes after the check, so a count starting at 2 reports on the third call;
        // later calls see negative values and never report again.
        iArr[0] = iArr[0] - 1;
    }
}
