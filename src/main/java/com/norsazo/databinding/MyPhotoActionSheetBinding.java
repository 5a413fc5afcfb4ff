/*
 * Holds the four action buttons of the my-photos action sheet, their caption texts and the sheet
 * title, all set once from the constructor. The nine views arrive from the subclass in
 * button-then-text pairs for delete, download and share, then the title, then the visualize pair.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_ideas_my_photos_action_bottomsheet. */
public abstract class MyPhotoActionSheetBinding extends ViewDataBinding {
    public final AppCompatButton deleteButton;
    public final AppCompatTextView deleteText;
    public final AppCompatButton downloadButton;
    public final AppCompatTextView downloadText;
    public final AppCompatButton shareButton;
    public final AppCompatTextView shareText;
    public final AppCompatTextView titleText;
    public final AppCompatButton visualizeButton;
    public final AppCompatTextView visualizeText;
    /**
     * Not passed in: the constructor points it at the root view itself, so it covers the whole
     * sheet. It is not final.
     */
    public View actionsContainer;

    protected MyPhotoActionSheetBinding(Object bindingComponent, View root, AppCompatButton deleteButton, AppCompatTextView deleteText, AppCompatButton downloadButton, AppCompatTextView downloadText, AppCompatButton shareButton, AppCompatTextView shareText, AppCompatTextView titleText, AppCompatButton visualizeButton, AppCompatTextView visualizeText) {
        super(bindingComponent, root, 0);
        this.deleteButton = deleteButton;
        this.deleteText = deleteText;
        this.downloadButton = downloadButton;
        this.downloadText = downloadText;
        this.shareButton = shareButton;
        this.shareText = shareText;
        this.titleText = titleText;
        this.visualizeButton = visualizeButton;
        this.visualizeText = visualizeText;
        this.actionsContainer = root;
    }
}
