package com.norsazo.model;

/** A row of the order history list. */
public class MyOrdersModel {
    public String orderNumber;
    public String date;
    public String status;
    public String total;

    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }
}
