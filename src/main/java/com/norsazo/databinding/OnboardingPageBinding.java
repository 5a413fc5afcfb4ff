/*
 * Concrete binding for an onboarding page that maps ten views with ids, plus the root, into an
 * eleven-slot array and passes three slots to its base. Slot 0 is the root RelativeLayout, which
 * goes to the base and also has its layout tag cleared. invalidateAll marks dirtyFlags and
 * requests a rebind, executeBindings clears the flag and hasPendingBindings reads it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class OnboardingPageBinding extends OnboardingBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * The -1 is overwritten with 1 by the constructor's invalidateAll, so the binding is dirty
     * from creation until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.circle_background, 1);
        VIEWS_WITH_IDS.put(R.id.background_image_view, 2);
        VIEWS_WITH_IDS.put(R.id.hand_with_phone_image_view, 3);
        VIEWS_WITH_IDS.put(R.id.finger_image_view, 4);
        VIEWS_WITH_IDS.put(R.id.logo_description_layout, 5);
        VIEWS_WITH_IDS.put(R.id.opening_page_logo_iv, 6);
        VIEWS_WITH_IDS.put(R.id.opening_page_logo_first_desc, 7);
        VIEWS_WITH_IDS.put(R.id.opening_page_logo_second_desc, 8);
        VIEWS_WITH_IDS.put(R.id.opening_page_cam_iv, 9);
        VIEWS_WITH_IDS.put(R.id.animation_norsazo_image_view, 10);
    }

    public OnboardingPageBinding(final View root, final DataBindingComponent bindingComponent) {
        // Eleven slots: the root at 0 plus ids mapped to 1 through 10.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private OnboardingPageBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slot 1 is circle_background and slot 6 is opening_page_logo_iv; the other image and text
        // views in VIEWS_WITH_IDS are located but not kept.
        super(bindingComponent, root, (RelativeLayout) bindings[0], (View) bindings[1],
                (ImageView) bindings[6]);
        // the root layout is handed to the base class above
        ((RelativeLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Set under the lock so that a concurrent hasPendingBindings reads either the old value or
        // the new one, never a torn value.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
