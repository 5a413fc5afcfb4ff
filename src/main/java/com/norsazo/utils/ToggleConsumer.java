/*
 * RxJava consumer that ignores the emitted value and reports the outcome chosen at construction.
 * Kind 0 calls onAdded, and any other kind, including negatives, calls onRemoved.
 */
package com.norsazo.utils;

public final class ToggleConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final SpaceManager.ViewModelCallback callback;

    public ToggleConsumer(SpaceManager.ViewModelCallback viewModelCallback, int i2) {
        this.kind = i2;
        this.callback = viewModelCallback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.onAdded();
                return;
            default:
                this.callback.onRemoved();
                return;
        }
    }
}
