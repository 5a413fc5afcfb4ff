/*
 * Dispatches on kind. Kind 0 casts the stored data to CameraFragment$7 and runs its performAction,
 * and any other kind does nothing.
 */
package com.norsazo.ar.views.fragments;
// branch of the unused FragmentActionRunnable that calls a compiler-generated inner class (CameraFragment$7), moved out of the build
public final class FragmentActionRunnable {
    public final void run() {
        switch (this.kind) {
            case  0:
                CameraFragment$7.performAction((CameraFragment$7)(this.data));
                break;

        }
    }
}
