/*
 * When called, runs one repository write for the stored product list and returns whatever the
 * repository gives back.
 */
package com.norsazo.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductSyncCallable implements Callable {

  public final SpaceManager syncManager;
  public final List products;
  public final int mode;

  public ProductSyncCallable(
          final SpaceManager syncManager, final ArrayList products, final int mode) {
    this.syncManager = syncManager;
    this.products = products;
    this.mode = mode;
  }

  @Override
  public Object call() {
    // Mode 0 updates the products. Every other mode creates them.
    switch (mode) {
      case 0:
        return syncManager.productRepository.updateProducts(products);
      default:
        return syncManager.productRepository.createProducts(products);
    }
  }
}
