/*
 * Handles a value emitted by a repository query according to the kind given at construction.
 */
package com.norsazo.persistance.repository;

import com.norsazo.entity.colors.Collection;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import io.reactivex.functions.Consumer;

/** Takes a record loaded from a repository; the kind picks the screen (5: the product page's only colour, with its collection, becomes the selected colour). */
public final class RepositoryConsumer implements Consumer<Object> {
    private final int kind;
    private final Object target;
    private final Object data;

    public RepositoryConsumer(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void accept(Object o) {
        // Any kind other than 5 ignores the value.
        if (kind == 5) {
            // The target must be a ProductDetailsFragment, the value a Collection and data the
            // colour uid String; otherwise the casts throw ClassCastException.
            ProductDetailsFragment fragment = (ProductDetailsFragment) target;
            fragment.collectionId = ((Collection) o).collectionId;
            fragment.selectedColorUid = (String) data;
            fragment.setColourSelected(true);
        }
    }
}
