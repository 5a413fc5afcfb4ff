/*
 * Room entity in the testers table naming a product that has a tester, keyed by productId, so one
 * product has at most one row. articleNumber refers to an Article by its number, but no foreign
 * key is declared.
 */
package com.norsazo.entity.testers;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A product offered as a tester. */
@Entity(tableName = "testers")
public class Testers {
    @PrimaryKey @NonNull public String productId;
    public String articleNumber;
    public String name;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getArticleNumber() { return articleNumber; }
    public void setArticleNumber(String articleNumber) { this.articleNumber = articleNumber; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
