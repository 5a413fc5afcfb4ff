package com.norsazo.utils;

/**
 * Error consumer that forwards any emitted error to the sync callback; every classId value,
 * including unknown ones, ends in onSyncError.
 */
public final class ErrorCallbackConsumer implements io.reactivex.functions.Consumer {
    public final int classId;
    public final SpaceSyncManager.SyncCallback callback;
    /** The home content screen on show; the newsletter join button of its list acts on it. */
    public static Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 1:
            default:
                this.callback.onSyncError();
                return;
            case 2:
                this.callback.onSyncError();
                return;
            case 3:
                this.callback.onSyncError();
                return;
        }
    }

    public ErrorCallbackConsumer(SpaceSyncManager.SyncCallback syncCallback, int i) {
        this.classId = i;
        this.callback = syncCallback;
    }
}
