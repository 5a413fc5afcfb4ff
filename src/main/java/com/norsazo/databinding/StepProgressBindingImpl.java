/*
 * Binds the payment confirmation screen. mapBindings fills 18 slots from the view tree, and slots
 * 3 and 7 hold the bindings of the included progress overlay and toolbar layouts rather than plain
 * views. The views reach the base class partly through its constructor and partly by direct field
 * assignment, and the two included bindings are attached as children. executeBindings,
 * hasPendingBindings and invalidateAll each handle this binding's own dirty flag first and then
 * walk mIncludes, so the children stay in step with the parent.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_payment_confirmation. */
public final class StepProgressBindingImpl extends StepProgressBinding {
    /**
     * Sized 18 to match the slot count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds only the two included bindings, in slot order. Every pass, dirty check and
     * invalidation loops over this array.
     */
    private final ViewDataBinding[] mIncludes;
    static {
        // Both layouts are included directly under slot 0, the root. The arrays pair each layout
        // name with its slot and resource by position, so slot 3 is full_screen_progress_bar and
        // slot 7 is toolbar_with_back_button.
        sIncludes.setIncludes(0, new String[]{"full_screen_progress_bar", "toolbar_with_back_button"}, new int[]{3, 7}, new int[]{R.layout.full_screen_progress_bar, R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.step_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.left_text, 8);
        sViewsWithIds.put(R.id.center_text, 9);
        sViewsWithIds.put(R.id.right_text, 10);
        sViewsWithIds.put(R.id.bottom_text, 11);
        sViewsWithIds.put(R.id.added_items_text, 12);
        sViewsWithIds.put(R.id.final_message_text, 13);
        sViewsWithIds.put(R.id.total_title_text, 14);
        sViewsWithIds.put(R.id.delivery_message_text, 15);
        sViewsWithIds.put(R.id.display_total_text, 16);
        sViewsWithIds.put(R.id.order_summary_layout, 17);
    }

    private long mDirtyFlags = -1L;

    public StepProgressBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 18 slots cover indexes 0 to 17. Slots 1 to 17 are all used, by id views or by
        // includes.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private StepProgressBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (HorizontalStepView) bindings[1], (SimpleTextView) bindings[2], (AbstractProgressOverlayBinding) bindings[3], (LinearLayout) bindings[4], (RelativeLayout) bindings[5], (NestedScrollView) bindings[6], (ToolbarWithBackButtonBinding) bindings[7], (SimpleTextView) bindings[8], (SimpleTextView) bindings[9], (SimpleTextView) bindings[10], (SimpleTextView) bindings[11]);
        // Views from slot 12 on are set here after the super call, so they are still null while
        // the base constructor runs.
        addedItemsText = (SimpleTextView) bindings[12];
        finalMessageText = (SimpleTextView) bindings[13];
        totalTitleText = (SimpleTextView) bindings[14];
        deliveryMessageText = (SimpleTextView) bindings[15];
        displayTotalText = (SimpleTextView) bindings[16];
        orderSummaryLayout = (LinearLayout) bindings[17];
        // Must be set before the invalidateAll call below, because invalidateAll walks this array
        // and would throw on a null.
        mIncludes = new ViewDataBinding[]{(AbstractProgressOverlayBinding) bindings[3], (ToolbarWithBackButtonBinding) bindings[7]};
        // Links each child to this binding as its container, so the child's work is driven from
        // this binding's passes.
        for (ViewDataBinding b : mIncludes) setContainedBinding(b);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The children run after this binding's flag is cleared, in slot order: progress overlay
        // first, then toolbar.
        for (ViewDataBinding b : mIncludes) executeBindingsOn(b);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Returns true if this binding or either child still needs a pass. For example, right
        // after invalidateAll all three are dirty, and this stays true until executeBindings has
        // reached every one of them.
        for (ViewDataBinding b : mIncludes) if (b.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The children are invalidated before this binding's own rebind is requested, so the next
        // pass finds them dirty as well.
        for (ViewDataBinding b : mIncludes) b.invalidateAll();
        requestRebind();
    }
}
