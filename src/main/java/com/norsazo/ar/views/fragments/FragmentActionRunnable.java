package com.norsazo.ar.views.fragments;

/** An action executed under some general circumstances e.g., after some asynchronous operation. */
public final class FragmentActionRunnable implements Runnable {
    // injected state
    public final Object data;

    // unchanging state
    public final int kind;

    /**
     * Data is held by reference until the runnable executes.
     */
    public FragmentActionRunnable(final Object data, final int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        // Kind 0 needs a CameraFragment$7, kind 1 an ArFragment, any other kind a
        // ColorPickerARFragment; a mismatch fails only when run.
        switch (this.kind) {
            case  1:
                ArFragment.refreshScene((ArFragment)(this.data));
                break;

            default:
                ColorPickerARFragment.updatePicker((ColorPickerARFragment)(this.data));
        }
    }
}
