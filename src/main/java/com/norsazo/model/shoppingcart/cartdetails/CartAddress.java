// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

public class CartAddress implements java.io.Serializable {
    public String full_name;
    public String getFull_name() { return full_name; }
    public String address1;
    public String getAddress1() { return address1; }
    public String address2;
    public String getAddress2() { return address2; }
    public String city;
    public String getCity() { return city; }
    public String zipcode;
    public String getZipcode() { return zipcode; }
    public String phone;
    public String getPhone() { return phone; }
}
