/*
 * Runnable that builds pillar views later. Mode 0 calls IdeaFragment.buildPillarViews and mode 1
 * calls ColourDetailFragment.buildPillarViews, each with the second argument as ViewGroup and the
 * third as List. Any other mode does nothing.
 */
package com.norsazo.views.fragments.colours;

import android.view.ViewGroup;

import java.util.List;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DeferredTask(int mode, Object arg0, Object arg1, Object arg2) {
        this.mode = mode;
        this.firstArg = arg0;
        this.secondArg = arg1;
        this.thirdArg = arg2;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                IdeaFragment idea_fragment = (IdeaFragment) this.firstArg;
                ViewGroup rootViewInstance = (ViewGroup) this.secondArg;
                List threeDStores = (List) this.thirdArg;
                // A null context means the fragment is detached by the time this runs, so building
                // is skipped.
                if (idea_fragment.getContext() != null) {
                    idea_fragment.buildPillarViews(rootViewInstance, threeDStores);
                    return;
                }
                return;
            case 1:
                ColourDetailFragment detailFragment = (ColourDetailFragment) this.firstArg;
                if (detailFragment.getContext() != null) {
                    detailFragment.buildPillarViews((ViewGroup) this.secondArg, (List) this.thirdArg);
                }
                return;
        }
    }
}
