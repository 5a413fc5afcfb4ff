package com.norsazo.utils;
// library-internal branch of VisibilityRunnable (FIAM display flag, classId other than 0-3), moved out of the build
public final class VisibilityRunnable {
    public final void run() {
        } else if (i != 3) {
            ((com.google.firebase.inappmessaging.internal.s) this.target).j = true;
        }
    }
}
