/*
 * Concrete binding for an onboarding welcome screen whose root ConstraintLayout includes a toolbar
 * layout. mapBindings fills eleven slots: the root at 0, the toolbar's included binding at 1
 * through INCLUDES, and ids 2 to 10 through VIEWS_WITH_IDS. The private constructor passes seven
 * slots to its base and registers the toolbar binding as contained. Pending checks, execution and
 * invalidation each cover this binding's dirtyFlags and then the toolbar binding.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.google.android.material.button.MaterialButton;

public final class WelcomeBinding extends FragmentOnboardingWelcomeBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    static {
        // Entry 0 says the root in slot 0 includes toolbar_with_back_button, whose binding goes to
        // slot 1; the size of 11 matches the array built by mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{1},
                new int[]{R.layout.toolbar_with_back_button});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids start at 2 because slots 0 and 1 hold the root and the toolbar include.
        VIEWS_WITH_IDS.put(R.id.scrollview, 2);
        VIEWS_WITH_IDS.put(R.id.welcome_header, 3);
        VIEWS_WITH_IDS.put(R.id.welcome_message1, 4);
        VIEWS_WITH_IDS.put(R.id.welcome_message2, 5);
        VIEWS_WITH_IDS.put(R.id.imageview, 6);
        VIEWS_WITH_IDS.put(R.id.message_linear, 7);
        VIEWS_WITH_IDS.put(R.id.message_tv, 8);
        VIEWS_WITH_IDS.put(R.id.line, 9);
        VIEWS_WITH_IDS.put(R.id.continue_btn, 10);
    }

    public WelcomeBinding(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private WelcomeBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slot 10 is continue_btn, 9 line, 8 message_tv, 1 the toolbar include, and 3, 4 and 5 the
        // header and two welcome messages; scrollview, imageview and message_linear in slots 2, 6
        // and 7 are not kept.
        super(bindingComponent, root, (MaterialButton) bindings[10], (View) bindings[9],
                (TextView) bindings[8], (ToolbarWithBackButtonBinding) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The toolbar field is read only after super() has set it, and registering it as contained
        // sends its rebind requests up through this binding.
        setContainedBinding(this.toolbarWithBackButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The included toolbar is handled after this binding's own flag is cleared.
        toolbarWithBackButton.Y();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero, so a dirty toolbar still counts as
        // pending work.
        if (toolbarWithBackButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the toolbar as well means a single rebind request covers both bindings.
        toolbarWithBackButton.invalidateAll();
        requestRebind();
    }

}
