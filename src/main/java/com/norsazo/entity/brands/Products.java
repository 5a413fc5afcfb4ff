package com.norsazo.entity.brands;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.norsazo.entity.Parcels;
import java.util.List;

/** A paint product; spreadingRate in m² per litre per coat. */
@Entity(tableName = "products")
public class Products implements Parcelable {
    @PrimaryKey @NonNull public String productId;
    public String name;
    public String brandId;
    public String categoryId;
    public String categoryName;
    public String subCategory;
    public String productType;
    public String sheenType;
    public String location;
    public String description;
    public String packshotFilepath;
    public String tintedOrReadyMix;
    public int numberOfCoats;
    public double spreadingRate;
    public List<String> roomTypes;
    public List<String> surfaceTypes;
    public List<String> colourCollectionIds;
    public String coverage;
    public String drying;
    public String painting;
    public String preparing;
    public String cleaning;
    public String storing;
    public String disposing;
    public String finish;
    public List<Document> documents;
    public int sequence;
    public String createdAssetDate;
    public String modifiedAssetDate;
    public long timeStamp;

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
    public String getSheenType() { return sheenType; }
    public void setSheenType(String sheenType) { this.sheenType = sheenType; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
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
    public String getDrying() { return drying; }
    public void setDrying(String drying) { this.drying = drying; }
    public String getPainting() { return painting; }
    public void setPainting(String painting) { this.painting = painting; }
    public String getPreparing() { return preparing; }
    public void setPreparing(String preparing) { this.preparing = preparing; }
    public String getCleaning() { return cleaning; }
    public void setCleaning(String cleaning) { this.cleaning = cleaning; }
    public String getStoring() { return storing; }
    public void setStoring(String storing) { this.storing = storing; }
    public String getDisposing() { return disposing; }
    public void setDisposing(String disposing) { this.disposing = disposing; }
    public String getFinish() { return finish; }
    public void setFinish(String finish) { this.finish = finish; }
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

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    public static final Parcelable.Creator<Products> CREATOR = Parcels.creator(Products.class);
}
