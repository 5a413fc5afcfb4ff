/*
 * Predicate that keeps only assets whose type is "product", ignoring case.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.Assets;

import java.util.function.Predicate;

public final class ProductAssetFilter implements Predicate {

  @Override
  public boolean test(final Object obj) {
    return ((Assets) obj).getType().equalsIgnoreCase("product");
  }
}
