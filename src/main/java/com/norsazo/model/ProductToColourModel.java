/*
 * Pairs a product with a colour chosen for it.
 */
package com.norsazo.model;

/** A product in a chosen colour. */
public class ProductToColourModel {
    public com.norsazo.entity.brands.Products product;
    public com.norsazo.entity.colors.Color color;

    public com.norsazo.entity.brands.Products getProduct() { return product; }
    public void setProduct(com.norsazo.entity.brands.Products product) { this.product = product; }
    public com.norsazo.entity.colors.Color getColor() { return color; }
    /**
     * The name comes from the colour's primaryLabel and is null when no colour is set.
     */
    public String getName() { return color == null ? null : color.primaryLabel; }
    public void setColor(com.norsazo.entity.colors.Color color) { this.color = color; }
}
