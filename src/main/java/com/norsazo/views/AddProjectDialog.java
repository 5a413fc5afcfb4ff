/*
 * Adds nothing to NewProjectBottomSheet, since both constructor arguments go straight to the
 * parent. Changes in behaviour belong in that sheet.
 */
package com.norsazo.views;

import com.norsazo.model.ProjectItem;

/** The new-project sheet under the name the onboarding "other room" tile opens it by (InspirationClickHandler). */
public class AddProjectDialog extends NewProjectBottomSheet {
    public AddProjectDialog(ProjectItem.Type itemType, OnItemSaveListener listener) {
        super(itemType, listener);
    }
}
