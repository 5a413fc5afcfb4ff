/*
 * Binds the payment step screen. It has a step progress view, navigation buttons, an agreement
 * check box, twenty-five step labels, a payment error area, a payment options area and a total. It
 * also includes a full-screen progress overlay and a toolbar with a back button. mapBindings fills
 * a 43-slot array: ids go to the slots in sViewsWithIds, and the two child bindings go to slots 5
 * and 13. The constructor passes slots 1 to 38 to the base class, assigns slots 39 to 42 to its
 * own fields, and registers both children. Every later pass, pending check and invalidation
 * cascades to them.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_payment. */
public final class CheckoutStepsBindingImpl extends CheckoutStepsBinding {
    /**
     * The 43 matches the array size passed to mapBindings, so include slots 5 and 13 are in range.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(43);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ViewDataBinding[] mIncludes;
    static {
        // Both layouts are included inside the root in slot 0. The progress overlay binding goes
        // to slot 5 and the toolbar binding to slot 13, in the order the names are listed.
        sIncludes.setIncludes(0, new String[]{"full_screen_progress_bar", "toolbar_with_back_button"}, new int[]{5, 13}, new int[]{R.layout.full_screen_progress_bar, R.layout.toolbar_with_back_button});
        // Slots 5 and 13 are not listed here because the included bindings occupy them.
        sViewsWithIds.put(R.id.next_button, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.step_view, 3);
        sViewsWithIds.put(R.id.agree_check_box, 4);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.left_image, 7);
        sViewsWithIds.put(R.id.right_image, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.header_layout, 10);
        sViewsWithIds.put(R.id.footer_layout, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        // The labels run in order through slots 14 to 38, step_labelN at slot N + 13. For example,
        // step_label25 sits at 25 + 13 = 38, the last slot the base class receives.
        sViewsWithIds.put(R.id.step_label1, 14);
        sViewsWithIds.put(R.id.step_label2, 15);
        sViewsWithIds.put(R.id.step_label3, 16);
        sViewsWithIds.put(R.id.step_label4, 17);
        sViewsWithIds.put(R.id.step_label5, 18);
        sViewsWithIds.put(R.id.step_label6, 19);
        sViewsWithIds.put(R.id.step_label7, 20);
        sViewsWithIds.put(R.id.step_label8, 21);
        sViewsWithIds.put(R.id.step_label9, 22);
        sViewsWithIds.put(R.id.step_label10, 23);
        sViewsWithIds.put(R.id.step_label11, 24);
        sViewsWithIds.put(R.id.step_label12, 25);
        sViewsWithIds.put(R.id.step_label13, 26);
        sViewsWithIds.put(R.id.step_label14, 27);
        sViewsWithIds.put(R.id.step_label15, 28);
        sViewsWithIds.put(R.id.step_label16, 29);
        sViewsWithIds.put(R.id.step_label17, 30);
        sViewsWithIds.put(R.id.step_label18, 31);
        sViewsWithIds.put(R.id.step_label19, 32);
        sViewsWithIds.put(R.id.step_label20, 33);
        sViewsWithIds.put(R.id.step_label21, 34);
        sViewsWithIds.put(R.id.step_label22, 35);
        sViewsWithIds.put(R.id.step_label23, 36);
        sViewsWithIds.put(R.id.step_label24, 37);
        sViewsWithIds.put(R.id.step_label25, 38);
        // These four slots, 39 to 42, follow the labels and are assigned after super returns
        // rather than passed to it.
        sViewsWithIds.put(R.id.payment_error_layout, 39);
        sViewsWithIds.put(R.id.payment_error_text, 40);
        sViewsWithIds.put(R.id.payment_options_layout, 41);
        sViewsWithIds.put(R.id.total_amount, 42);
    }

    private long mDirtyFlags = -1L;

    public CheckoutStepsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slots 0 to 42, where 0 is the root.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private CheckoutStepsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The binding objects in slots 5 and 13 are passed alongside the views, in the base
        // constructor's parameter order. All twenty-five labels must be SimpleTextView, or the
        // cast fails during construction.
        super(bindingComponent, root, (SimpleButton) bindings[1], (SimpleButton) bindings[2], (HorizontalStepView) bindings[3], (AppCompatCheckBox) bindings[4], (AbstractProgressOverlayBinding) bindings[5], (LinearLayout) bindings[6], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (LinearLayout) bindings[9], (RelativeLayout) bindings[10], (RelativeLayout) bindings[11], (NestedScrollView) bindings[12], (ToolbarWithBackButtonBinding) bindings[13], (SimpleTextView) bindings[14], (SimpleTextView) bindings[15], (SimpleTextView) bindings[16], (SimpleTextView) bindings[17], (SimpleTextView) bindings[18], (SimpleTextView) bindings[19], (SimpleTextView) bindings[20], (SimpleTextView) bindings[21], (SimpleTextView) bindings[22], (SimpleTextView) bindings[23], (SimpleTextView) bindings[24], (SimpleTextView) bindings[25], (SimpleTextView) bindings[26], (SimpleTextView) bindings[27], (SimpleTextView) bindings[28], (SimpleTextView) bindings[29], (SimpleTextView) bindings[30], (SimpleTextView) bindings[31], (SimpleTextView) bindings[32], (SimpleTextView) bindings[33], (SimpleTextView) bindings[34], (SimpleTextView) bindings[35], (SimpleTextView) bindings[36], (SimpleTextView) bindings[37], (SimpleTextView) bindings[38]);
        // Assigned after super, so the base constructor cannot read these four fields.
        this.paymentErrorLayout = (LinearLayout) bindings[39];
        this.paymentErrorText = (AppCompatTextView) bindings[40];
        this.paymentOptionsLayout = (LinearLayout) bindings[41];
        this.totalAmount = (SimpleTextView) bindings[42];
        // These are the same binding objects passed to super from slots 5 and 13.
        mIncludes = new ViewDataBinding[]{(AbstractProgressOverlayBinding) bindings[5], (ToolbarWithBackButtonBinding) bindings[13]};
        for (ViewDataBinding b : mIncludes) setContainedBinding(b);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Each child binds after this binding clears its flags.
        for (ViewDataBinding b : mIncludes) executeBindingsOn(b);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // A dirty child keeps the screen reporting pending work even when this binding is clean.
        for (ViewDataBinding b : mIncludes) if (b.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Children are invalidated before requestRebind, so the single scheduled pass covers all
        // three bindings.
        for (ViewDataBinding b : mIncludes) b.invalidateAll();
        requestRebind();
    }
}
