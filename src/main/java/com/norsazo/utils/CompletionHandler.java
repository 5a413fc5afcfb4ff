/*
 * Turns any emission into a ViewModelCallback signal, ignoring the emitted value: kinds 0 and 1
 * report onFailure, and any other kind reports onSuccess.
 */
package com.norsazo.utils;

import io.reactivex.functions.Consumer;

public final class CompletionHandler implements Consumer {
    public final int kind;
    public final SpaceManager.ViewModelCallback presenter;

    public CompletionHandler(SpaceManager.ViewModelCallback viewModelCallback, int i) {
        this.kind = i;
        this.presenter = viewModelCallback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.presenter.onFailure();
                return;
            case 1:
                this.presenter.onFailure();
                return;
            // Any kind other than 0 and 1 lands here, because kind is never range-checked.
            default:
                this.presenter.onSuccess();
                return;
        }
    }
}
