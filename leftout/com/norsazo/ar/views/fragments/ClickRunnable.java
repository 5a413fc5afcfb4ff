/*
 * Runs a stored click on a stored listener. Kind 0 sends the position to the ArFragment$7$2
 * listener, and every other kind sends it to the CameraFragment$15$2 listener.
 */
package com.norsazo.ar.views.fragments;
// branches of the unused ClickRunnable that call compiler-generated inner classes (ArFragment$7$2, CameraFragment$15$2), moved out of the build
public final class ClickRunnable {
    public final void run() {
        switch (this.kind) {
            case  0:
                ArFragment$7$2.performClick((ArFragment$7$2)(this.listener), this.position);
                break;

            default:
                CameraFragment$15$2.performClick((CameraFragment$15$2)(this.listener), this.position);
        }
    }
}
