/*
 * Room entity in the article table for one sellable SKU of a product: its pack size, price
 * strings, EAN code, tint mode, and GHS safety texts and pictograms. productId and
 * colourCollectionId link it to a product and a colour collection only as plain strings, with no
 * foreign key declared here. As a Parcelable it can travel between screens, and both writing and
 * recreating delegate to the Parcels helper.
 */
package com.norsazo.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.norsazo.entity.Parcels;
import java.util.List;

/** A SKU: one pack size of a product, with price and hazard data. */
@Entity(tableName = "article")
public class Article implements Parcelable {
    /**
     * Primary key of the article row, so two articles with the same number share one row key; it
     * must not be null.
     */
    @PrimaryKey @NonNull public String articleNumber;
    public String productId;
    public String friendlyPackSize;
    /**
     * Numeric pack size, usable for arithmetic, while friendlyPackSize holds its display text.
     */
    public double packSizeInLitres;
    /**
     * The price is held as a string, not a number, so callers must parse it before any
     * calculation; friendlyPrice is the display form.
     */
    public String price;
    public String friendlyPrice;
    public String tintedOrReadyMix;
    public String ean_code;
    public String colourCollectionId;
    public List<GhsHazardIcons> ghs_hazard_icons;
    /**
     * The GHS statements and ingredients are single strings each, unlike the pictograms above,
     * which form a list.
     */
    public String ghs_hazard_statements;
    public String ghs_precautionary_statements;
    public String ghs_hazard_ingredients;

    public String getArticleNumber() { return articleNumber; }
    public void setArticleNumber(String articleNumber) { this.articleNumber = articleNumber; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getFriendlyPackSize() { return friendlyPackSize; }
    public void setFriendlyPackSize(String friendlyPackSize) { this.friendlyPackSize = friendlyPackSize; }
    public double getPackSizeInLitres() { return packSizeInLitres; }
    public void setPackSizeInLitres(double packSizeInLitres) { this.packSizeInLitres = packSizeInLitres; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getFriendlyPrice() { return friendlyPrice; }
    public void setFriendlyPrice(String friendlyPrice) { this.friendlyPrice = friendlyPrice; }
    public String getTintedOrReadyMix() { return tintedOrReadyMix; }
    public void setTintedOrReadyMix(String tintedOrReadyMix) { this.tintedOrReadyMix = tintedOrReadyMix; }
    public String getEan_code() { return ean_code; }
    public void setEan_code(String ean_code) { this.ean_code = ean_code; }
    public String getColourCollectionId() { return colourCollectionId; }
    public void setColourCollectionId(String colourCollectionId) { this.colourCollectionId = colourCollectionId; }
    public List<GhsHazardIcons> getGhs_hazard_icons() { return ghs_hazard_icons; }
    public void setGhs_hazard_icons(List<GhsHazardIcons> ghs_hazard_icons) { this.ghs_hazard_icons = ghs_hazard_icons; }
    public String getGhs_hazard_statements() { return ghs_hazard_statements; }
    public void setGhs_hazard_statements(String ghs_hazard_statements) { this.ghs_hazard_statements = ghs_hazard_statements; }
    public String getGhs_precautionary_statements() { return ghs_precautionary_statements; }
    public void setGhs_precautionary_statements(String ghs_precautionary_statements) { this.ghs_precautionary_statements = ghs_precautionary_statements; }
    public String getGhs_hazard_ingredients() { return ghs_hazard_ingredients; }
    public void setGhs_hazard_ingredients(String ghs_hazard_ingredients) { this.ghs_hazard_ingredients = ghs_hazard_ingredients; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    /**
     * Built by the same Parcels helper that writeToParcel calls; Android looks up this exact field
     * name when it reads an Article from a parcel.
     */
    public static final Parcelable.Creator<Article> CREATOR = Parcels.creator(Article.class);
}
