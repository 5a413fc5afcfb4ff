package com.norsazo.views.fragments.stores;

import com.norsazo.framework.base.BaseFragment;

/** Base of the store screens (finder, map, list, search), which the finder shows in its child containers. */
public abstract class BaseStoreFragment extends BaseFragment {
    /** How the stores are shown (the store view in use). */
    public static int mode;
}
