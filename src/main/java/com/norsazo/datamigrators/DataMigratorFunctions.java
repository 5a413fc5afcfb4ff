/*
 * Returns each item unchanged. The kind argument is accepted but never stored or read.
 */
package com.norsazo.datamigrators;

import java.util.function.Function;

/** Map value for the home screen's trends (kind 1, the only one used): the trend model itself. */
public final class DataMigratorFunctions implements Function<Object, Object> {
    public DataMigratorFunctions(int kind) {
    }

    @Override
    public Object apply(Object item) {
        return item;
    }
}
