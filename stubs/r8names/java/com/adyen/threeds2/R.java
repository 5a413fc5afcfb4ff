package com.adyen.threeds2;

/** R as the shrunk code names it for ids and an attribute the app's R holds (R8 merged the R classes). */
public final class R {
    public static final class id {
        public static final int checkbox = com.norsazo.cooper.sg.dulux.R.id.checkbox;
        public static final int image = com.norsazo.cooper.sg.dulux.R.id.image;
        public static final int view_tree_saved_state_registry_owner = androidx.savedstate.R.id.view_tree_saved_state_registry_owner;
    }

    public static final class attr {
        public static final int colorPrimary = com.norsazo.cooper.sg.dulux.R.attr.colorPrimary;
    }
}
