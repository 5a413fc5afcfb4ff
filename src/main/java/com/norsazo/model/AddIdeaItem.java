/*
 * An entry with no data of its own that reports the idea type.
 */
package com.norsazo.model;

/** The "add idea" tile at the end of the idea list. */
public class AddIdeaItem implements IdeaItem {




    @Override
    public com.norsazo.ItemType getType() { return com.norsazo.ItemType.IDEA_TYPE; }
}
