/*
 * Plain holder pairing a wall type key with its title; the fields are public and the accessors
 * only read or replace them.
 */
package com.norsazo.entity.myidea;

/** Wall type of an idea. */
public class MyIdeaWallType {
    public String wallType;
    public String title;

    public String getWallType() { return wallType; }
    public void setWallType(String wallType) { this.wallType = wallType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
