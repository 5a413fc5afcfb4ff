package com.marketo;

/** R as the shrunk code names it for two of the app's own ids (R8 merged the R classes). */
public final class R {
    public static final class id {
        public static final int info = com.norsazo.cooper.sg.dulux.R.id.info;
        public static final int text2 = com.norsazo.cooper.sg.dulux.R.id.text2;
    }
}
