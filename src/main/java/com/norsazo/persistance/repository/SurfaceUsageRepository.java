/*
 * Surface names are read from the product catalogue under the "surfaces" key through
 * ProductRepository. This class only adds the getInstance entry point built on BaseRepository.get.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import java.util.List;

import io.reactivex.Maybe;

/** Surfaces the products are made for. */
public final class SurfaceUsageRepository extends BaseRepository {

    private SurfaceUsageRepository(Context context) {
        super(context);
    }

    public static SurfaceUsageRepository getInstance(Context context) {
        return get(context, SurfaceUsageRepository.class, SurfaceUsageRepository::new);
    }

    public Maybe<List<String>> getAllSurfaceTypes() {
        return ProductRepository.getInstance(context).values("surfaces");
    }
}
