/*
 * Holds final references to twelve dialog views: nine buttons, two AppCompatTextView instances and
 * a SimpleTextView. All are set once by the subclass constructor in the order of its parameters.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;

/** Binding for layout/layout_alert_dialog_delete_ideas. */
public abstract class LayoutAlertDialogDeleteIdeasBinding extends ViewDataBinding {
    /**
     * btn_cancel and cancel_button are distinct ids, so btnCancel and cancelButton are separate
     * views. The same holds for the close, delete and ok pairs, and for tvMessage against
     * messageText.
     */
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnClose;
    public final AppCompatButton btnDelete;
    public final AppCompatButton btnOk;
    public final AppCompatButton cancelButton;
    public final AppCompatButton closeButton;
    public final AppCompatButton deleteButton;
    public final AppCompatTextView headerText;
    public final SimpleTextView messageText;
    public final AppCompatButton okButton;
    public final AppCompatButton renameButton;
    public final AppCompatTextView tvMessage;

    protected LayoutAlertDialogDeleteIdeasBinding(Object bindingComponent, View root, AppCompatButton btnCancel, AppCompatButton btnClose, AppCompatButton btnDelete, AppCompatButton btnOk, AppCompatButton cancelButton, AppCompatButton closeButton, AppCompatButton deleteButton, AppCompatTextView headerText, SimpleTextView messageText, AppCompatButton okButton, AppCompatButton renameButton, AppCompatTextView tvMessage) {
        // Zero observed fields; no view here is driven by data expressions.
        super(bindingComponent, root, 0);
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.btnOk = btnOk;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.headerText = headerText;
        this.messageText = messageText;
        this.okButton = okButton;
        this.renameButton = renameButton;
        this.tvMessage = tvMessage;
    }
}
