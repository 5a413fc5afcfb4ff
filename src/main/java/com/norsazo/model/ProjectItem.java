/*
 * Lists the kinds of content that can be saved, each with an int id.
 */
package com.norsazo.model;

/** What is being saved to an idea. */
public class ProjectItem {




    public enum Type {
        ONBOARDING(0), COLORS(1), PRODUCTS(2), VISUALIZE(3);

        private final int typeId;

        Type(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }

        public static Type fromValue(int typeId) {
            for (Type type : values()) {
                if (type.typeId == typeId) {
                    return type;
                }
            }
            // Unknown ids yield null, so callers must check before use.
            return null;
        }
    }
}
