/*
 * Forwards the idea listener's events to the view model callback: a dismiss becomes
 * onIdeasDismissed, and a loaded list is passed unchanged to onIdeasReceived.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.viewmodels.fragmentviewmodel.MyIdeasCallbackAdapter;

import java.util.List;

public final class MyIdeaCallbackAdapter implements SpaceManager.IdeaListener {
    public final SpaceManager.ViewModelCallback delegate;

    public MyIdeaCallbackAdapter(MyIdeasCallbackAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDismiss() {
        this.delegate.onIdeasDismissed();
    }

    @Override
    public final void onIdeasLoaded(List<MyIdeaCustomClass> list) {
        this.delegate.onIdeasReceived(list);
    }
}
