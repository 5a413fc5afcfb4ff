/*
 * Describes a paint product as a Room row in the products table, keyed by productId. The class
 * also travels between Android components as a Parcelable. Parcels writes the whole object,
 * including the lists, the nested Attributes and Document objects, and the unstored price text, as
 * one Gson JSON string. CREATOR reads that string back. Room cannot store the List and Attributes
 * fields as columns by itself, so persisting them relies on the database's type converters.
 * SortKeySelector kind 2 uses timeStamp as a sort key.
 */
package com.norsazo.entity.brands;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.norsazo.entity.Parcels;
import java.util.List;

/** A paint product; spreadingRate in m² per litre per coat. */
@Entity(tableName = "products")
public class Products implements Parcelable {
    /**
     * Room needs this key to be non-null. Two products with the same productId map to the same
     * row.
     */
    @PrimaryKey @NonNull public String productId;
    public String name;
    public String brandId;
    public String categoryId;
    public String categoryName;
    public String subCategory;
    public String productType;
    public String sheen;
    public String location;
    public String shortDescription;
    public String localSlogan;
    public String packshotFilepath;
    public String tintedOrReadyMix;
    /**
     * An int coat count, separate from the free-text coats field inside Attributes, which nothing
     * here keeps in step with it.
     */
    public int numberOfCoats;
    /**
     * By the class unit, a rate of 10 with numberOfCoats 2 means one litre finishes 10 / 2 = 5 m².
     */
    public double spreadingRate;
    /**
     * Free-text lists that default to null when the source JSON leaves them out.
     */
    public List<String> roomTypes;
    public List<String> surfaceTypes;
    public List<String> colourCollectionIds;
    /**
     * Coverage as display text, apart from the numeric spreadingRate.
     */
    public String coverage;
    public String dryingTimeTouchDry;
    public String usageDescription;
    public String composition;
    /** Health and safety text of the product page. */
    public String hse;
    public String applicationDescription;
    /**
     * Null when the source has no attributes object, so callers must check before reading its
     * fields.
     */
    public Attributes attributes;
    /**
     * Defaults to false when the field is missing from the JSON.
     */
    public boolean ecommEnabled;
    public List<Document> documents;
    /** Image addresses of the product's description icons. */
    public List<String> descriptionIcons;
    public int sequence;
    public String createdAssetDate;
    public String modifiedAssetDate;
    /**
     * Read as a double sort key by SortKeySelector kind 2. Widening a long to double keeps values
     * exact up to 2^53.
     */
    public long timeStamp;

    /** The product's "from" price as shown in lists (not stored). */
    @Ignore public String fromFriendlyPrice;

    /**
     * Has no setter, so code outside this class assigns the public field directly.
     */
    public String getFromFriendlyPrice() { return fromFriendlyPrice; }

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBrandId() { return brandId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getSubCategory() { return subCategory; }
    public void setSubCategory(String subCategory) { this.subCategory = subCategory; }
    public String getProductType() { return productType; }
    public void setProductType(String productType) { this.productType = productType; }
    public String getSheen() { return sheen; }
    public void setSheen(String sheen) { this.sheen = sheen; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getShortDescription() { return shortDescription; }
    public void setShortDescription(String shortDescription) { this.shortDescription = shortDescription; }
    public String getLocalSlogan() { return localSlogan; }
    public void setLocalSlogan(String localSlogan) { this.localSlogan = localSlogan; }
    public String getPackshotFilepath() { return packshotFilepath; }
    public void setPackshotFilepath(String packshotFilepath) { this.packshotFilepath = packshotFilepath; }
    public String getTintedOrReadyMix() { return tintedOrReadyMix; }
    public void setTintedOrReadyMix(String tintedOrReadyMix) { this.tintedOrReadyMix = tintedOrReadyMix; }
    public int getNumberOfCoats() { return numberOfCoats; }
    public void setNumberOfCoats(int numberOfCoats) { this.numberOfCoats = numberOfCoats; }
    public double getSpreadingRate() { return spreadingRate; }
    public void setSpreadingRate(double spreadingRate) { this.spreadingRate = spreadingRate; }
    public List<String> getRoomTypes() { return roomTypes; }
    public void setRoomTypes(List<String> roomTypes) { this.roomTypes = roomTypes; }
    public List<String> getSurfaceTypes() { return surfaceTypes; }
    public void setSurfaceTypes(List<String> surfaceTypes) { this.surfaceTypes = surfaceTypes; }
    public List<String> getColourCollectionIds() { return colourCollectionIds; }
    public void setColourCollectionIds(List<String> colourCollectionIds) { this.colourCollectionIds = colourCollectionIds; }
    public String getCoverage() { return coverage; }
    public void setCoverage(String coverage) { this.coverage = coverage; }
    public String getDryingTimeTouchDry() { return dryingTimeTouchDry; }
    public void setDryingTimeTouchDry(String dryingTimeTouchDry) { this.dryingTimeTouchDry = dryingTimeTouchDry; }
    public String getUsageDescription() { return usageDescription; }
    public void setUsageDescription(String usageDescription) { this.usageDescription = usageDescription; }
    public String getComposition() { return composition; }
    public void setComposition(String composition) { this.composition = composition; }
    public String getApplicationDescription() { return applicationDescription; }
    public void setApplicationDescription(String applicationDescription) { this.applicationDescription = applicationDescription; }
    public Attributes getAttributes() { return attributes; }
    public void setAttributes(Attributes attributes) { this.attributes = attributes; }
    public boolean isEcommEnabled() { return ecommEnabled; }
    public void setEcommEnabled(boolean ecommEnabled) { this.ecommEnabled = ecommEnabled; }
    public List<Document> getDocuments() { return documents; }
    public void setDocuments(List<Document> documents) { this.documents = documents; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public String getCreatedAssetDate() { return createdAssetDate; }
    public void setCreatedAssetDate(String createdAssetDate) { this.createdAssetDate = createdAssetDate; }
    public String getModifiedAssetDate() { return modifiedAssetDate; }
    public void setModifiedAssetDate(String modifiedAssetDate) { this.modifiedAssetDate = modifiedAssetDate; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }

    /**
     * Static, so Gson can build it without an outer Products instance. All of its values are
     * display strings and none are parsed.
     */
    public static class Attributes {
        public String dryingTime;
        public String coats;
        public String surfaceDescription;
        public String storage;
        public String cleaning;
        public String disposal;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    /**
     * Android finds the Parcelable creator by this exact field name, so the name must stay
     * CREATOR.
     */
    public static final Parcelable.Creator<Products> CREATOR = Parcels.creator(Products.class);
}
