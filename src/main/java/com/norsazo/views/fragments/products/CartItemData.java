/*
 * Holds one product together with its articles, colour families, chosen colour and space id, all
 * fixed at construction. The constructor takes the product's documents and description icons as
 * they are at that moment and builds a ProductToColourModel pairing the product with the colour.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.entity.brands.Document;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.entity.sku.Article;
import com.norsazo.model.ProductToColourModel;
import java.util.List;

/** What a product page shows: the product (also read as products), its articles and colour families, the chosen colour and idea space. */
public final class CartItemData {
    public final Products product, products;
    public final List<Article> articles;
    public final List<ProductsToColorFamily> colorFamilies;
    public final Color color;
    public final String spaceId;
    /** The product's data sheets and description icons, and the product with its chosen colour. */
    public final List<Document> documents;
    public List<String> descriptionIcons;
    public ProductToColourModel productToColour;

    public CartItemData(Products product, List<Article> articles, List<ProductsToColorFamily> colorFamilies, Color color, String spaceId) {
        // product and products always hold the same reference.
        this.product = this.products = product;
        this.articles = articles;
        this.colorFamilies = colorFamilies;
        this.color = color;
        this.spaceId = spaceId;
        // product must not be null: its documents and descriptionIcons are read here.
        this.documents = product.documents;
        this.descriptionIcons = product.descriptionIcons;
        // A new model is built for every CartItemData, so two instances never share one.
        this.productToColour = new ProductToColourModel();
        productToColour.product = product;
        productToColour.color = color;
    }

    /**
     * Reads product.documents at call time rather than the documents field; the two differ only if
     * the product's list is replaced after construction.
     */
    public List<Document> getDocuments() { return product.documents; }
}
