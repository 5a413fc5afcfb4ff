/*
 * Callable that runs one of two repository writes, chosen by kind, and returns Boolean.TRUE once
 * the write completes. Kind 0 saves a product list through a SpaceManager's productRepository. Any
 * other kind updates a MyIdeaNote through an IdeaViewModel's myIdeaNameRepository. Exceptions from
 * either write propagate to the caller.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaNote;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

import java.util.List;
import java.util.concurrent.Callable;

public final class SaveOrUpdateCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object value;

    public SaveOrUpdateCallable(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.value = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // target and value must be the types cast here for the chosen kind.
                SpaceManager spaceManager = (SpaceManager) this.target;
                spaceManager.productRepository.saveProductWithDate((List) this.value);
                return Boolean.TRUE;
            default:
                ((IdeaViewModel) this.target).myIdeaNameRepository.updateNote((MyIdeaNote) this.value);
                return Boolean.TRUE;
        }
    }
}
