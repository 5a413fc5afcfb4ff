/*
 * Plain holder for a document's name, link and type. Products keeps a list of these, so they
 * travel inside its JSON parcel.
 */
package com.norsazo.entity.brands;

/** A product document (data sheet, safety sheet). */
public class Document {
    public String name;
    public String url;
    public String type;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
