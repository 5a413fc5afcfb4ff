/*
 * RxJava consumer that ignores the value it receives and calls the callback's onFailure. Both
 * branches of the kind switch do the same, so every kind value gives the same result.
 */
package com.norsazo.utils;

public final class ErrorHandlerConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final SpaceManager.ViewModelCallback callback;

    public ErrorHandlerConsumer(SpaceManager.ViewModelCallback viewModelCallback, int i2) {
        this.kind = i2;
        this.callback = viewModelCallback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.onFailure();
                return;
            default:
                this.callback.onFailure();
                return;
        }
    }
}
