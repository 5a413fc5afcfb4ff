/*
 * Holds the single text view of a third-party detail screen, passed in by a subclass that located
 * it in the inflated layout.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_third_party_detail. */
public abstract class FragmentThirdPartyDetailBinding extends ViewDataBinding {
    public final AppCompatTextView licenseText;

    protected FragmentThirdPartyDetailBinding(Object bindingComponent, View root, AppCompatTextView licenseText) {
        super(bindingComponent, root, 0);
        this.licenseText = licenseText;
    }
}
