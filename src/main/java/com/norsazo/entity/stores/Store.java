/*
 * Room entity in the store table holding one retail store's contact details, location, opening
 * hours and filter codes, keyed by storeId. All fields are public and the accessors only read or
 * replace them, so any checking happens elsewhere. The two List fields sit on the entity itself,
 * so Room needs a type converter to persist them.
 */
package com.norsazo.entity.stores;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.util.List;

/** A retail store. */
@Entity(tableName = "store")
public class Store {
    @PrimaryKey @NonNull public String storeId;
    public String companyName;
    public String address;
    public String zipcode;
    public String city;
    public String phone;
    public String mobile;
    public String emailAddress;
    public String websiteUrl;
    /**
     * Latitude and longitude are primitive doubles, so a store without coordinates reads as 0, 0
     * rather than null; check for that before placing it on a map.
     */
    public double latitude;
    public double longitude;
    /**
     * Opening hours as a list of strings; no times are parsed here.
     */
    public List<String> hours;
    /**
     * Filter codes of this store as plain strings; the entity does not check them against any
     * filter table.
     */
    public List<String> filterCodes;

    public String getStoreId() { return storeId; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getZipcode() { return zipcode; }
    public void setZipcode(String zipcode) { this.zipcode = zipcode; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmailAddress() { return emailAddress; }
    public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress; }
    public String getWebsiteUrl() { return websiteUrl; }
    public void setWebsiteUrl(String websiteUrl) { this.websiteUrl = websiteUrl; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public List<String> getHours() { return hours; }
    public void setHours(List<String> hours) { this.hours = hours; }
    public List<String> getFilterCodes() { return filterCodes; }
    public void setFilterCodes(List<String> filterCodes) { this.filterCodes = filterCodes; }
}
