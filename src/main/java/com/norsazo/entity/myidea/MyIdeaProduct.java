/*
 * Room entity for the my_idea_product table: one row per product saved to an idea, tied to it by
 * myIdeaNameId. A colour can be attached through colorUid and colorCollectionId, and three
 * association fields hold an id, a reference and a type as text. Space and asset ids with their
 * created and modified dates are kept as text alongside a numeric timeStamp.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A product (optionally in a colour) saved to an idea. */
@Entity(tableName = "my_idea_product")
public class MyIdeaProduct {
    /**
     * Room generates this key on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true) public int myIdeaProductDetailsId;
    /**
     * No foreign key is declared, so Room does not check that the idea exists or cascade deletes
     * to these rows.
     */
    public int myIdeaNameId;
    public String productId;
    public String name;
    public String ref_pid;
    public String productCategoryId;
    /**
     * Both colour fields stay null unless set, so a product row can be stored without any colour.
     */
    public String colorUid;
    public String colorCollectionId;
    public String type;
    public String spaceId;
    public String assetId;
    /**
     * The three association values are free text; nothing here checks that they agree with each
     * other.
     */
    public String association_id;
    public String association_ref;
    public String association_type;
    /**
     * Dates are strings as received and are not parsed or compared here.
     */
    public String createdAssetDate;
    public String modifiedAssetDate;
    /**
     * Defaults to 0 when never set.
     */
    public long timeStamp;

    public int getMyIdeaProductDetailsId() { return myIdeaProductDetailsId; }
    public void setMyIdeaProductDetailsId(int myIdeaProductDetailsId) { this.myIdeaProductDetailsId = myIdeaProductDetailsId; }
    public int getMyIdeaNameId() { return myIdeaNameId; }
    public void setMyIdeaNameId(int myIdeaNameId) { this.myIdeaNameId = myIdeaNameId; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRef_pid() { return ref_pid; }
    public void setRef_pid(String ref_pid) { this.ref_pid = ref_pid; }
    public String getProductCategoryId() { return productCategoryId; }
    public void setProductCategoryId(String productCategoryId) { this.productCategoryId = productCategoryId; }
    public String getColorUid() { return colorUid; }
    public void setColorUid(String colorUid) { this.colorUid = colorUid; }
    public String getColorCollectionId() { return colorCollectionId; }
    public void setColorCollectionId(String colorCollectionId) { this.colorCollectionId = colorCollectionId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getSpaceId() { return spaceId; }
    public void setSpaceId(String spaceId) { this.spaceId = spaceId; }
    public String getAssetId() { return assetId; }
    public void setAssetId(String assetId) { this.assetId = assetId; }
    public String getAssociation_id() { return association_id; }
    public void setAssociation_id(String association_id) { this.association_id = association_id; }
    public String getAssociation_ref() { return association_ref; }
    public void setAssociation_ref(String association_ref) { this.association_ref = association_ref; }
    public String getAssociation_type() { return association_type; }
    public void setAssociation_type(String association_type) { this.association_type = association_type; }
    public String getCreatedAssetDate() { return createdAssetDate; }
    public void setCreatedAssetDate(String createdAssetDate) { this.createdAssetDate = createdAssetDate; }
    public String getModifiedAssetDate() { return modifiedAssetDate; }
    public void setModifiedAssetDate(String modifiedAssetDate) { this.modifiedAssetDate = modifiedAssetDate; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
